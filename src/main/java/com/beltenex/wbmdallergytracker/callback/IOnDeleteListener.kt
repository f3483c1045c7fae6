/*
 * Callback that receives the UserLocation whose delete action was clicked.
 */
package com.beltenex.wbmdallergytracker.callback

import com.beltenex.wbmdallergytracker.model.UserLocation

interface IOnDeleteListener {
    fun onDeleteClicked(userLocation: UserLocation)
}
