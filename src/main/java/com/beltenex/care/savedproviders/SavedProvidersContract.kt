/*
 * Describes the saved-providers screen as one immutable State, the Events sent into it and the
 * Effects sent out of it. Effects split into a standalone web-view load and a Navigation group.
 * The LoadWebView and LoadDialer events have same-named effects that carry the same string field.
 */
package com.beltenex.care.savedproviders

import com.beltenex.care.base.ViewEvent
import com.beltenex.care.base.ViewSideEffect
import com.beltenex.care.base.ViewState
import com.beltenex.care.providers.data.ProviderDetails

class SavedProvidersContract {
    /**
     * empty, response and error have no defaults, so every State built must supply them.
     */
    data class State(
        val editMode: EditOptions = EditOptions.NOTHING,
        val empty: Boolean,
        val loading: Boolean = false,
        val response: ArrayList<ProviderDetails>,
        val error: String?
    ) : ViewState

    sealed class Event : ViewEvent {
        data class OnCardClicked(
            val provider: ProviderDetails
        ) : Event()
        data class OnDeleteClicked(
            val provider: ProviderDetails
        ) : Event()
        data object EditClicked : Event()
        data object SaveClicked : Event()

        data class LoadWebView(val url: String) : Event()
        data class LoadDialer(val contactNo: String) : Event()
        data object OnBackPressed : Event()
        data object FetchSavedProviders : Event()

    }

    sealed class Effect : ViewSideEffect{

        data class LoadWebView(val url: String) : Effect()

        /**
         * Navigation gathers the screen-leaving effects, while LoadWebView stays outside this
         * group.
         */
        sealed class Navigation : Effect(){
            data class OnCardClicked(val provider: ProviderDetails) : Navigation()
            data class LoadDialer(val contactNo: String) : Navigation()
            data object LoadHomePage: Navigation()
            data object GoBack : Navigation()
        }
    }
}
