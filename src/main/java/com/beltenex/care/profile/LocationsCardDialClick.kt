package com.beltenex.care.profile

import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/** Named lambda that fires an Omniture action for the phone call and then forwards the [ProviderCardActions.LoadDialer] action. */
internal class LocationsCardDialClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit,
    private val location: ClosestLocation
) : () -> Unit {
    override fun invoke() {
        // Tracking is sent before the dialer action, so it fires even if the handler leaves the
        // screen.
        OmnitureManager.sendOmnitureAction(
            OmnitureManager.MMODULE_PROFILE,
            OmnitureManager.MLINK_PHONE,
            response.spProgram,
            response.pkgType
        )
        // The phone number is passed as stored.
        cardActions(ProviderCardActions.LoadDialer(location.getPhoneNumber()))
    }
}
