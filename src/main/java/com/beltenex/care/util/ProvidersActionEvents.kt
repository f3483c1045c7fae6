/*
 * Events for the provider list screen: the initial load, paging, opening a filter sheet, toggling
 * a filter, and resetting filters.
 */
package com.beltenex.care.util

sealed class ProvidersActionEvents : ActionEvents() {

    data class LoadBottomSheet(val type: Int) : ProvidersActionEvents()

    /**
     * Pairs the filter type with its checked state, so one event covers both ticking and unticking
     * a filter.
     */
    data class LoadWithFilter(
        val type: Int,
        val isChecked: Boolean,
    ) : ProvidersActionEvents()

    data object LoadMore : ProvidersActionEvents()

    data object ResetFilter : ProvidersActionEvents()

    data object OnLoad : ProvidersActionEvents()
}
