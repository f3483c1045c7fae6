/*
 * UI state for the recently viewed section, holding an exists flag and the list of entries;
 * nothing here keeps the flag in step with the list.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.RecentlyViewedItem
import java.util.ArrayList

data class RecentlyViewed(
    val exists: Boolean = false,
    val list: ArrayList<RecentlyViewedItem> = arrayListOf()
)
