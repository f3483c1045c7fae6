package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/** Named lambda that fires an Omniture action for the provider website and then forwards the [ProviderCardActions.LoadWebView] action. */
internal class LocationsCardWebClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val link: String
) : () -> Unit {
    override fun invoke() {
        // Tracking is sent before the web view action, so it fires even if navigation follows.
        OmnitureManager.sendOmnitureAction(
            OmnitureManager.MMODULE_PROFILE,
            OmnitureManager.MLINK_SITE,
            response.spProgram,
            response.pkgType
        )
        // The link is forwarded exactly as given.
        cardActions(ProviderCardActions.LoadWebView(link))
    }
}
