/*
 * No-argument click callback for one recently viewed row: it wraps the stored item in
 * RecentlySearchedActions.OnItemClicked and passes it to clickActions, which
 * RecentlySearchedActionHandler can turn into an Event.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.RecentlyViewedItem
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.RecentlySearchedActions

internal class RecentlyViewedItemClick(
    private val clickActions: (ActionEvents) -> Unit,
    private val item: RecentlyViewedItem
) : () -> Unit {
    override fun invoke() {
        clickActions.invoke(RecentlySearchedActions.OnItemClicked(item))
    }
}
