/*
 * Record of a viewed entry; id and description default to empty.
 */
package com.beltenex.care.data.models

data class RecentlyViewedItem(
    val id:String = "",
    val name: String,
    val description: String = "",
    val type: String
)
