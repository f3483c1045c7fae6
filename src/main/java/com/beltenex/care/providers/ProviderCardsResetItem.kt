/*
 * Draws a single reset-filter text link in a lazy-list row. Tapping it sends ResetFilter to the
 * caller's handler, but only while the Filters object reports an applied filter.
 */
package com.beltenex.care.providers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltenex.care.R
import com.beltenex.care.providers.data.Filters
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.disabledColor
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProvidersActionEvents

class ProviderCardsResetItem(
    private val filters: Filters,
    private val handleCardActions: (ActionEvents) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Start arrangement and Top alignment place the lone text at the leading top edge of the
        // full-width row.
        Row(
            modifier = with(item) { Modifier.fillParentMaxWidth() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When isFilterApplied returns false the text is still shown, but clickable ignores
            // taps, so no ResetFilter event is sent.
            val isResetButtonEnabled = filters.isFilterApplied()
            // Keyed on the handler, the click lambda keeps its identity across recompositions
            // until a new handler is passed in.
            val onReset = remember(handleCardActions) {
                { handleCardActions(ProvidersActionEvents.ResetFilter) }
            }
            Text(
                text = stringResource(R.string.reset_filter),
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .clickable(
                        enabled = isResetButtonEnabled,
                        onClick = onReset,
                    ),
                color = if (filters.isFilterApplied()) blue200 else disabledColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
            )
        }
    }
}
