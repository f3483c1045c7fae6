/*
 * Declares the types for a specialty search screen: Event values carry user actions such as search
 * text and card taps, State holds recently viewed items, empty and loading flags, the result and
 * an error, and Effect.Navigation names the screen to open.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.base.ViewEvent
import com.beltenex.care.base.ViewSideEffect
import com.beltenex.care.base.ViewState
import com.beltenex.care.data.models.UISpecialtyItem

class SpecialtySearchContract {

    sealed class Event : ViewEvent {
        data class SearchSpecialty(val searchText: String) : Event()
        /**
         * Carries both id and title, the same pair that LoadProvidersScreen takes.
         */
        data class OnSpecialtyCardClicked(val id: String, val title: String) : Event()
        data class OnDoctorCardClicked(val id: String) : Event()
        data object OnClearButtonClicked: Event()
        object OnBackPressed: Event()
        data object ClearRecentlyViewed: Event()
    }

    /**
     * Of these fields only error may be null, so every State needs a UISpecialtyItem even while
     * loading.
     */
    data class State(
        val recentlyViewed: RecentlyViewed,
        val empty: Boolean,
        val loading: Boolean,
        val success: UISpecialtyItem,
        val error: String?,
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data class LoadProvidersScreen(val id: String, val title: String) : Navigation()
            /**
             * Takes only an id, matching the single field of OnDoctorCardClicked.
             */
            data class LoadDoctorProfileScreen(val id: String) : Navigation()
            object GoBack : Navigation()
        }
    }
}
