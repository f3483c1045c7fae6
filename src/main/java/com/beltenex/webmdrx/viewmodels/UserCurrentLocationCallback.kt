/*
 * Location callback that reverse-geocodes a device location into an RxLocation through the view
 * model and reports the outcome through one of the two supplied lambdas.
 */
package com.beltenex.webmdrx.viewmodels

import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.beltenex.webmdrx.models.RxLocation
import java.io.IOException

class UserCurrentLocationCallback(private val geocoder: Geocoder,
                                  private val onLocationError: () -> Unit,
                                  private val model: PricingActivityViewModel,
                                  private val onLocationSuccess : (RxLocation) -> Unit) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        try {
            // A null location, a null address list from Geocoder or an IOException all lead to
            // onLocationError; at most one address is requested.
            location?.let { locationObj ->
                geocoder.getFromLocation(locationObj.latitude,
                        locationObj.longitude, 1)?.let { addresses ->

                    model.getAddressesAndAssignToRxLocation(addresses, true).let { rxLocation ->
                        onLocationSuccess(rxLocation)
                    }
                } ?: run {
                    onLocationError()
                }
            } ?: run {
                onLocationError()
            }
        } catch (e: IOException) {
            // The log tag is empty, and the string concatenation turns a null message into the
            // text "null".
            Log.e("", "" + e.message)
            onLocationError()
        }
    }
}
