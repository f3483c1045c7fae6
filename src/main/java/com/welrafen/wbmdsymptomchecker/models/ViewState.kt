/*
 * Mutable holder for a loading flag, an error flag and an optional error message.
 */
package com.welrafen.wbmdsymptomchecker.models

data class ViewState(
    var isLoading:Boolean = false,
    var isError:Boolean = false,
    var errorString:String? = ""
)
