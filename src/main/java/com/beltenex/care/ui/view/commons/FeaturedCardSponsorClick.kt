/*
 * Click handler for a featured card's sponsor link that logs the tap with the book link constant
 * under the caller's module, then opens the separate sponsor URL.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardSponsorClick(
    private val mmodule: String,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val sponsorUrl: String
) : () -> Unit {
    override fun invoke() {
        // The event uses the book link, so sponsor taps and book taps are recorded with the same
        // link value.
        OmnitureManager.sendOmnitureAction(mmodule, OmnitureManager.MLINK_BK, response.spProgram, response.pkgType)
        cardActions.invoke(ProviderCardActions.LoadWebView(sponsorUrl))
    }
}
