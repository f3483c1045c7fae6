/*
 * Runs the launch screen: after the logo fades in, each resume asks ForceUpdateManager to check
 * remote config, and both of its callbacks go on to start the OneTrust SDK with this activity as
 * the listener. onSDKInitialized then sets isSDKInitialized and calls initializeApp. That method
 * configures environments, optional analytics platforms, device and version settings, background
 * loading and session restoration. It then routes to the home screen or the push handler,
 * depending on deep-link extras in the launching intent, and finally requests the user profile to
 * cache it. Navigation relies on isSDKInitialized being set before initializeApp runs.
 */
package com.beltenex.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.android.volley.VolleyError
import com.comscore.Analytics
import com.ib.foreceup.ForceUpdateManager
import com.welrafen.wbmdcommons.firebase.FirebaseUserPropertiesModel
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.activity.healthtools.drugs.services.FetchInitialDataService
import com.beltenex.android.activity.home.HomeActivity
import com.beltenex.android.db.BelteNexApplication
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.model.SavedModel
import com.beltenex.android.onetrust.OneTrustEventsHandler
import com.beltenex.android.onetrust.OneTrustHelper
import com.beltenex.android.service.SimulLyticsPushHandlerActivity
import com.beltenex.android.sessions.FirebaseProfileSession
import com.beltenex.android.settings.Settings
import com.beltenex.android.task.ReauthenticateAsync
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdsimullytics.constants.NotificationConstants
import com.beltenex.wbmdsimullytics.platform.PlatformConfigurationManager
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import com.beltenex.webmdrx.util.StringUtil
import com.beltenex.webmdrx.util.Util

import java.text.DateFormat
import java.util.Calendar

import org.dom4j.IllegalAddException
import org.json.JSONArray
import org.json.JSONObject

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.interfaces.IResponseListener
import beltenex.com.consumerauthentication.utils.RequestSender
import beltenex.com.consumerauthentication.utils.SavedDataHandler

class SplashActivity : AppCompatActivity(), ForceUpdateManager.UpdateListener,OneTrustHelper.OneTrustSDKInitialized {

    private val TAG = javaClass.simpleName

    override fun onStart() {
        super.onStart()
        supportActionBar?.hide()
    }

    /**
     * The comScore foreground notice is sent once per creation here, while onPause sends the exit
     * notice on every pause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val imageSplash = findViewById<AppCompatImageView>(R.id.splash_logo)
        val fadeInLogo = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fade_in_logo)
        imageSplash.startAnimation(fadeInLogo)
        Analytics.notifyEnterForeground()
        FirebaseProfileSession.setAppNewSession(this,true)
    }

    /**
     * setUpSplashScreen keeps the system splash on screen while this is false, and
     * startActivityWithoutGDPR navigates only once it is true.
     */
    private var isSDKInitialized: Boolean = false

    private fun setUpSplashScreen() {
        installSplashScreen().setKeepOnScreenCondition { !isSDKInitialized }
    }

    private fun checkOneTrust(){
        OneTrustHelper.initOneTrustSdkAndShowBannerActivity(this, this)
    }

    /**
     * A new ForceUpdateManager is built and queried on every resume, so returning to this screen
     * runs the remote-config check again and, through its callbacks, checkOneTrust again.
     */
    override fun onResume() {
        super.onResume()
        val forceUpdateManager = ForceUpdateManager(
            this@SplashActivity,
            R.xml.remote_config_defaults,
            "com.beltenex.android",
            this
        )
        Trace.d(TAG, "Forceup call made")
        forceUpdateManager.checkRemoteConfig()
    }
    override fun onNext() {
        Trace.d(TAG, "Forceup response received: successful\nInitializing App")
        checkOneTrust()

    }

    /**
     * A failed check is only logged and continues exactly as a successful one does in onNext.
     */
    override fun onError(exception: Throwable?) {
        Trace.d(TAG, "Forceup response received: failure\nInitializing App")
        checkOneTrust()
    }

    /**
     * In the second try block an exception skips every later step: if reauthenticate,
     * fetchSavedData or a session-saving call throws, neither navigation nor the profile fetch
     * happens, and the error is only logged.
     */
    private fun initializeApp() {
        val context: Context = this@SplashActivity

        BelteNexEnvironment.configureAds(context)

        // All six last-selected environments go into one configure call; if a read or that call
        // throws, the error is logged and startup continues past it.
        try {
            val adsEnvironment = BelteNexEnvironment.getLastSelectedAdsEnvironment(this)
            val dataEnvironment = BelteNexEnvironment.getLastSelectedDataEnvironment(this)
            val regEnvironment = BelteNexEnvironment.getLastSelectedRegEnvironment(this)
            val searchEnvironment = BelteNexEnvironment.getLastSelectedSearchEnvironment(this)
            val rxEnvironment = BelteNexEnvironment.getLastSelectedRxEnvironment(this)
            val careEnvironment = BelteNexEnvironment.getLastSelectedCareEnvironment(this)

            BelteNexEnvironment.configure(this, dataEnvironment, regEnvironment, adsEnvironment, searchEnvironment, rxEnvironment, careEnvironment)
        }catch (ex:Exception){
            Trace.e(TAG,ex.message)
        }
        // Platforms are contacted only when OneTrustEventsHandler's performance flag is set;
        // otherwise no user attributes are routed from this screen.
        if (OneTrustEventsHandler.isPerformanceEnabled) {
            initializeSimuLlyticsPlatforms()
        }

        setIsTablet()

        setCurrentVersion()

        // get() may return null, which skips both application-level steps.
        val app = BelteNexApplication.get()
        app?.checkForValidInstall()
        app?.directoryLocationStatus = -1

        fetchInitialData()

        try {
            Trace.i(
                TAG,
                "Cache : onExtractionComplete -  StartApp" + Thread.currentThread().name.toString() +
                        " - " + DateFormat.getDateTimeInstance()
                    .format(Calendar.getInstance().time)
            )

            reauthenticate()

            fetchSavedData()

            SavedDataHandler.saveSessionScreening(context)
            SharedPreferenceManager.saveSessionRxDriverCard(context)
            // Navigation starts before fetchUserProfile, so the profile reply is handled after the
            // next screen has been launched.
            startActivityWithoutGDPR()
            fetchUserProfile()
        } catch (ex: IllegalAddException) {
            Trace.e(TAG, ex.message)
        } catch (ex: Exception) {
            Trace.e(TAG, ex.message)
        }
    }

    /**
     * Runs only for a logged-in user and sends the saved access token; the reply arrives later
     * through the listener.
     */
    private fun fetchUserProfile() {
        val context: Context = this
        if (LogInManager.isUserLoggedIn(context)) {
            val token: String = SavedDataHandler.getSavedToken(context).accessToken
            RequestSender.requestUserProfile(
                context,
                token,
                object : IResponseListener {
                    // A null reply is ignored; otherwise "data" is read as a string and parsed as
                    // its own JSON object, its UserGuid is saved, and that object is passed on for
                    // caching.
                    override fun onResponseReceived(jsonObject: JSONObject?) {
                        if (jsonObject != null) {
                            val dataJsonObject: JSONObject =
                                JSONObject(jsonObject.optString("data"))

                            val userGuid: String = dataJsonObject.optString("UserGuid")

                            SavedDataHandler.saveUserGuid(applicationContext, userGuid)

                            cacheProfileValues(dataJsonObject)
                        }
                    }

                    // Without an error message the network response's string form is logged; if
                    // the error itself is null, Kotlin's toString on null gives the text "null".
                    override fun onResponseFailed(error: VolleyError?) {
                        var errorString: String? = error?.message
                        if (errorString == null) {
                            errorString = error?.networkResponse.toString()
                        }
                        Log.e(this@SplashActivity::class.java.simpleName, errorString)
                    }
                })
        }
    }

    /**
     * Saves gender, birthday, email and the verified flag in that order; any exception ends the
     * method silently, keeping what was saved before the failing read and skipping the rest.
     */
    private fun cacheProfileValues(dataJsonObject: JSONObject) {
        try {
            val jsonObject: JSONObject = JSONObject(dataJsonObject.optString("Profile"))

            val gender: Int = jsonObject.optInt("Gender")
            val month: String = jsonObject.optString("Month")
            val day: String = jsonObject.optString("Day")
            val year: String = jsonObject.optString("Year")

            // optInt gives 0 for a missing or non-numeric Gender, so 0 is saved in that case; only
            // a negative value such as -1 skips the save.
            if (gender >= 0) {
                SavedDataHandler.saveUserGender(this, gender)
            }

            SavedDataHandler.saveUserBirthday(this, month, day, year)

            val emailJsonArray: JSONArray = dataJsonObject.optJSONArray("EmailAccounts")
            // Only the first EmailAccounts entry is used, and its address becomes the username
            // only when it is non-empty.
            if (emailJsonArray.length() >= 1) {
                val emailObject: JSONObject = emailJsonArray.getJSONObject(0)
                val email: String = emailObject.getString("EmailAddress")

                if (StringUtil.isNotEmpty(email)) {
                    SavedDataHandler.saveUsername(this, email)
                }
            }

            // getBoolean throws if EmailVerified is missing, and the catch below swallows it,
            // leaving the flag unsaved.
            val emailVerified: Boolean = dataJsonObject.getBoolean("EmailVerified")
            SavedDataHandler.saveEmailConfirmedValue(this, emailVerified)

        } catch (ex: Exception) {

        }
    }

    /**
     * Only a platform config named Firebase, ignoring case, is acted on: notification opt-in
     * attributes are routed, stored Firebase user properties may be refreshed, and seven of them
     * are routed as user attributes.
     */
    private fun initializeSimuLlyticsPlatforms() {

                val configurationManager: PlatformConfigurationManager? =
                    PlatformConfigurationManager.getInstance()

                configurationManager?.fetchPlatforms(this) { platforms ->
                    configurationManager.getUserConfigs(
                        this,
                        platforms
                    ) { platformConfig ->
                        Trace.i(
                            TAG,
                            "Platform: " + platformConfig.getName() + " - Id: " + platformConfig.getUserId()
                        )
                        try {
                            if (platformConfig.getName().equals("Firebase", true)) {
                                // With system notifications blocked, all three topics are reported
                                // false whatever their stored settings are.
                                val isOptIn =
                                    NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
                                if (isOptIn) {
                                    // A topic counts as enabled unless its setting equals "false"
                                    // ignoring case: "False" gives false, while "true" or the
                                    // default "not_set" gives true.
                                    setCustomAttributes(
                                        "breaking_news_enabled",
                                        !Settings.singleton(applicationContext)
                                            .getSetting("has_breaking_news_notification", "not_set")
                                            .equals("false", true)
                                    )
                                    setCustomAttributes(
                                        "top_stories_enabled",
                                        !Settings.singleton(applicationContext)
                                            .getSetting("has_top_stories_notification", "not_set")
                                            .equals("false", true)
                                    )
                                    setCustomAttributes(
                                        "recommended_news_enabled",
                                        !Settings.singleton(applicationContext)
                                            .getSetting("has_recommended_content_notification", "not_set")
                                            .equals("false", true)
                                    )
                                } else {
                                    setCustomAttributes("breaking_news_enabled", false)
                                    setCustomAttributes("top_stories_enabled", false)
                                    setCustomAttributes("recommended_news_enabled", false)
                                }
                                val firebaseUserPropertyManager = FirebaseUserPropertyManager()
                                // Search and reminder state are recomputed and saved only when the
                                // manager allows it; the routing below reads the stored properties
                                // either way.
                                if (firebaseUserPropertyManager.shouldSaveFirebaseUserData(this)) {
                                    // Check for "has_searched"
                                    val recentSearches: String? = Util.getRecentSearches(this)
                                    // A null or empty recent-search string means no search.
                                    val hasSearched = recentSearches?.let { !it.isEmpty() } ?: false

                                    // Check for "has_active_reminder"
                                    val reminderSQLHelper: ReminderSQLHelper = ReminderSQLHelper.getInstance(this)
                                    val reminders: Collection<Reminder>? =
                                        reminderSQLHelper.getAllReminders(reminderSQLHelper.readableDatabase)
                                    // Any stored reminder counts; none are filtered out.
                                    val hasActiveReminder = reminders != null && !reminders.isEmpty()
                                    reminderSQLHelper.closeDB()

                                    // Save data; the remaining properties keep their defaults
                                    firebaseUserPropertyManager.saveUserProperties(
                                        this,
                                        FirebaseUserPropertiesModel(
                                            hasSearched,
                                            hasActiveReminder
                                        )
                                    )
                                }

                                firebaseUserPropertyManager
                                    .getUserProperties(this)
                                    .let {
                                        setCustomAttributes("created_med_reminder", it.created_med_reminder)
                                        setCustomAttributes("searched_prices_rx", it.searched_prices_rx)
                                        setCustomAttributes("viewed_profile_lhd", it.viewed_profile_lhd)
                                        setCustomAttributes("has_gender", it.has_gender)
                                        setCustomAttributes("wbmd_visited_screenings", it.wbmd_visited_screenings)
                                        setCustomAttributes("registered_user", it.registered_user)
                                        setCustomAttributes("has_tracked_symptoms", it.has_tracked_symptoms)
                                    }
                            }
                        } catch (ex: Exception) {
                            // An exception, including one from a null attribute value, stops the
                            // remaining routing for this config and is only logged.
                            Trace.e(TAG, ex.message)
                        }
                    }
                }
            }

    /**
     * A new PlatformRouteDispatcher is built per call; !! turns a null value into a
     * NullPointerException.
     */
    private fun setCustomAttributes(name: String, value: Boolean?) {
        PlatformRouteDispatcher(this).routeUserAttribute(name, value!!)
        Trace.d(TAG, "setCustomUserAttribute : $name : $value in NotificationsActivity")
    }

    private fun startActivityWithoutGDPR() {
        if (isSDKInitialized) {
            val deepLinkValue: String? =
                this@SplashActivity.intent?.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_QUERY_STRING_KEY)
            val deepLinkId: String? = this@SplashActivity.intent?.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_ID)
            // A missing or empty push query string leads to HomeActivity; any other value goes to
            // SimulLyticsPushHandlerActivity together with the deep-link id.
            val nextActivity: Intent = if (deepLinkValue.isNullOrEmpty()) {
                Intent(this@SplashActivity, HomeActivity::class.java)
            } else {
                Intent(this@SplashActivity, SimulLyticsPushHandlerActivity::class.java).apply {
                    putExtra(NotificationConstants.PUSH_DEEP_LINK_KEY, deepLinkValue)
                    putExtra(NotificationConstants.PUSH_DEEP_LINK_ID, deepLinkId)
                }
            }
            nextActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The launch intent's extras are copied after the explicit ones, so a same-named
            // launch extra overwrites them.
            nextActivity.putExtras(this@SplashActivity.intent)
            startActivity(nextActivity)

            // After launch the deep-link extras are removed, so a later read of this intent no
            // longer sees the push link.
            this@SplashActivity.intent?.removeExtra(NotificationConstants.PUSH_DEEP_LINK_QUERY_STRING_KEY)
            this@SplashActivity.intent?.removeExtra(NotificationConstants.PUSH_DEEP_LINK_ID)
        }
    }

    override fun onPause() {
        super.onPause()
        Analytics.notifyExitForeground()
    }

    /**
     * A failure to start FetchInitialDataService is printed, and startup goes on.
     */
    private fun fetchInitialData() {
        try {
            val service = Intent(applicationContext, FetchInitialDataService::class.java)
            startService(service)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saved data is refreshed only when Settings records the user as logged in.
     */
    private fun fetchSavedData() {
        val context: Context = this
        if (Settings.singleton(context).isLoggedIn) {
            SavedModel.updateSavedData(context)
        }
    }

    /**
     * ReauthenticateAsync runs on AsyncTask's thread pool executor rather than the default serial
     * one, and this method returns without waiting.
     */
    private fun reauthenticate() {
        val context: Context = this
        if (Settings.singleton(context).isLoggedIn) {
            ReauthenticateAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * The current version name is written under "AppVersion" on every startup.
     */
    private fun setCurrentVersion() {
        val context: Context = this
        val version: String = com.beltenex.android.util.Util.getVersionName(this, SplashActivity::class.java)
        Settings.singleton(context).saveSetting("AppVersion", version)
    }

    private fun setIsTablet() {
        // Masking keeps only the size bits; LARGE and XLARGE reach the threshold, so a normal-size
        // screen saves "false" and a large one saves "true".
        val layoutSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isTablet = layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
        Settings.singleton(this).saveSetting("isTablet", "" + isTablet)
    }

    /**
     * Sets the flag and starts initializeApp whatever the success value, so a failed OneTrust
     * setup still leads into the app.
     */
    override fun onSDKInitialized(success: Boolean) {
        Log.d(TAG, "onSDKInitialized: ")
        isSDKInitialized = true
        initializeApp()
    }
}
