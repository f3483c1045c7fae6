/*
 * Click handler for a featured card's virtual visit action that logs under the fixed profile-top
 * module and opens the provider's virtual visit URL in a web view.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardVirtualVisitClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_PROFILE_TOP, OmnitureManager.MLINK_VV, response.spProgram, response.pkgType)
        // The URL is read from the provider details when the card is tapped.
        cardActions.invoke(ProviderCardActions.LoadWebView(response.virtualVisitUrl))
    }
}
