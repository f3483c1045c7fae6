/*
 * Flags that tell a normal load apart from an add-more load.
 */
package com.beltenex.care.providers.data

data class UILoader(
    val normalLoad: Boolean = false,
    val addMoreLoad: Boolean = false
)
