/*
 * Callback that receives the UserLocation whose update action was clicked.
 */
package com.beltenex.wbmdallergytracker.callback

import com.beltenex.wbmdallergytracker.model.UserLocation

interface IOnUpdateListener {
    fun onUpdateClicked(userLocation: UserLocation)
}
