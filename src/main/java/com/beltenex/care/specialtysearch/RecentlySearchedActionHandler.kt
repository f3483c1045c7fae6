/*
 * Turns actions from the recently searched list into screen Events for onEventSent: a clear click
 * becomes ClearRecentlyViewed, an item click becomes a doctor or specialty card event, and any
 * other action is ignored.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.SearchType
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.RecentlySearchedActions

internal class RecentlySearchedActionHandler(
    private val onEventSent: (Event) -> Unit
) : (ActionEvents) -> Unit {
    override fun invoke(action: ActionEvents) {
        when (action) {
            is RecentlySearchedActions.OnClearClicked -> {
                onEventSent.invoke(Event.ClearRecentlyViewed)
            }

            is RecentlySearchedActions.OnItemClicked -> {
                // The item's type is compared with the category of SearchType.DOCTOR; a match
                // sends OnDoctorCardClicked with the id only, while any other type, including an
                // unknown one, sends OnSpecialtyCardClicked with id and name.
                if (action.provider.type == SearchType.DOCTOR.category) {
                    onEventSent.invoke(Event.OnDoctorCardClicked(action.provider.id))
                } else {
                    onEventSent.invoke(
                        Event.OnSpecialtyCardClicked(
                            action.provider.id,
                            action.provider.name
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
