/*
 * Click handler for a featured card's phone action that logs the tap under the caller's module,
 * then asks the callback to load the dialer with the given number.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardPhoneClick(
    private val mmodule: String,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        // The provider's program and package type go with each event, so taps can be grouped by
        // them.
        OmnitureManager.sendOmnitureAction(mmodule, OmnitureManager.MLINK_PHONE, response.spProgram, response.pkgType)
        cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
    }
}
