/*
 * Base activity that drives the location flow shared by its subclasses and receives AccuWeather
 * repository callbacks. The location path runs from a permission result, through a check of the
 * GPS provider and an optional trip to the system location settings, to a location fetch through
 * PermissionsUtil. When the user declines, or the fetch fails, the path ends at the zip code
 * dialog. onCreate must run before any of this, because it creates the location client,
 * preferences and repository that the other methods use. onDestroy clears the repository. The
 * papix listeners chain an update request into a push request.
 */
package com.beltenex.wbmdallergytracker.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.welrafen.wbmdcommons.network.NoConnectivityException
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixCreateDataResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixUpdateDataResponse
import com.beltenex.wbmdallergytracker.model.response.push.AllergyPushServiceResponse
import com.beltenex.wbmdallergytracker.repository.AccuWeatherRepository
import com.beltenex.wbmdallergytracker.repository.IResponseAccWeather
import com.beltenex.wbmdallergytracker.repository.IResponseAllergyPushService
import com.beltenex.wbmdallergytracker.repository.IResponsePapixService
import com.beltenex.wbmdallergytracker.service.AllergyServiceManager
import com.beltenex.wbmdallergytracker.service.AllergyServicesAccessRepository
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.PermissionsUtil
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

import java.net.SocketTimeoutException

import beltenex.com.environmentswitcher.EnvironmentManager

open class BaseAllergyActivity : AppCompatActivity(), IResponseAccWeather {

    /**
     * These lateinit fields are assigned only in onCreate. Reading them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    lateinit var mPrefs:SharedPreferences
    lateinit var service:AccuWeatherRepository
    /**
     * Request code for the system location settings screen. onActivityResult matches on it to
     * re-check the GPS provider when the user comes back.
     */
    val LOCATION_SERVICE_CODE = 999
    var mPrefUtil: SharedPrefUtil = SharedPrefUtil.create()
    var mConstants: Constants = Constants.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository gets this activity as both context and IResponseAccWeather listener, so
        // its results arrive at the override methods below.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mPrefs = getSharedPreferences(Constants.getInstance().SHARED_PREFS_LOCATIONS, Context.MODE_PRIVATE)
        service = AllergyServicesAccessRepository.getAccWeatherInstance(this, this)
    }

    fun showZipCodeDialog(){
        val zipCodeDialog = ZipCodeDialog()
        zipCodeDialog.isCancelable = true
        zipCodeDialog.show(supportFragmentManager, Constants.getInstance().ZIPCODE_DIALOG)
    }

    protected fun isLocationPermissionEnabled(): Boolean {
        return PermissionsUtil.getInstance().checkLocationPermission(this)
    }

    /**
     * On API 23 and above, shouldShowRequestPermissionRationale returns false both before the
     * first request and after the user picked "don't ask again". So this returns true in either
     * case, and false below API 23.
     */
    protected fun shouldOpenPermissionDialog(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Runs once the permission is granted. If the GPS provider is on, it goes straight to the
     * location fetch; otherwise it asks the user to turn location on.
     */
    protected open fun onLocationPermissionEnabled(){
        if(isLocationGPSEnabled()){
            onGPSServiceEnabled()
        }else{
            requestGPSServiceDialog()
        }
    }

    protected fun onGPSServiceEnabled() {
        onLocationPermissionAndGPSReady()
    }

    protected fun requestLocationPermission(){
        PermissionsUtil.getInstance().requestLocationPermissions(this, Constants.getInstance().LOCATION_REQUEST)
    }

    /**
     * Only GPS_PROVIDER is checked, so a device with only network location enabled counts as
     * disabled here.
     */
    protected fun isLocationGPSEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun onLocationPermissionAndGPSReady(){
        getUserGPSLocation()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. "Yes" opens
     * the system location settings with LOCATION_SERVICE_CODE, so the outcome is re-checked in
     * onActivityResult. "No" falls back to manual zip code entry.
     */
    protected fun requestGPSServiceDialog(){
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle("Share your location")
            .setMessage("Can we use your location?")
            .setCancelable(false)
            .setPositiveButton("Yes",
                DialogInterface.OnClickListener { dialog, id ->
                    val gpsOptionsIntent = Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(gpsOptionsIntent, LOCATION_SERVICE_CODE)
                })
            .setNegativeButton("No",
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                    showZipCodeDialog()
                })
        val alert = alertDialog.create()
        alert.show()
    }

    protected open fun onGPSServiceDenied(){
    }

    /**
     * The outcome arrives through the two method references. The success handler is empty here, so
     * subclasses must override it to use the location.
     */
    protected fun getUserGPSLocation(){
        PermissionsUtil.getInstance().getUserCurrentLocation(this, mFusedLocationClient,
            this::onGetUserLocationSuccess,
            this::onGetUserLocationError)
    }

    protected open fun onGetUserLocationSuccess(userLocation: UserLocation){
    }

    /**
     * The default error path sends the user to zip code entry; subclasses may override it.
     */
    protected open fun onGetUserLocationError(){
        showZipCodeDialog()
    }

    /**
     * The dialog is not cancelable, so OK, which opens the zip code dialog, is the only way out.
     */
    open fun unsupportedCountryDialog(){
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setMessage(R.string.unsupported_contry_dialog_title_text)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button_dialog,
                DialogInterface.OnClickListener { dialog, id ->
                    showZipCodeDialog()
                })
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * The result code is ignored, since the settings screen does not report whether location was
     * enabled. The GPS provider state is read again instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == LOCATION_SERVICE_CODE){
            if (isLocationGPSEnabled()){
                onGPSServiceEnabled()
            }else{
                onGPSServiceDenied()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == Constants.getInstance().LOCATION_REQUEST){
            // An empty grantResults, for example when the request was interrupted, is treated as a
            // denial. Only the first result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                onLocationPermissionEnabled()
            }else{
                onLocationPermissionDenied()
            }
        }
    }
    protected open fun onLocationPermissionDenied(){
    }

    /**
     * Compares ignoring case against US, CA and PR. For example, "us" gives true, "GB" gives false
     * and null gives false.
     */
    fun isLocationSupported(countryCode: String?): Boolean {
        return (countryCode != null && (countryCode.equals("US", ignoreCase = true)
                || countryCode.equals("CA", ignoreCase = true) || countryCode.equals("PR", ignoreCase = true)))
    }

    protected open fun getLocationRequirements(){

    }

    override fun onSuccessAccWeatherByZipCode(response: AccWeatherLocalDataResponse) {
    }

    /**
     * Only timeouts and NoConnectivityException reach the offline snackbar. Any other throwable
     * type falls through the when with no action.
     */
    override fun onErrorAccWeather(throwable: Throwable) {
        when (throwable) {
            is SocketTimeoutException -> {
                showOfflineSnackbar()
            }
            is NoConnectivityException -> {
                showOfflineSnackbar()
            }
        }
    }

    protected open fun showOfflineSnackbar(){

    }

    override fun onSuccessGetLocDataByKey(response: AccWeatherLocalDataResponseItem) {
    }

    override fun onSuccessLocalDustIndices(response: AwDustIndicesResponse) {
    }

    override fun onSuccessForecastDaily(response: AWForecastDailyResponse) {
    }

    /**
     * Starts the chain: a successful papix update, handled in papixServiceListener.onSuccess,
     * triggers the push remote request.
     */
    protected fun sendPapixServiceUpdate(){
        AllergyServiceManager.sendPapixUpdateRequest(this, papixServiceListener, EnvironmentManager.getInstance(this))
    }

    protected val papixServiceListener: IResponsePapixService = object : IResponsePapixService {

        // The second request in the chain is sent only after the update succeeds.
        override fun onSuccess(allergyPapixUpdateDataResponse: AllergyPapixUpdateDataResponse) {
            AllergyServiceManager.sendPushRemoteRequest(this@BaseAllergyActivity, pushServiceListener, EnvironmentManager.getInstance(this@BaseAllergyActivity))
        }

        // The dataResponse of a create call is stored as the server Guid through SharedPrefUtil.
        override fun onCreatePapixDataSuccess(allergyPapixUpdateDataResponse: AllergyPapixCreateDataResponse) {
            // Save the server Guid
            SharedPrefUtil.create().saveServerGuid(this@BaseAllergyActivity, allergyPapixUpdateDataResponse.dataResponse)
        }

        override fun onError(throwable: Throwable) {
        }
    }

    /**
     * This property is initialized after papixServiceListener. It is read only when that
     * listener's onSuccess runs, which happens after construction, so it is already set by then.
     */
    private val pushServiceListener = object : IResponseAllergyPushService {

        override fun onSuccess(allergyPapixUpdateDataResponse: AllergyPushServiceResponse) {

        }

        override fun onError(throwable: Throwable) {
        }
    }
    /**
     * The repository is cleared before the framework teardown in super.onDestroy. This relies on
     * onCreate having assigned service.
     */
    override fun onDestroy() {
        service.onClear()
        super.onDestroy()
    }
}
