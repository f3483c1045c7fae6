/*
 * Dialer click handler for a saved basic card that does nothing while the card is in SAVE edit
 * mode and otherwise loads the dialer.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions

internal class SavedBasicCardDialerClick(
    private val editOptions: EditOptions,
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        // In SAVE mode the tap only serves editing, so no dialer event is sent.
        if (editOptions != EditOptions.SAVE) {
            cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
        }
    }
}
