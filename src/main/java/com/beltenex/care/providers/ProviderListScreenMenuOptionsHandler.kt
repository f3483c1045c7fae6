/*
 * Resets the provider filters on any menu option, but only when a filter is applied. The option's
 * value is never read, so every option behaves the same.
 */
package com.beltenex.care.providers

import com.beltenex.care.ui.view.commons.MenuOptions

class ProviderListScreenMenuOptionsHandler(
    private val uiState: ProvidersContract.State,
    private val onEventSent: (event: ProvidersContract.Event) -> Unit
    ): (MenuOptions) -> Unit {
    override fun invoke(option: MenuOptions) {
        if(uiState.filters.isFilterApplied()) {
            // Reset the applied filters
            onEventSent(ProvidersContract.Event.UpdateFilter())
        }
    }
}
