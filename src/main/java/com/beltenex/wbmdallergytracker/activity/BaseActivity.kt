/*
 * Shared base for the app's activities: it creates a fused location client and opens the private
 * location preferences in onCreate, and offers a helper that shows the zip code dialog.
 */
package com.beltenex.wbmdallergytracker.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

open class BaseActivity : AppCompatActivity() {

    var mPrefUtil: SharedPrefUtil = SharedPrefUtil.create()

    lateinit var mPrefs: SharedPreferences

    var mConstants: Constants = Constants.getInstance()

    lateinit var mFusedLocationClient: FusedLocationProviderClient

    /**
     * Subclasses must call super.onCreate before touching mFusedLocationClient or mPrefs, or the
     * lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mPrefs = getSharedPreferences(Constants.getInstance().SHARED_PREFS_LOCATIONS, Context.MODE_PRIVATE)

    }

    fun showZipCodeDialog() {

        val dialog = ZipCodeDialog()
        // Cancelable, so the user can dismiss the dialog without entering a zip code.
        dialog.isCancelable = true
        dialog.show(supportFragmentManager, Constants.getInstance().ZIPCODE_DIALOG)
    }

}
