/*
 * Wraps ProvidersTopResultBody in a full-width Surface for a lazy-list row and passes through the
 * result count, specialty and location text it was built with.
 */
package com.beltenex.care.providers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ProviderCardsTopResultItem(
    private val totalResults: Int,
    private val specialty: String,
    private val locationString: String,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Surface(modifier = with(item) { Modifier.fillParentMaxWidth() }) {
            ProvidersTopResultBody(totalResults, specialty, locationString)
        }
    }
}
