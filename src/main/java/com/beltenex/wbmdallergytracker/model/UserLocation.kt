/*
 * Stores a location's city, state, postal code and lookup key. It also holds flags for whether the
 * location is active and whether it came from the device.
 */
package com.beltenex.wbmdallergytracker.model

import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem

data class UserLocation(
    var city: String? = null,
    var state: String? = null,
    var zipcode: String? = null,
    var locKey: String? = null,
    var active: Boolean = false,
    var isDeviceLocation: Boolean = false
) {

    /**
     * Null parts print literally, so an empty location gives "null, null".
     */
    val title: String get() = "$city, $state"

    /**
     * Ignores this instance's fields. The state comes from administrativeArea.ID, and both flags
     * stay false.
     */
    fun fromAccResponse(data: AccWeatherLocalDataResponseItem):UserLocation {
        return UserLocation(data.localizedName, data.administrativeArea.ID, data.primaryPostalCode, data.key)
    }
}
