/*
 * Hosts the allergy levels screen: it settles on an active location, then fills three fragment
 * containers (local levels, news feed, ads) and runs the push-notification opt-in toggle. A stored
 * active location is used first. Without one, the screen falls back to device location, the
 * permission prompt or a zip code dialog. Any zip found goes to
 * service.getAccWeatherLocalDataByZipCode, whose success callback saves the location and calls
 * onLoadDataReady. The notification toggle, the settings dialog, shared preferences and Firebase
 * user properties all track the same opt-in state, and every Omniture page view and action is
 * tagged with the allergy section.
 */
package com.beltenex.wbmdallergytracker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.welrafen.wbmdcommons.utils.ConfirmDialogUtil
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.extensions.show
import com.beltenex.wbmdallergytracker.fragment.AdFragmentAllergy
import com.beltenex.wbmdallergytracker.fragment.AllergyNewsFeedFragment
import com.beltenex.wbmdallergytracker.fragment.LocalDetailsDialog
import com.beltenex.wbmdallergytracker.fragment.LocalLevelsFragment
import com.beltenex.wbmdallergytracker.fragment.ZipCodeDialog
import com.beltenex.wbmdallergytracker.model.ForecastAndIndicesModel
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.service.AllergyServiceManager
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.OmnitureBuilder
import com.beltenex.wbmdallergytracker.util.OmnitureConstants
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.Locale

import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Acts as the ZipCodeDialog listener through onZipCodeEntered and the LocalLevelsFragment listener
 * through onLevelSelected. The location, AccWeather and offline callbacks it overrides come from
 * its supertypes.
 */
class HeatMapBaseAllergyActivity : BaseAllergyActivity(),
    ZipCodeDialog.ZipCodeListener,
    LocalLevelsFragment.ILevelSelected {

    val TAG = Constants.getInstance().BASE_ACTIVITY
    /**
     * Set true when the looked-up zip came from the device and false when it was typed. It is
     * copied into isDeviceLocation on the location saved after a successful lookup.
     */
    protected var isPhoneLocation = false
    /**
     * Read from the push_is_deep_link extra in onCreate. When true, back navigation starts the
     * home activity instead of only finishing.
     */
    private var fromDeepLink: Boolean = false
    private var levelsFragment: LocalLevelsFragment? = null
    private var adFragment : AdFragmentAllergy? = null
    private var newsFeedFragment : AllergyNewsFeedFragment? = null
    /**
     * Location whose data is shown. It is reset in onCreate, then set from preferences, from a
     * successful lookup, or from a ChangeLocations result.
     */
    private var mActiveUserLocation : UserLocation? = null
    private var mOmnitureBuilder: OmnitureBuilder? = null
    lateinit var mToolbar: Toolbar
    lateinit var mNotificationToggle: Switch
    /**
     * Last zip code sent to the lookup, kept so the offline snackbar's Retry can resend the same
     * request.
     */
    private var networkFailedZipCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heatmap_base)

        mToolbar = findViewById(R.id.toolbar)
        mNotificationToggle = findViewById(R.id.notification_toggle_button)

        mActiveUserLocation = null
        mOmnitureBuilder = OmnitureBuilder.create()
        fromDeepLink = intent.getBooleanExtra("push_is_deep_link", false)
        setUpToolbar()
        setUpNotificationToggle()
        setUpLocationCache()
        initFragments()
        AllergyServiceManager.sendPapixAddDataRequest(this, papixServiceListener,
                EnvironmentManager.getInstance(this))
        // Location resolution is posted 100 ms later on the main looper, so it runs only after
        // onCreate has returned and the toolbar, toggle and fragments are set up.
        Handler().postDelayed({
            getLocationRequirements()
        }, 100)

        sendFirebasePropertyVisitedAllergy()
    }

    /**
     * Runs on every resume, so coming back from the system notification settings re-syncs the
     * toggle area.
     */
    override fun onResume() {
        super.onResume()
        checkUserPropAndAppNotifications()
        sendOmniturePageView()
    }

    /**
     * Order of fallbacks: stored active location, then device location if permission is already
     * granted, then the permission prompt, then the zip dialog. A stored location whose zipcode is
     * "0", as seeded by setUpLocationCache, counts as no location, so a first launch reaches the
     * permission checks.
     */
    override fun getLocationRequirements() {
        mActiveUserLocation = mPrefUtil.getActiveLocationFromPrefs(this@HeatMapBaseAllergyActivity)
        if (mActiveUserLocation != null && mActiveUserLocation?.zipcode != "0") {
            onLoadDataReady()
        } else {
            if (isLocationPermissionEnabled()) {
                onLocationPermissionEnabled()
            } else {
                if (shouldOpenPermissionDialog()) {
                    requestLocationPermission()
                } else {
                    showZipCodeDialog()
                }
            }
        }
    }

    /**
     * Seeds an empty location list with a "Current Location" entry whose zipcode is "0". It is
     * added only when nothing is stored, so repeated launches do not duplicate it.
     */
    private fun setUpLocationCache(){
        if (mPrefUtil.readLocationsFromPrefs(this).isEmpty()) {
            val deviceLocation = UserLocation("Current Location", zipcode = "0", isDeviceLocation = false)
            mPrefUtil.addLocationToPrefs(this, deviceLocation)
        }
    }

    /**
     * Sends the wbmd_visited_allergy property and routed attribute once. After the property is
     * saved as true, later creations skip both.
     */
    private fun sendFirebasePropertyVisitedAllergy(){
        val firebaseUserPropertyManager = FirebaseUserPropertyManager()
        val firebaseProps = firebaseUserPropertyManager.getUserProperties(this)
        if (!firebaseProps.wbmd_visited_allergy) {
            firebaseUserPropertyManager.savePropertyVisitedAllergy(this, true)
            PlatformRouteDispatcher(this).routeUserAttribute("wbmd_visited_allergy", true)
        }
    }

    override fun onLocationPermissionDenied() {
        showZipCodeDialog()
    }

    override fun onGPSServiceDenied() {
        showZipCodeDialog()
    }

    /**
     * A null zipcode does nothing here: there is no lookup and no dialog, and isPhoneLocation
     * keeps its previous value.
     */
    override fun onGetUserLocationSuccess(userLocation: UserLocation) {
        userLocation.zipcode?.let {
            networkFailedZipCode = it
            service.getAccWeatherLocalDataByZipCode(it)
            isPhoneLocation = true
        }
    }

    override fun onGetUserLocationError() {
        showZipCodeDialog()
    }

    private fun setUpNotificationToggle(){
        // Only switching on is handled; switching off does nothing here. With system notifications
        // allowed, the opt-in is confirmed and the toggle area hidden. Otherwise the settings
        // dialog opens, and the ?. skips it if building failed.
        mNotificationToggle.setOnCheckedChangeListener({ _, isChecked ->
            if (isChecked){
                if (isNotificationEnabled()) {
                    showConfirmNotificationsDialog()
                    setVisibilityNotificationLayouts(false)
                } else {
                    val builder = showSettingsDialog(this)
                    builder?.show()
                }
            }
        })
    }

    fun coordinatorLayout(): CoordinatorLayout {
        return findViewById(R.id.coordinarLayoutHeatMap)
    }

    /**
     * Shows the confirmation, then records the opt-in in this order: Omniture action, then
     * preferences, Firebase and the routed attribute through onNotificationStatusChanged(true),
     * and finally the Papix service update.
     */
    private fun showConfirmNotificationsDialog(){
        val alertTitle: String = ""
        val alertMessage: String = getString(R.string.you_will_now_receive_alerts_allergy)
        val alertPositiveText: String = ""
        val confirmDialogFragment: ConfirmDialogUtil = ConfirmDialogUtil(this, alertTitle, alertMessage, alertPositiveText)
        confirmDialogFragment.show(supportFragmentManager, "confirmDialog")
        sendOmnitureToggleOnAction()
        onNotificationStatusChanged(true)
        sendPapixServiceUpdate()
    }

    /**
     * The toggle area is hidden only when system notifications are allowed and wbmd_allergy_alerts
     * is already true. When system notifications are off, the switch is unchecked and the area
     * shown, so a user who disabled them in settings is offered the toggle again.
     */
    private fun checkUserPropAndAppNotifications(){
        val firebaseUserPropertyManager = FirebaseUserPropertyManager()
        val firebaseUserProperties = firebaseUserPropertyManager.getUserProperties(this)
        val allergyUserProperty = firebaseUserProperties.wbmd_allergy_alerts

        if (isNotificationEnabled()) {
            if (allergyUserProperty){
                setVisibilityNotificationLayouts(false)
            } else {
                setVisibilityNotificationLayouts(true)
            }
        } else {
            mNotificationToggle.isChecked = false
            setVisibilityNotificationLayouts(true)
        }
    }

    /**
     * Shows or hides the label, the switch and the separator together so they never get out of
     * step.
     */
    private fun setVisibilityNotificationLayouts(visible: Boolean){
        findViewById<TextView>(R.id.notification_toggle_layout)
            .apply {
                this.visibility = if (visible) View.VISIBLE else View.GONE
            }
        findViewById<Switch>(R.id.notification_toggle_button)
            .apply {
                this.visibility = if (visible) View.VISIBLE else View.GONE
            }
        findViewById<View>(R.id.notAllergySeparator)
            .apply {
                this.visibility = if (visible) View.VISIBLE else View.GONE
            }
    }

    private fun isNotificationEnabled() : Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * Writes the choice to preferences and Firebase and routes it as the wbmd_allergy_alerts
     * attribute. The opt-in event is routed only when isEnabled is true.
     */
    private fun onNotificationStatusChanged(isEnabled: Boolean) {
        SharedPrefUtil.create().writeNotificationPreferenceToPrefs(this, isEnabled)
        FirebaseUserPropertyManager().savePropertyAllergyPushNotification(this, isEnabled)
        val dispatcher = PlatformRouteDispatcher(this)
        dispatcher.routeUserAttribute("wbmd_allergy_alerts", isEnabled)
        if(isEnabled) dispatcher.routeEvent("wbmd_allergy_opt_in")
    }

    /**
     * Builds the dialog without showing it. Any exception while building is printed and null is
     * returned. Tapping outside does not dismiss the dialog, so the user has to pick OK or Cancel.
     */
    private fun showSettingsDialog(context: Context): AlertDialog? {
        var dialog: AlertDialog? = null
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(
                context,
                R.style.MyAlertDialogStyle
            )
            builder.setTitle(context.getString(R.string.allergy_tracker))
                    .setMessage(getString(R.string.enable_push_notifications_for_allergy_tracker))
                .setPositiveButton(
                    context.getString(R.string.ok)
                ) { dialog, which ->
                    OmnitureBuilder.create().sendOmnitureAction(
                        OmnitureConstants.getInstance().SECTION,
                        OmnitureConstants.getInstance().ACTION_TAP_SETTINGS
                    )
                    // Opens notification settings for a result. On return, onActivityResult sends
                    // the service update and onResume re-checks the toggle.
                    openSettings()
                    dialog.cancel()
                }.setNegativeButton(
                context.getString(R.string.cancel)
                ) { dialog, which ->
                    mNotificationToggle.isChecked = false
                    dialog.cancel()
                }
            dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_base, menu)
        return true
    }

    /**
     * Both handled items still fall through to the superclass call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.location_button -> {
                startChangeLocationActivity()
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The result comes back to onActivityResult under LOCATION_ACTIVITY_RESULT.
     */
    private fun startChangeLocationActivity(){
        startActivityForResult(Intent(this, ChangeLocationsAllergyActivity::class.java), Constants.getInstance().LOCATION_ACTIVITY_RESULT)
    }

    fun setUpToolbar() {
        setSupportActionBar(mToolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.app_title)
    }

    override fun onBackPressed() {
        // The activity simply finishes only when it was launched neither from a deep link nor from
        // the widget. Otherwise the home activity is started by explicit class name before
        // finishing.
        if (!fromDeepLink && !allergyWidgetClicked())
            finish()
         else
            returnToHomeActivity();
    }

    private fun returnToHomeActivity() {
        val intent = Intent()
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
        startActivity(intent)
        finish()
    }

    /**
     * Reveals the news header and asks each fragment to load. The levels fragment reads
     * mActiveUserLocation, so that field must be set before this call.
     */
    private fun onLoadDataReady(){
        findViewById<TextView>(R.id.allergy_news).apply {
            this.visibility = View.VISIBLE
        }
        adFragment?.loadData()
        newsFeedFragment?.loadNews()
        levelsFragment?.loadDataWithLocation(mActiveUserLocation)
    }

    /**
     * Each fragment is attached to its own FrameLayout through the show extension. Loading waits
     * until onLoadDataReady.
     */
    private fun initFragments() {
        levelsFragment = LocalLevelsFragment().newInstance(null)
        adFragment = AdFragmentAllergy()
        newsFeedFragment = AllergyNewsFeedFragment().newInstance()

        levelsFragment?.let {
            val container = findViewById<FrameLayout>(R.id.local_levels_fragment)
            supportFragmentManager.show(container.id, it)
        }

        newsFeedFragment?.let{
            val container = findViewById<FrameLayout>(R.id.news_feed_fragment)
            supportFragmentManager.show(container.id, it)
        }

        adFragment?.let{
            val container = findViewById<FrameLayout>(R.id.ads_allergy_container_fragment)
            supportFragmentManager.show(container.id, it)
        }
    }

    override fun onZipCodeEntered(zipCode: String?) {
        // A null or empty zip finishes the activity. A non-empty one is remembered for Retry and
        // looked up as a typed location.
        if(!zipCode.isNullOrEmpty()) {
            networkFailedZipCode = zipCode.toString()
            service.getAccWeatherLocalDataByZipCode(zipCode.toString())
            isPhoneLocation = false
        } else finish()
    }

    // Handling the AccWeather lookup for an entered or device zip code
    override fun onSuccessAccWeatherByZipCode(response: AccWeatherLocalDataResponse) {
        // Keeps only results whose country passes isLocationSupported. For example, in a two-item
        // response where only the second country is supported, the second item is used.
        val filteredList = response.filter {
            isLocationSupported(it.administrativeArea.countryID)
        }

        if (filteredList.isNotEmpty()) {
            // Location is supported in our app
            // Using the first supported location from the response
            val filteredLocation: AccWeatherLocalDataResponseItem = filteredList.first()
            val locationModel = UserLocation().fromAccResponse(filteredLocation)
            locationModel.isDeviceLocation = isPhoneLocation
            locationModel.active = true
            // The location is saved and then marked active in preferences, so the next
            // getLocationRequirements loads it directly from prefs.
            mPrefUtil.addLocationToPrefs(this, locationModel)
            mPrefUtil.setLocationToActiveInPrefs(this, locationModel)
            sendPapixServiceUpdate()
            mActiveUserLocation = locationModel
            onLoadDataReady()
        } else {
            // With no supported result, mActiveUserLocation stays unchanged and no data loads.
            unsupportedCountryDialog()
        }
    }

    override fun showOfflineSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar up until Retry or dismissal. Retry resends
        // networkFailedZipCode.
        val snackbar : Snackbar = Snackbar.make(coordinatorLayout(),
                getString(R.string.snackbar_message_offline_allergy), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.snackbar_retry_button_allergy), { handleRetryButton() })
        snackbar.show()
    }

    private fun handleRetryButton() {
        service.getAccWeatherLocalDataByZipCode(networkFailedZipCode)
    }

    /**
     * For a location change, the JSON in allergy.forecast.data is parsed with Gson. A model with
     * both forecast and location is shown directly, a location alone triggers a fresh load, and
     * anything else keeps the current data. The notification settings request sends the service
     * update whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == Constants.getInstance().LOCATION_ACTIVITY_RESULT ) {
            if (resultCode.equals(Activity.RESULT_OK)) {
                val forecastAndIndicesJson = data?.getStringExtra("allergy.forecast.data")
                if(!forecastAndIndicesJson.isNullOrEmpty()) {
                    val forecastAndIndicesModel = Gson().fromJson(forecastAndIndicesJson, ForecastAndIndicesModel::class.java)
                    if (forecastAndIndicesModel.hasForecast() && forecastAndIndicesModel.hasLocation()) {
                        mActiveUserLocation = forecastAndIndicesModel.activeUserLocation
                        levelsFragment?.loadDataWithForecast(forecastAndIndicesModel)
                    } else if (forecastAndIndicesModel.hasLocation()) {
                        mActiveUserLocation = forecastAndIndicesModel.activeUserLocation
                        levelsFragment?.loadDataWithLocation(forecastAndIndicesModel.activeUserLocation)
                    }
                }
            }
        } else if (requestCode == Constants.getInstance().NOTIFICATION_REQUEST){
            sendPapixServiceUpdate()
        }
    }

    /**
     * Logs the Omniture action before opening the details dialog for the tapped level.
     */
    override fun onLevelSelected(localLevel: LocalLevel) {
        sendOmnitureActionLevelSelected(localLevel)
        LocalDetailsDialog().newInstance(localLevel).show(supportFragmentManager,
                mConstants.LOCAL_DETAILS_FRAGMENT)
    }

    private fun sendOmnitureActionLevelSelected(localLevel: LocalLevel){
        // The action name is the level title lowercased in the default locale. The title must be
        // non-null, because !! throws otherwise.
        val linkTrackVar = localLevel.title!!.lowercase(Locale.getDefault())
        sendOmnitureAction(WBMDOmnitureModule(linkTrackVar, null, WBMDOmnitureManager.shared.lastSentPage))
    }

    private fun sendOmnitureToggleOnAction(){
        sendOmnitureAction(WBMDOmnitureModule("allergy-push-on", null, WBMDOmnitureManager.shared.lastSentPage))
    }

    /**
     * Every page view and action sent from this screen carries wapp.section = allergy.
     */
    private fun getOmnitureSection() : HashMap<String, String> {
        val omnitureSection = HashMap<String, String>()
        omnitureSection["wapp.section"] = "allergy"
        return omnitureSection
    }

    private fun sendOmniturePageView(){
        // The link-track value is "widget" for widget launches and null otherwise.
        val linkTrackVar = if (allergyWidgetClicked()) "widget" else null
        WBMDOmnitureManager.sendPageView("allergy", getOmnitureSection(),
                WBMDOmnitureModule(linkTrackVar, null, WBMDOmnitureManager.shared.lastSentPage))
    }

    private fun sendOmnitureAction(wbmdOmnitureModule: WBMDOmnitureModule){
        wbmdOmnitureModule.setProperties(getOmnitureSection())
        WBMDOmnitureManager.sendModuleAction(wbmdOmnitureModule)
    }

    private fun openSettings(){
        val intent = Intent()
        // API levels above N_MR1, that is 26 and up, take the package from the android.provider
        // extra. Older levels read app_package and app_uid. Both use the same settings action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package",packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivityForResult(intent, Constants.getInstance().NOTIFICATION_REQUEST)
    }

    /**
     * True only when a launch intent exists and its WIDGET_STARTED_APP extra is set to true.
     */
    private fun allergyWidgetClicked() : Boolean {
        return (getIntent() != null) && getIntent().getBooleanExtra("com.beltenex.android.WIDGET_STARTED_APP", false)
    }
}
