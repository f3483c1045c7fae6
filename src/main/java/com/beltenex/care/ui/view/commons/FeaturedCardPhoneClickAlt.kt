/*
 * Phone click handler that does the same two steps as the featured phone handler: it logs the tap
 * with the phone link under the caller's module, then opens the dialer.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class FeaturedCardPhoneClickAlt(
    private val mmodule: String,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        OmnitureManager.sendOmnitureAction(mmodule, OmnitureManager.MLINK_PHONE, response.spProgram, response.pkgType)
        // The number comes from the constructor, not from the provider details.
        cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
    }
}
