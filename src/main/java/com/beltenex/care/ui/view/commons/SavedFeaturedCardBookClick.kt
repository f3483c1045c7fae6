/*
 * Book click handler for a saved featured card: in any edit mode other than SAVE it logs under the
 * fixed enhanced module and opens the URL.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class SavedFeaturedCardBookClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        // The check covers both steps, so in SAVE mode neither the analytics event nor the
        // navigation happens.
        if (editOptions != EditOptions.SAVE) {
            // The module is fixed here, unlike the featured book handler, which takes it from its
            // caller.
            OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_ENHANCED, OmnitureManager.MLINK_BK, response.spProgram, response.pkgType)
            cardActions.invoke(ProviderCardActions.LoadWebView(url))
        }
    }
}
