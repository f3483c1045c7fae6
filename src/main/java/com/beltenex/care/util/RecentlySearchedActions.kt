/*
 * Recently viewed list events: clearing the list, or opening one entry, which carries its
 * RecentlyViewedItem.
 */
package com.beltenex.care.util

import com.beltenex.care.data.models.RecentlyViewedItem

sealed class RecentlySearchedActions : ActionEvents() {
    data object OnClearClicked : RecentlySearchedActions()
    data class OnItemClicked(val provider: RecentlyViewedItem) : RecentlySearchedActions()
}
