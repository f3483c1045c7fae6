package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/**
 * Executes the omniture push with the details of the button pressed and loads the provider chat
 * page in a web view
 */
internal class SavedFeaturedCardChatClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Both the tracking and the web view are skipped while editOptions is SAVE. The module
        // stays "pd-prohd", as in FeaturedCardChatClick, so saved and unsaved chat taps share one
        // module.
        if (editOptions != EditOptions.SAVE) {
            val module = OmnitureManager.MMODULE_PROFILE_TOP
            OmnitureManager.sendOmnitureAction(module, OmnitureManager.MLINK_CHAT, response.spProgram, response.pkgType)
            cardActions.invoke(ProviderCardActions.LoadWebView(response.chatUrl))
        }
    }
}
