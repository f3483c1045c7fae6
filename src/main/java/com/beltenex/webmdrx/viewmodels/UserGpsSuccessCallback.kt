/*
 * Callback that takes an RxLocation and hands it unchanged to the view model's
 * onGetUserLocationSuccess.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.models.RxLocation

class UserGpsSuccessCallback(private val model: PricingActivityViewModel) : (RxLocation) -> Unit{
    override fun invoke(location: RxLocation) {
        model.onGetUserLocationSuccess(location)
    }
}
