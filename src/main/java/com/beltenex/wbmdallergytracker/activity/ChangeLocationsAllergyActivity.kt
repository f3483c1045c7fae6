/*
 * Lets the user view, add, delete and activate saved allergy locations, then fetches weather data
 * for whichever location becomes active. Taps and deletes arrive from LocationAdapter callbacks,
 * typed zipcodes from ZipCodeDialog, and device locations from the base activity's location
 * callbacks. A zipcode lookup saves the first supported result and activates it. Activation starts
 * a chain of requests (local data by locKey, then dust indices, then daily forecast), each started
 * from the previous success callback. On back, the collected results are returned as JSON, and
 * onStop pushes an update when anything changed.
 */
package com.beltenex.wbmdallergytracker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.welrafen.wbmdcommons.utils.JsonUtill
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.adapter.LocationAdapter
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.model.ForecastAndIndicesModel
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse
import com.beltenex.wbmdallergytracker.util.PermissionsUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class ChangeLocationsAllergyActivity : BaseAllergyActivity(), ZipCodeDialog.ZipCodeListener {

    /**
     * Set before a zipcode lookup; copied into the saved location's isDeviceLocation when the
     * lookup result arrives.
     */
    private var isPhoneLocation = false
    private lateinit var mFAB: FloatingActionButton
    lateinit var mToolbar: Toolbar
    private lateinit var mAdapter: LocationAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Set by both add and delete; together with newActiveLocation it decides whether onStop calls
     * sendPapixServiceUpdate.
     */
    var locationAdded = false
    /**
     * Location whose locKey every step of the data chain reads; starts as the active location
     * stored in prefs.
     */
    var selectedLocation: UserLocation? = null

    /**
     * True once any location has been activated on this screen; it changes the retry path and
     * triggers the onStop update.
     */
    var newActiveLocation = false

    /**
     * Accumulates the active location, dust indices and forecast for the result returned in
     * onBackPressed.
     */
    private val forecastAndIndicesModel: ForecastAndIndicesModel = ForecastAndIndicesModel()

    /**
     * Last zipcode sent for lookup, replayed by the snackbar retry; empty until a lookup is sent,
     * and cleared again when a location is activated.
     */
    var networkFailedZipCode : String = ""

    companion object{
        const val ACTIVE_LOCATION = "allergy.active.location"
        const val FORECAST_DATA = "allergy.forecast.data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_location)

        mRecyclerView = findViewById(R.id.recycler_view)
        mFAB = findViewById(R.id.fab)
        mToolbar = findViewById(R.id.toolbar)

        mFAB.setOnClickListener { showZipCodeDialog() }
        setUpToolbar()
        setUpRecyclerView()

        selectedLocation = mPrefUtil.getActiveLocationFromPrefs(this)
    }

    override fun onBackPressed() {
        // With no collected data, no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if(forecastAndIndicesModel.hasValues()){
            setResult(Activity.RESULT_OK, Intent().putExtra(FORECAST_DATA , JsonUtill.getJsonStringFromModel(forecastAndIndicesModel)))
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        sendPageViewLocations()
    }

    private fun setUpToolbar(){
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.change_location)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar up arrow goes through onBackPressed, so it returns the same result as
            // the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpRecyclerView() {

        mAdapter = LocationAdapter(this, { locationItem: UserLocation -> onClicked(locationItem) },
            { locationItem: UserLocation -> onDelete(locationItem) } )

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mRecyclerView.adapter = mAdapter

        // Must run after mAdapter is assigned, because getLocations pushes the list into it.
        getLocations()
    }

    private fun onClicked(userLocation: UserLocation) {
        // A zipcode of "0" sends the tap down the permission and device-location path instead of
        // activating the entry.
        if (userLocation.zipcode.equals("0")) {
            if (isLocationPermissionEnabled()) {
                onLocationPermissionEnabled()
            } else {
                if (shouldOpenPermissionDialog()) {
                    requestLocationPermission()
                } else {
                    // Shown only when the permission dialog shouldn't open; the returned dialog
                    // may be null.
                    val alert = PermissionsUtil.getInstance().showPermissionSettingsDialog(this)
                    alert?.show()
                }
            }
        } else {
            // Marks the entry active in the list first, then saves it and starts the data chain.
            mAdapter.setNewActiveLocation(userLocation)
            setNewLocationAsActive(userLocation)
        }
    }

    override fun onGetUserLocationSuccess(userLocation: UserLocation) {
        // Without a zipcode nothing is looked up; otherwise it is kept for the snackbar retry and
        // the result is flagged as a device location.
        userLocation.zipcode?.let {
            networkFailedZipCode = it
            service.getAccWeatherLocalDataByZipCode(it)
            isPhoneLocation = true
        }

    }

    private fun onDelete(userLocation: UserLocation) {
        // Reloads the list from prefs instead of removing the row from the adapter directly.
        mPrefUtil.removeLocationFromPrefs(applicationContext, userLocation)
        getLocations()
        locationAdded = true
    }

    private fun getLocations() {
        val locations = mutableListOf<UserLocation>()
        locations.addAll(mPrefUtil.readLocationsFromPrefs(this))

        val newLocation = locations.find { it.active }

        // Example: prefs [A, B, D] with device location D active leads to A being marked active;
        // after filtering, the list shows A (active) and B.
        if(newLocation != null){
            if(newLocation.isDeviceLocation){
                locations[0].active = true
            }
        }

        // Device locations are never shown as rows.
        val notCurrentLocationLocations = locations.filter { !it.isDeviceLocation }

        mAdapter.updateAdapter(notCurrentLocationLocations.toMutableList())
    }

    override fun onZipCodeEntered(zipcode: String?) {
        isPhoneLocation = false


        zipcode?.let {
            // A null or empty zipcode sends no request and leaves the retry zipcode unchanged.
            if(it.isNotEmpty()){
                networkFailedZipCode = it
                service.getAccWeatherLocalDataByZipCode(it)
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onGPSServiceDenied() {}

    override fun onSuccessAccWeatherByZipCode(response: AccWeatherLocalDataResponse) {
        // Only results whose country passes isLocationSupported are kept; if only the second of
        // two items passes, that item is saved; if none pass, a dialog is shown.
        val filteredResponse = response.filter { isLocationSupported(it.administrativeArea.countryID) }
        if(filteredResponse.isNotEmpty()) {
            val resultLocation: AccWeatherLocalDataResponseItem? = filteredResponse.first()

            resultLocation?.let {
                val location: UserLocation = UserLocation().fromAccResponse(it)
                location.isDeviceLocation = isPhoneLocation
                // The location is saved, shown, then activated, which starts the data requests.
                mPrefUtil.addLocationToPrefs(this, location)
                locationAdded = true
                mAdapter.addNewLocation(location)
                setNewLocationAsActive(location)
            }
        } else {
            unsupportedCountryDialog()
        }
    }

    override fun unsupportedCountryDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.unsupported_contry_dialog_title_text))
            .setCancelable(false).setPositiveButton(R.string.ok_button_dialog) { dialog, _ ->
                dialog.dismiss()
            }
        val unsupportedCountryDialog: AlertDialog = builder.create()
        unsupportedCountryDialog.show()
    }

    override fun onGetUserLocationError() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Can't fetch your location at this time")
            .setCancelable(false).setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
        val getLocationDialog: AlertDialog = builder.create()
        getLocationDialog.show()
    }

    /**
     * Runs on every onResume, so each return to this screen reports another page view.
     */
    private fun sendPageViewLocations() {
        val section = "allergy/locations"
        val data = HashMap<String, String>()
        data["wapp.section"] = "allergy"

        val omnitureData = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        WBMDOmnitureManager.sendPageView(section, data, omnitureData)
    }

    override fun showOfflineSnackbar(){
        // The snackbar stays until it is dismissed; its retry action goes through handleRetryCall.
        Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.layout),
            getString(R.string.snackbar_message_offline_allergy),
            Snackbar.LENGTH_INDEFINITE
        ).setAction(getString(R.string.snackbar_retry_button_allergy)) {
            handleRetryCall()
        }.show()
    }

    private fun handleRetryCall(){
        // After an activation with no zipcode lookup sent since, the locKey request chain is
        // retried; otherwise the last zipcode lookup is sent again.
        if(newActiveLocation && networkFailedZipCode.isEmpty()){
            selectedLocation?.locKey?.let {
                service.getAccWLocalDataByLocKey(it)
            }
        }else{
            service.getAccWeatherLocalDataByZipCode(networkFailedZipCode)
        }
    }

    private fun setNewLocationAsActive(userLocation: UserLocation){
        selectedLocation = userLocation
        forecastAndIndicesModel.activeUserLocation = userLocation
        mPrefUtil.setLocationToActiveInPrefs(applicationContext, userLocation)
        newActiveLocation = true
        // Clearing the zipcode makes a later retry replay the locKey chain instead of a zipcode
        // lookup.
        networkFailedZipCode = ""
        // Without a locKey the location is still activated, but no data is fetched.
        userLocation.locKey?.let { service.getAccWLocalDataByLocKey(it) }
    }

    override fun onSuccessGetLocDataByKey(response: AccWeatherLocalDataResponseItem) {
        // The response is discarded; it only triggers the indices request, using
        // selectedLocation's locKey at callback time.
        selectedLocation?.locKey?.let { service.getAccWLocalIndiciesByLocKey(it) }
    }

    override fun onSuccessLocalDustIndices(response: AwDustIndicesResponse) {
        forecastAndIndicesModel.dustIndicesResponse = response
        // Stores the indices, then requests the forecast as the final step.
        selectedLocation?.locKey?.let { service.getAccWLocalForecastDailyByLocKey(it) }
    }

    override fun onSuccessForecastDaily(response: AWForecastDailyResponse) {
        // After this step the model holds both responses for onBackPressed.
        forecastAndIndicesModel.forecastResponse = response
    }

    override fun onStop() {
        // The update runs before super.onStop and is skipped when nothing was added, deleted or
        // activated.
        if(locationAdded || newActiveLocation ){
            sendPapixServiceUpdate()
        }
        super.onStop()
    }
}
