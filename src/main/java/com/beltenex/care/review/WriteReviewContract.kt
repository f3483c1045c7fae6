/*
 * Defines the contract for the write-review screen: State holds what the screen renders, Event
 * lists the user actions sent in, and Effect lists one-time actions sent out, such as going back,
 * opening the location bottom sheet or loading a web page by URL.
 */
package com.beltenex.care.review

import com.beltenex.care.base.ViewEvent
import com.beltenex.care.base.ViewSideEffect
import com.beltenex.care.base.ViewState
import com.beltenex.care.review.data.LocationForReview

class WriteReviewContract {

    /**
     * Success is always a string, while error is nullable.
     */
    data class State(
        val selectedLocation: LocationForReview,
        val empty: Boolean,
        val loading: Boolean,
        val success: String,
        val error: String?
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object GoBack : Navigation()
        }

        data object ShowLocationBottomSheet : Effect()
        data class LoadWebView(val url: String) : Effect()
    }

    sealed class Event : ViewEvent {
        data object SubmitReview : Event()
        data object OnBackPressed : Event()
        data class OnLocationChanged(val selectedLocation: LocationForReview) : Event()
        data object OnLocationChangeClicked : Event()
        data class LoadWebView(val url: String) : Event()
    }

}
