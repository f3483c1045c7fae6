/*
 * No-argument callback that forwards a location error to the view model's onGetUserLocationError.
 */
package com.beltenex.webmdrx.viewmodels

class UserGpsErrorCallback(private val model: PricingActivityViewModel) : () -> Unit {
    override fun invoke() {
        model.onGetUserLocationError()
    }
}
