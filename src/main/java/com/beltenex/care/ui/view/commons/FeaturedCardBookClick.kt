/*
 * Click handler for a featured card's book action that first reports the tap to analytics under
 * the caller's module and then asks the callback to open the stored URL.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardBookClick(
    private val mmodule: String,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        // The analytics call runs before the callback, so the tap is logged first.
        OmnitureManager.sendOmnitureAction(mmodule, OmnitureManager.MLINK_BK, response.spProgram, response.pkgType)
        cardActions.invoke(ProviderCardActions.LoadWebView(url))
    }
}
