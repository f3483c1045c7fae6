package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/** Named lambda that fires an Omniture action for the overview card link and then forwards the [ProviderCardActions.LoadWebView] action. */
internal class OverViewCardWebClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        // Tracking goes out first, so the click is counted before the web view opens.
        OmnitureManager.sendOmnitureAction(
            OmnitureManager.MMODULE_PROFILE_TOP,
            OmnitureManager.MLINK_VS,
            response.spProgram,
            response.pkgType
        )
        // The URL is forwarded exactly as given.
        cardActions(ProviderCardActions.LoadWebView(url))
    }
}
