/*
 * Virtual visit handler for a saved featured card that is skipped in SAVE edit mode and otherwise
 * logs under the profile-top module before opening the provider's virtual visit URL.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class SavedFeaturedCardVirtualVisitClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The one check covers both logging and navigation, so neither runs in SAVE mode.
        if (editOptions != EditOptions.SAVE) {
            val module = OmnitureManager.MMODULE_PROFILE_TOP
            OmnitureManager.sendOmnitureAction(module, OmnitureManager.MLINK_VV, response.spProgram, response.pkgType)
            // The URL is read from the provider details at tap time.
            cardActions.invoke(ProviderCardActions.LoadWebView(response.virtualVisitUrl))
        }
    }
}
