/*
 * Wraps a list of BodyDataItem together with ver, code and status values. Every field has a
 * default, and data starts as an empty list.
 */
package com.welrafen.wbmdsymptomchecker.models

data class BodyListResponse(
    val ver: Int = 0, val code: Int = 0,
    var data: MutableList<BodyDataItem> = ArrayList<BodyDataItem>(),
    val status: String = ""
)
