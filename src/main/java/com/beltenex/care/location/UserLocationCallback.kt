/*
 * Events sent to the UI: fetch the location, fetching failed, or a location was found.
 */
package com.beltenex.care.location

import com.beltenex.care.data.models.Location

interface UserLocationCallback {
    data object FetchLocation: UserLocationCallback

    data object LocationFetchFailed: UserLocationCallback

    class LocationFound(val location: Location): UserLocationCallback
}
