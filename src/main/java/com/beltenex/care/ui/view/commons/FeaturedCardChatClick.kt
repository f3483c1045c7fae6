/*
 * Click handler for a featured card's chat action that always logs under the profile-top module,
 * whatever the caller, and then opens the provider's own chat URL in a web view.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardChatClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_PROFILE_TOP, OmnitureManager.MLINK_CHAT, response.spProgram, response.pkgType)
        // The URL is read from the provider details when the tap happens, not when the handler is
        // built.
        cardActions.invoke(ProviderCardActions.LoadWebView(response.chatUrl))
    }
}
