/*
 * Phone click handler for a saved featured card that is skipped in SAVE edit mode and otherwise
 * logs the tap under the sponsored module before opening the dialer.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

internal class SavedFeaturedCardSavedPhoneClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        // Any mode other than SAVE lets the tap through, and both steps are skipped together.
        if (editOptions != EditOptions.SAVE) {
            // Phone taps here are logged as sponsored, while the other saved phone handler logs
            // them as enhanced.
            val module = OmnitureManager.MMODULE_SPONSORED
            OmnitureManager.sendOmnitureAction(module, OmnitureManager.MLINK_PHONE, response.spProgram, response.pkgType)
            cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
        }
    }
}
