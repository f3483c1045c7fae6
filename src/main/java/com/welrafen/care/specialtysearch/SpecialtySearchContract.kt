/*
 * Defines the specialty search screen's contract: an immutable State snapshot, the user Events the
 * screen accepts, and the navigation Effects it can emit. The card-click events carry the same id
 * and title fields as the navigation effects that open providers or a doctor profile.
 */
package com.welrafen.care.specialtysearch

import com.welrafen.care.base.ViewEvent
import com.welrafen.care.base.ViewSideEffect
import com.welrafen.care.base.ViewState
import com.welrafen.care.data.models.UISpecialtyItem

class SpecialtySearchContract {

    /**
     * The success item is non-nullable, so a State always holds an item, even while loading or on
     * error.
     */
    data class State(
        val empty: Boolean,
        val loading: Boolean,
        val success: UISpecialtyItem,
        val error: String?
    ) : ViewState

    sealed class Event : ViewEvent {
        object OnBackPressed : Event()
        object OnClearButtonClicked : Event()
        data class OnSpecialtyCardClicked(val id: String, val title: String) : Event()
        data class OnDoctorCardClicked(val id: String) : Event()
        data class SearchSpecialty(val searchText: String) : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data class LoadProvidersScreen(val id: String, val title: String) : Navigation()
            data class LoadDoctorProfileScreen(val id: String) : Navigation()
            object GoBack : Navigation()
        }
    }
}
