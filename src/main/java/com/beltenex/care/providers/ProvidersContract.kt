/*
 * Defines the message types of a provider list screen. Event values carry user actions and fetch
 * requests in, and State holds the filters, empty flag, loader, list item and error to render.
 * Effect values carry one-off actions out.
 */
package com.beltenex.care.providers

import com.beltenex.care.base.ViewEvent
import com.beltenex.care.base.ViewSideEffect
import com.beltenex.care.base.ViewState
import com.beltenex.care.providers.data.Filters
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.providers.data.UILoader
import com.beltenex.care.providers.data.UIProviderItem
import com.beltenex.care.ui.view.commons.InsuranceFilterData

class ProvidersContract {

    sealed class Event : ViewEvent {

        data class CheckedFilterOption(val type: Int, val isChecked: Boolean) : Event()

        /**
         * Both fields have defaults, so UpdateFilter() with no arguments gives filterType 9 and an
         * empty value.
         */
        data class UpdateFilter(val filterType: Int = 9, val value: String = "") : Event()

        data class UpdateInsuranceFilter(val value: InsuranceFilterData) : Event()

        data class LoadBottomSheet(val type: Int) : Event()

        data class FetchProviders(val isLoadMore: Boolean) : Event()

        data class OnCardClicked(val provider: ProviderDetails) : Event()

        data class LoadDialer(val contactNo: String) : Event()

        data class LoadReviewPage(val provider: ProviderDetails) : Event()

        data class LoadWebView(val url: String) : Event()

        data object OnBackPressed : Event()
    }

    /**
     * Only filters has a default, so empty, loading, success and error must be passed on every
     * construction. Only error may be null.
     */
    data class State(val filters: Filters = Filters(),
                     val empty: Boolean,
                     val loading: UILoader,
                     val success: UIProviderItem,
                     val error: String?) : ViewState

    sealed class Effect : ViewSideEffect {

        object ShowBottomSheet : Effect()

        /**
         * Navigation subclasses are still Effect values, so a when over Effect can match them as a
         * group or one by one.
         */
        sealed class Navigation : Effect() {
            object GoBack : Navigation()

            data class OnCardClicked(val provider: ProviderDetails) : Navigation()

            data class LoadDialer(val contactNo: String) : Navigation()
        }

        /**
         * LoadReviewPage and LoadWebView sit directly under Effect, not under Navigation.
         */
        data class LoadReviewPage(val provider: ProviderDetails) : Effect()

        data class LoadWebView(val url: String) : Effect()
    }
}
