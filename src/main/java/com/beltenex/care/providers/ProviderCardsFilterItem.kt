/*
 * Fills one full-width lazy-list row with the filter list and turns its index callbacks into
 * provider action events for the handler passed in. The row is composed by calling the object with
 * the enclosing LazyItemScope, which lets it match the parent list's width.
 */
package com.beltenex.care.providers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.beltenex.care.providers.data.Filters
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProvidersActionEvents

class ProviderCardsFilterItem(
    private val showSheet: Boolean,
    private val filterList: Filters,
    private val handleCardActions: (ActionEvents) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Surface(modifier = with(item) { Modifier.fillParentMaxWidth() }) {
            // Both lambdas are remembered with handleCardActions as the key, so FilterList gets
            // the same instances on every recomposition and new ones only when a different handler
            // is supplied.
            val onLoadWithFilter = remember(handleCardActions) {
                { index: Int, shouldUpdate: Boolean ->
                    handleCardActions(ProvidersActionEvents.LoadWithFilter(index, shouldUpdate))
                }
            }
            val onLoadBottomSheet = remember(handleCardActions) {
                { index: Int ->
                    handleCardActions(ProvidersActionEvents.LoadBottomSheet(index))
                }
            }
            FilterList(showSheet, filterList, onLoadWithFilter, onLoadBottomSheet)
        }
    }
}
