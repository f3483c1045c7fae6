/*
 * Sponsor link handler for a saved featured card that is skipped in SAVE edit mode and otherwise
 * logs under the sponsored module before opening the sponsor URL.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class SavedFeaturedCardSponsorClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val sponsorUrl: String
) : () -> Unit {
    override fun invoke() {
        // Leaving SAVE mode enables the tap; in SAVE mode nothing is logged or opened.
        if (editOptions != EditOptions.SAVE) {
            val module = OmnitureManager.MMODULE_SPONSORED
            // The book link constant marks this sponsor tap, as it does in the featured sponsor
            // handler.
            OmnitureManager.sendOmnitureAction(module, OmnitureManager.MLINK_BK, response.spProgram, response.pkgType)
            cardActions.invoke(ProviderCardActions.LoadWebView(sponsorUrl))
        }
    }
}
