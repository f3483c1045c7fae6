/*
 * Callbacks that report either a resolved RxLocation or a failed lookup.
 */
package com.beltenex.webmdrx.intf

import com.beltenex.webmdrx.models.RxLocation

interface IGetCurrentLocationListener {
    fun onGetUserLocationSuccess(rxLocation: RxLocation)

    fun onGetUserLocationError()

}
