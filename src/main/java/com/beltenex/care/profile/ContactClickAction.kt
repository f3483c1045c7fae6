/*
 * Click handler for the call button that reports a phone-link analytics action with the provider's
 * program and package type, and then sends the contact-click event.
 */
package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.OmnitureManager

/** Call action inside [ProviderContactButtonContent]. */
internal class ContactClickAction(
    private val provider: ProviderDetails,
    private val onEventSent: (ProvidersProfileContract.Event) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        OmnitureManager.sendOmnitureAction(
            OmnitureManager.MMODULE_PROFILE_STICKY,
            OmnitureManager.MLINK_PHONE,
            provider.spProgram,
            provider.pkgType,
        )
        // The number goes out as stored, with no formatting or empty check.
        onEventSent(
            ProvidersProfileContract.Event.OnContactButtonClicked(provider.contactNo),
        )
    }
}
