/*
 * Click handler with no arguments that asks the card action callback to load the dialer with the
 * contact number given at construction.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions

internal class BasicCardDialerClick(
    private val cardActions: (ActionEvents) -> Unit,
    private val contactNo: String
) : () -> Unit {
    override fun invoke() {
        cardActions.invoke(ProviderCardActions.LoadDialer(contactNo))
    }
}
