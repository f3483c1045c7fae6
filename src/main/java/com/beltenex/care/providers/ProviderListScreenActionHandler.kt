/*
 * Turns action events from the provider list's cards and filter controls into ProvidersContract
 * events sent through onEventSent. The class is itself a function of ActionEvents, so it can be
 * passed wherever such a callback is expected. Each matched action forwards one event and carries
 * its payload across unchanged.
 */
package com.beltenex.care.providers

import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions
import com.beltenex.care.util.ProvidersActionEvents

class ProviderListScreenActionHandler(
    private val onEventSent: (event: ProvidersContract.Event) -> Unit
) : (ActionEvents) -> Unit {
    override fun invoke(action: ActionEvents) {
        when (action) {
            is ProviderCardActions.LoadDialer -> onEventSent(ProvidersContract.Event.LoadDialer(action.contactNo))
            is ProviderCardActions.LoadWebView -> onEventSent(ProvidersContract.Event.LoadWebView(action.url))
            is ProvidersActionEvents.LoadBottomSheet -> onEventSent(ProvidersContract.Event.LoadBottomSheet(action.type))
            is ProvidersActionEvents.LoadWithFilter -> onEventSent(
                ProvidersContract.Event.CheckedFilterOption(action.type, action.isChecked))
            is ProviderCardActions.OnCardClicked -> onEventSent(ProvidersContract.Event.OnCardClicked(action.provider))

            // Requesting more providers sends FetchProviders with true.
            ProvidersActionEvents.LoadMore -> onEventSent(ProvidersContract.Event.FetchProviders(true))
            // Resetting sends UpdateFilter with its default arguments.
            ProvidersActionEvents.ResetFilter -> onEventSent(ProvidersContract.Event.UpdateFilter())
            // OnLoad, like any unmatched action below, sends nothing.
            ProvidersActionEvents.OnLoad -> { /* NO-OP */ }
            else -> {}
        }
    }
}
