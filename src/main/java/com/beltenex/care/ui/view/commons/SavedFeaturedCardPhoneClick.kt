package com.beltenex.care.ui.view.commons

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/**
 * Executes the omniture push with the details of the button pressed and load the provider phone
 * number on system phone app
 */
internal class SavedFeaturedCardPhoneClick(
    private val editOptions: EditOptions,
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        // The SAVE check guards both steps, so an ignored tap sends no tracking. The module
        // matches SavedFeaturedCardBookClick. SavedFeaturedCardSavedPhoneClick uses "pd-feat-s"
        // instead.
        if (editOptions != EditOptions.SAVE) {
            val module = OmnitureManager.MMODULE_ENHANCED
            OmnitureManager.sendOmnitureAction(module, OmnitureManager.MLINK_PHONE, response.spProgram, response.pkgType)
            cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
        }
    }
}
