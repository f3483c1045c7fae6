package com.beltenex.android.activity.home.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.beltenex.android.settings.Settings
import com.beltenex.android.util.SharedPreferenceManager

/*
    This is the home screen's SharedPreference viewModel to keep track of what cards the user has
    closed, and of the lifetime session count.
*/

class SharedPreferenceHomeViewModel(application: Application) : AndroidViewModel(application){

    var sessionNum = 0

    var hasUserClosedRx = false

    var hasUserClosedLhdHomeDriver = false

    var hasUserClosedMrHomeDriver = false


    /**
     * Read once at creation; later changes to settings or preferences are not seen by this
     * instance.
     */
    init {

        sessionNum = Settings.singleton(application).sessionsLifetimeCount
        hasUserClosedRx = SharedPreferenceManager.hasUserClosedRxCard(application)
        hasUserClosedLhdHomeDriver = SharedPreferenceManager.hasUserClosedLhdHomeDriverCard(application)
        hasUserClosedMrHomeDriver = SharedPreferenceManager.hasUserClosedMrHomeDriverCard(application)
    }


    private fun onXMLSessionChanged(){
    }




}
