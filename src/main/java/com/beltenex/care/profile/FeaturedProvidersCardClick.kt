package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.OmnitureManager

/**
 * Named lambda that fires an Omniture action for the tapped featured-providers card and then
 * forwards the [String] payload to the delegate click handler.
 */
internal class FeaturedProvidersCardClick(
    private val provider: ProviderDetails,
    private val onCardClicked: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(providerId: String) {
        // Sponsored providers report under a separate action id, so a wrong flag here
        // misattributes the tap.
        val omnitureId: String = if (provider.isSponsored) OmnitureManager.MMODULE_SPONSORED_PF else OmnitureManager.MMODULE_PF_ENHANCED
        OmnitureManager.sendOmnitureAction(
            omnitureId,
            OmnitureManager.MLINK_NM,
            provider.spProgram,
            provider.pkgType
        )
        // The payload is forwarded unchanged, after tracking.
        onCardClicked(providerId)
    }
}
