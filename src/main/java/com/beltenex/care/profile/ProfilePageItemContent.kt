package com.beltenex.care.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.view.commons.BasicCard
import com.beltenex.care.ui.view.commons.FeaturedCard
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProfileFeaturedCardActions

/**
 * Profile list item: a featured or basic card for the provider. For a basic card, requests
 * a load when providers are not loading and none are present yet.
 */
@Composable
internal fun LazyItemScope.ProfilePageItemContent(
    provider: ProviderDetails,
    cardActions: (ActionEvents) -> Unit,
    providersApiState: Providers,
) {
    // A Spacer with only top padding gives 16dp of space above each card.
    Spacer(modifier = Modifier.padding(top = 16.dp))
    if (provider.isFeatured) {
        FeaturedCard(provider, true, cardActions)
    } else {
        BasicCard(provider, true, cardActions)
        // Checked on every composition of a basic card. When loading is false, success must be
        // non-null. Only basic cards can send OnLoad.
        if (!providersApiState.loading) {
            val locations = providersApiState.success!!
            if (locations.isEmpty()) {
                cardActions(ProfileFeaturedCardActions.OnLoad)
            }
        }
    }
}
