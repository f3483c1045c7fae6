/*
 * Hosts the home screen: it places HomeFragment, sets up the navigation drawer, search box and
 * bottom bar, and acts on push extras in the launch intent by starting a handler activity or
 * opening the link in a Custom Tab. onCreate builds the UI, and for signed-in users it starts the
 * saved-data migration and merges. onResume sends the page-view ping, shows a one-time disclaimer
 * on first launch, and registers local broadcast receivers for login, logout, coupon saves and
 * new-item events; onDestroy unregisters them. mLoginLogoutMenuItem is assigned during drawer
 * setup and must exist before onResume or the login receiver retitle it.
 */
package com.beltenex.android.activity.home

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adobe.mobile.Config
import com.android.volley.VolleyError
import com.comscore.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmdtracksymptom.alarm.AlarmStorage
import com.welrafen.wbmdtracksymptom.alarm.AlarmsTimeScheduler
import com.welrafen.wbmdtracksymptom.alarm.ITimeAlarmScheduler
import com.welrafen.wbmdtracksymptom.alarm.TrackSymptomAlarmIntentOperations
import com.welrafen.wbmdtracksymptom.papi.PapiClient
import com.welrafen.wbmdtracksymptom.papi.PapiRepository
import com.welrafen.wbmdtracksymptom.papi.PapiService
import com.welrafen.wbmdtracksymptom.papi.PapiSync
import com.welrafen.wbmdtracksymptom.util.SchedulerCommonProvider
import com.beltenex.android.BaseBottomNavActivity
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.HealthToolUtils
import com.beltenex.android.activity.healthtools.omnitureextensions.OmnitureData
import com.beltenex.android.activity.healthtools.saved.callbacks.ILoginCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.ILogoutCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.IPapiToPapixMigrationCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.IRxCouponFetchedCallback
import com.beltenex.android.activity.healthtools.saved.contentmanagers.PapiToPapixMigrationManager
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager
import com.beltenex.android.activity.healthtools.saved.listeners.OnSavedListener
import com.beltenex.android.activity.healthtools.saved.receivers.LoginReceiver
import com.beltenex.android.activity.healthtools.saved.receivers.LogoutReceiver
import com.beltenex.android.activity.healthtools.saved.receivers.RxCouponFetchedFromPapixReceiver
import com.beltenex.android.activity.healthtools.saved.receivers.SaveRxCouponReceiver
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.info.InformationWebViewActivity
import com.beltenex.android.activity.notification.NotificationsActivity
import com.beltenex.android.activity.settings.AboutRxHostActivity
import com.beltenex.android.activity.settings.DebugSettingsActivity
import com.beltenex.android.activity.settings.privacy.PrivacyAndLegalActivity
import com.beltenex.android.databinding.ActivityHomeBinding
import com.beltenex.android.service.SimulLyticsPushHandlerActivity
import com.beltenex.android.sessions.FirebaseProfileSession
import com.beltenex.android.settings.Settings
import com.beltenex.android.task.CheckForItemsUpdateReceiver
import com.beltenex.android.user.UserEvents
import com.beltenex.android.util.DialogUtil
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity
import com.beltenex.wbmdsimullytics.constants.NotificationConstants
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import org.json.JSONException
import org.json.JSONObject

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.interfaces.IResponseListener
import beltenex.com.consumerauthentication.newsletters.NewsLetterActivity
import beltenex.com.consumerauthentication.newsletters.NewsLetterViewModel
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity
import beltenex.com.consumerauthentication.utils.RequestSender
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.models.RxCoupon

/**
 * Acts as the click listener for every drawer item and as the IResponseListener for the
 * user-profile request that onResume sends.
 */
class HomeActivity : BaseBottomNavActivity(), MenuItem.OnMenuItemClickListener, IResponseListener {
    /**
     * Assigned in configureMenuItems, which onCreate reaches through setUpDrawerLayout; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoginLogoutMenuItem: MenuItem
    private lateinit var binding: ActivityHomeBinding
    /**
     * Non-null only when the activity is re-created from saved state; sendOmniturePing skips one
     * page view while it is set and then clears it.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * Kept so that onPause can dismiss the disclaimer dialog.
     */
    private var mDisclaimerDialog: AlertDialog? = null

    /**
     * These receivers start as null and are built only on the first registerReceiversForLogin
     * call, so later onResume calls do not register them twice.
     */
    private var mLoginReceiver: LoginReceiver? = null
    private var mLogoutReceiver: LogoutReceiver? = null
    /**
     * False until the first onResume, so only later resumes get the fade transition.
     */
    private var mHasBeenDisplayed = false
    private var mSaveRxCouponReceiver: SaveRxCouponReceiver? = null
    private var mRxCouponFetchedReceiver: RxCouponFetchedFromPapixReceiver? = null
    /**
     * Created lazily, either in onCreate for a logged-in user or in the login callback.
     */
    private var mMigrationManager: PapiToPapixMigrationManager? = null
    private var mAppSettingsHelper: AppSettingsHelper? = null
    private var homeFragment: HomeFragment? = null
    private var mChannel: NotificationChannel? = null
    /**
     * Activity-scoped; the logout path fetches a separate HomeFragmentViewModel scoped to the
     * fragment.
     */
    val viewModel: HomeFragmentViewModel by viewModels()
    private var platformRouteDispatcher: PlatformRouteDispatcher? = null

    /**
     * Custom Tab state for push launches: the link to open, whether the intent came from a push
     * deep link, the bound client and session, and the parsed target.
     */
    private var url = ""
    private var isFromPush = false
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var uri: Uri? = null
    /**
     * A single shared builder; loadUrl sets its options again on every call before building the
     * intent.
     */
    var builder = CustomTabsIntent.Builder()
    /**
     * Stored so that onStart can bind the same connection again.
     */
    private var serviceConnection: CustomTabsServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs binding, so it must follow inflate and setContentView.
        handleEdgeToEdgeForOS15Above()
        // The two push handlers run before the rest of setup, so any activity or tab they start
        // opens while this screen is still being built underneath.
        handleBackgroundNotification()
        handlePushNotificationUsingCustomTabs()
        // Kept so the first analytics ping after a re-creation is skipped.
        mSavedInstanceState = savedInstanceState
        HealthToolUtils.getSoftwareVersion(applicationContext)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Locks the screen to portrait when the portrait_only resource is true for the current
        // configuration.
        if (this.resources.getBoolean(R.bool.portrait_only)) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Used later by the search click, the login receivers and topic subscription.
        platformRouteDispatcher = PlatformRouteDispatcher(this)
        // A channel with this id is created again on each onCreate; the system only updates the
        // name and description of a channel that already exists.
        createDefaultNotificationChannel()
        mAppSettingsHelper = AppSettingsHelper(this)
        // Non-null right after construction, so the !! cannot fail here.
        mAppSettingsHelper!!.updateDeviceIdSetting()
        OmnitureData(applicationContext)
        homeFragment = HomeFragment.newInstance()
        // replace() drops any fragment already in the container, including one restored from saved
        // state, so only the new instance stays.
        if (homeFragment != null) supportFragmentManager.beginTransaction()
            .replace(R.id.home_content_fragment, homeFragment!!).commit()
        setUpDrawerLayout()
        setUpSearch()
        // The two login checks ask different sources: Settings.isLoggedIn leads to
        // saveDataToPapix, and LogInManager.isUserLoggedIn leads to the merges. Both, one or
        // neither may run.
        if (Settings.singleton(this).isLoggedIn) {
            if (mMigrationManager == null) mMigrationManager = PapiToPapixMigrationManager()
            mMigrationManager!!.saveDataToPapix(applicationContext)
        }
        if (LogInManager.isUserLoggedIn(this)) {
            SavedPapixManager.getInstance().mergeData(
                applicationContext
            )
            RxCouponPapixManager.getInstance().mergeData(
                applicationContext
            )
            // The subscription lookup runs only when no reg id is stored yet.
            if (StringExtensions.isNullOrEmpty(SavedDataHandler.getRegId(this))) getRegIdForLoggedInUsers()
            LogInManager.updatePersonFields(this)
        }
        // Starts lifecycle data collection with an empty context-data map.
        Config.collectLifecycleData(this, HashMap<String, Any>())
        // On the first launch this does nothing, and the disclaimer's OK button logs the session
        // instead.
        fireEventsOnEveryLaunchAfterAcceptingDisclaimerOnFirstLaunch()
    }

    /**
     *  On API 35+ enables edge-to-edge with a dark status bar and lets the
     *  bottom bar and the navigation drawer adjust to the system bars.
     */
    private fun handleEdgeToEdgeForOS15Above() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
            handleEdgeToEdge(binding.bottomBarHome.root)
            handleEdgeToEdge(binding.navView, 2)
        }
    }


    /**
     * Logs the session only when the disclaimer was accepted on an earlier launch.
     */
    private fun fireEventsOnEveryLaunchAfterAcceptingDisclaimerOnFirstLaunch() {
        if (!Settings.singleton(applicationContext).isFirstAppLaunch) saveFirebaseSessionProperty()
    }

    // Firebase event used to profile sessions
    private fun saveFirebaseSessionProperty() {
        // The event name is built before updateSession runs, so it reflects the session state
        // before that update.
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseProfileSession.getFirebaseSessionForSessionCountEvent(
                this
            ), null
        )
        FirebaseProfileSession.updateSession(this)
    }

    /**
     * Reads push extras from the launch intent. A non-empty deep link starts
     * SimulLyticsPushHandlerActivity with the link and its id, and a non-empty reminder-update
     * value starts ReminderMainActivity. The checks are independent, so one intent can start both
     * activities.
     */
    private fun handleBackgroundNotification() {
        if (intent != null) {
            PlatformRouteDispatcher(this)
            val deepLink = intent.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_KEY)
            val linkId = intent.getStringExtra(NotificationConstants.PUSH_DEEP_LINK_ID)
            val bundle = intent.extras
            // A missing extras bundle gives null, which the empty check treats like an empty
            // string.
            val mrUpdate = bundle?.getString(NotificationConstants.PUSH_MR_PAPIX_UPDATE)
            if (!StringExtensions.isNullOrEmpty(deepLink)) {
                // This local intent shadows the activity's intent inside the block.
                val intent = Intent(this, SimulLyticsPushHandlerActivity::class.java).apply {
                    putExtra(NotificationConstants.PUSH_DEEP_LINK_KEY, deepLink)
                    putExtra(NotificationConstants.PUSH_DEEP_LINK_ID, linkId)
                }
                startActivity(intent)
            }
            if (!StringExtensions.isNullOrEmpty(mrUpdate)) {
                val medRemIntent = Intent(this, ReminderMainActivity::class.java)
                startActivity(medRemIntent)
            }
        }
    }

    /**
     * Acts only when push_is_deep_link is true. A missing URL extra becomes "". The link is
     * normalised, the browser service is bound, and the tab is launched straight away, without
     * waiting for the asynchronous connection callback.
     */
    private fun handlePushNotificationUsingCustomTabs() {
        if (intent != null) {
            url = intent.getStringExtra("BUNDLE_WEB_VIEW_URL").orEmpty()
            if (intent.getBooleanExtra("push_is_deep_link", false)) {
                isFromPush = true
            }
            if (isFromPush) {
                // url is never null here, so secureUrlLink returns a string, and toString cannot
                // produce "null".
                url = secureUrlLink(url).toString()
                uri = url.toUri()
                startCustomTabsServiceConnection()
                loadUrl()
            }
        }
    }

    /**
     * When the service connects, the callback stores the client, warms up the browser, opens a
     * session with RabbitCallback and hints the URL for prefetch. The bind targets the browser
     * package named in the call, and its boolean result is ignored, so nothing happens when that
     * package cannot be bound.
     */
    private fun startCustomTabsServiceConnection() {
        val connection: CustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, mClient: CustomTabsClient) {
                Log.d("Service", "Connected")
                client = mClient
                // Zero means no warmup flags are passed.
                client?.warmup(0)
                val callback = RabbitCallback()
                session = client?.newSession(callback)
                session?.mayLaunchUrl(url.toUri(), null, null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Log.d("Service", "Disconnected")
            }
        }
        serviceConnection = connection
        CustomTabsClient.bindCustomTabsService(applicationContext, "com.android.chrome", connection)
    }

    /**
     * Shows the page title, offers sharing, hides the URL bar on scroll and sets slide animations.
     * When uri is null, nothing is launched.
     */
    private fun loadUrl() {
        builder.setShowTitle(true)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
        builder.setStartAnimations(this, R.anim.push_right_in, R.anim.push_left_out)
        // The exit animations reverse the enter pair, so closing the tab slides back the other
        // way.
        builder.setExitAnimations(this, R.anim.push_left_in, R.anim.push_right_out)
        builder.setUrlBarHidingEnabled(true)
        val customTabsIntent = builder.build()
        uri?.let { customTabsIntent.launchUrl(this, it) }
    }

    /**
     * Binds the stored connection again on each start of a push-launched instance;
     * serviceConnection stays null when no push link was handled.
     */
    override fun onStart() {
        super.onStart()
        if (isFromPush) {
            serviceConnection?.let {
                CustomTabsClient.bindCustomTabsService(
                    applicationContext,
                    "com.android.chrome",
                    it
                )
            }
        }
    }

    private fun createDefaultNotificationChannel() {
        // The service cast is safe, because NOTIFICATION_SERVICE always returns a
        // NotificationManager.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val defaultChannel = NotificationChannel(
            "com_appboy_default_notification_channel",
            "miscellaneous",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        defaultChannel.description = "BelteNex"
        notificationManager.createNotificationChannel(defaultChannel)
    }

    /**
     * With the drawer open, back only closes it. Otherwise finishAffinity finishes this activity
     * and every activity below it in the task that shares its affinity, so the app leaves instead
     * of returning to an earlier screen. Exceptions are only logged.
     */
    override fun onBackPressed() {
        try {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            else finishAffinity()
        } catch (e: IllegalArgumentException) {
            Trace.e(TAG, e.message)
        } catch (e: Exception) {
            Trace.e(TAG, e.message)
        }
    }

    private fun setUpSearch() {
        // The click starts HomeSearchActivity with a scene transition. The tapped view is the
        // shared element under SEARCH_TRANSACTION, so the target view must use that same
        // transition name for the animation to match.
        binding.searchBoxTextView.setOnClickListener {
            platformRouteDispatcher?.routeEvent("wbmd_home_search_click")
            val searchActivityIntent = Intent(this, HomeSearchActivity::class.java)
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    it,
                    SEARCH_TRANSACTION
                )
            this.startActivity(searchActivityIntent, options.toBundle())
        }
    }

    /**
     * Picks the badged or plain Saved icon from the stored new-items flag. It relies on
     * mBottomNavigationView from the base class, which setUpBottomNavigation assigns on every
     * resume, and it is also called from checkForItemsUpdateReceiver.
     */
    fun setBottomNavSavedIconBadge() {
        val hasNew = SharedPreferenceManager.getUserHaveNewOverallsItems(this)
        val savedBottomNavItem: MenuItem? = mBottomNavigationView.menu.findItem(R.id.action_saved)
        savedBottomNavItem?.apply {
            if (hasNew) {
                setIcon(R.drawable.ic_bottom_nav_profile_border_badge)
                // Clearing the tint list keeps the badge drawable's own colours instead of tinting
                // them.
                mBottomNavigationView.itemIconTintList = null
            } else {
                setIcon(R.drawable.ic_bottom_nav_profile_border)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Must run on every resume so that mHasBeenDisplayed is set after the first one.
        handleCrossfadeTransition()

        if (LogInManager.isUserLoggedIn(this)) {
            val userId = SavedDataHandler.getSavedUserId(this)
            // Requests the profile only for a signed-in user with no stored id. The answer comes
            // back to onResponseReceived or onResponseFailed, so each resume retries until an id
            // is saved.
            if (userId.isNullOrEmpty()) RequestSender.requestUserProfile(
                this,
                SavedDataHandler.getSavedToken(this).accessToken, this
            )
        }
        homeFragment?.handleScreenings()

        val m_settings = Settings.singleton(applicationContext)

        // Scans the deferred Omniture data for wapp.mmodule set to reg-login-success or
        // reg-success, ignoring case. For example, {"wapp.mmodule": "reg-success"} sets
        // regSuccess, and the ping then goes to the lower-cased settings page name instead of
        // home.
        var regSuccess: String? = ""
        val deferredDataMap = WBMDOmnitureManager.mDefferedData
        for ((key, value) in deferredDataMap) {
            if (key.equals("wapp.mmodule", ignoreCase = true) &&
                (value.equals("reg-login-success", ignoreCase = true) || value.equals("reg-success", ignoreCase = true))
            ) {
                regSuccess = value
            }
        }
        if (regSuccess?.isNotEmpty() == true) {
            sendOmniturePing(getString(R.string.settings).lowercase(), "home")
        } else {
            // After the disclaimer has been accepted once, a normal home ping is sent. Otherwise
            // the disclaimer flow below runs.
            if (!m_settings.isFirstAppLaunch) sendOmniturePing(
                getString(R.string.home_screen),
                "home"
            )
            else {
                // The dialog cannot be cancelled. The first-launch flag is saved only in the OK
                // handler, so if onPause dismisses the dialog, the next onResume shows it again.
                sendOmniturePing("home-screen/disclaimer", "home")
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setMessage(this@HomeActivity.resources.getString(R.string.app_disclaimer))
                builder.setTitle(
                    this@HomeActivity.resources.getString(
                        R.string.app_disclaimer_title
                    )
                )
                builder.setPositiveButton(R.string.ok) { dialog, _ ->
                    try {
                        dialog.dismiss()
                        sendOmniturePing(getString(R.string.home_screen), "home")
                        platformRouteDispatcher?.routeEvent("disclaimer_accept")
                        m_settings.saveOnFirstAppLaunch()
                        saveFirebaseSessionProperty()
                    } catch (e: IllegalArgumentException) {
                        Trace.e(TAG, e.message)
                    } catch (e: Exception) {
                        Trace.e(TAG, e.message)
                    }
                }
                mDisclaimerDialog = builder.show()
                // This runs whenever the disclaimer is shown, whether or not it is accepted.
                m_settings.initializeNotificationPref()

                Trace.d("appboy", "setCustomUserAttribute : in HomeActivity")
                // The three attributes are set to true only when notifications are currently
                // allowed for the app.
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    setAllAppboyAttributesToEnabled()
                }
            }
        }
        // Called on every resume; the null checks inside keep each receiver registered once.
        registerReceiversForLogin()
        // Refreshes the sign-in/sign-out title in case the login state changed while another
        // screen was in front.
        configurePinAndLoginMenuItems()
        Analytics.notifyEnterForeground()
        // Rebuilds the bottom navigation and checks Home again each time the screen returns.
        setUpBottomNavigation()
        setBottomNavSavedIconBadge()
    }

    private fun setAllAppboyAttributesToEnabled(){
        Trace.d(this::class.java.simpleName,"setting appboy attributes.")
        setAppboyCustomAttributes("breaking_news_enabled",true)
        setAppboyCustomAttributes("top_stories_enabled",true)
        setAppboyCustomAttributes("recommended_news_enabled",true)
    }

    /**
     * Builds a fresh PlatformRouteDispatcher on each call instead of using the field, then routes
     * one boolean user attribute.
     */
    private fun setAppboyCustomAttributes(key:String,value: Boolean) {
        val platformRouteDispatcher = PlatformRouteDispatcher(this)
        platformRouteDispatcher.routeUserAttribute(
            key,
            value
        )
        Trace.d("appboy","setCustomUserAttribute : $key : $value in HomeActivity")
    }


    /**
     * The first resume after creation keeps the default transition and marks the screen as shown.
     * Later resumes, when the user returns from other screens, use the fade animations.
     * Re-creating the activity resets this.
     */
    private fun handleCrossfadeTransition() {
        if (mHasBeenDisplayed) {
            overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav)
        } else {
            mHasBeenDisplayed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the disclaimer so its window is not left attached while the activity is
        // paused.
        if (mDisclaimerDialog != null) mDisclaimerDialog!!.dismiss()
        // Pairs with notifyEnterForeground in onResume.
        Analytics.notifyExitForeground()
    }

    private fun setUpBottomNavigation() {
        mBottomNavigationView = binding.bottomBarHome.mainBottomNavigation
        mBottomNavigationView.menu.findItem(R.id.action_home).isChecked = true
        // The listener returns true for every item, so whichever item is tapped is shown as
        // selected. Directory and Saved taps are handled in the base class.
        mBottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_lhd -> handleDirectoryClick(this)
                R.id.action_home -> sendOmniturePing(getString(R.string.home_screen), "home")
                R.id.action_saved -> handleOnSavedClick(this)
            }
            true
        }
    }

    /**
     * Does nothing when mSavedInstanceState is set, and clears it at the end either way, so only
     * the first call after a re-creation is skipped. The search flags are read and then reset, so
     * a search term is attached at most once. The term goes in only when it is non-empty and the
     * last page was not search/index. For example, a last page of "home-screen/" becomes
     * "home-screen" in the module; with no last page, no module is sent.
     */
    fun sendOmniturePing(page: String, section: String) {
        if (mSavedInstanceState == null) {
            val lastSentPageName = WBMDOmnitureManager.shared.lastSentPage
            val m_props = HashMap<String, String?>()
            val isFromSearch = SharedPreferenceManager.isFromSearch(applicationContext)
            val searchText = SharedPreferenceManager.getSearchText(applicationContext)
            SharedPreferenceManager.setSearchText("", applicationContext)
            SharedPreferenceManager.setIsFromSearch(false, applicationContext)
            var searchKey: String? = null
            if (isFromSearch) {
                if (searchText.isNotEmpty()) {
                    if (lastSentPageName != "search/index") {
                        searchKey = "search-term"
                        m_props["wapp.query"] = searchText
                    }
                }
            }
            m_props["wapp.section"] = section
            var m_lastPageName: String? = lastSentPageName

            /* check if page has trailing slash */if (!StringExtensions.isNullOrEmpty(m_lastPageName)) {
                // The string is known to be non-empty at this point, so taking its last character
                // cannot go out of range.
                val lastIndex = m_lastPageName!!.substring(m_lastPageName.length - 1)
                if (lastIndex == "/") {
                    m_lastPageName = m_lastPageName.substring(0, m_lastPageName.length - 1)
                }
            }
            if (!StringExtensions.isNullOrEmpty(m_lastPageName)) {
                WBMDOmnitureManager.sendPageView(
                    page,
                    m_props,
                    WBMDOmnitureModule(searchKey, null, m_lastPageName)
                )
            } else {
                WBMDOmnitureManager.sendPageView(page, m_props, null)
            }
        }
        mSavedInstanceState = null
    }

    /**
     * Sends a module action named linkText. The page name is the fixed site prefix, then the last
     * sent page, then a trailing slash; for example, a last page of "home" ends in "/home/".
     */
    private fun sendOmnitureAction(linkText: String) {
        val properties = HashMap<String, String>()
        properties.put(
            "&&pageName",
            "beltenex.com/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        )
        val module = WBMDOmnitureModule(
            linkText, null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        module.setProperties(properties)
        WBMDOmnitureManager.sendModuleAction(module)
    }

    private fun setUpDrawerLayout() {
        // Must run first, because it assigns mLoginLogoutMenuItem and retitles it.
        configureMenuItems()
        // The search bar is passed in the toggle's toolbar slot, so the drawer indicator lives
        // there. Closing the drawer sends a home ping in section ntc, and opening it sends a
        // settings ping.
        val toggle = object : ActionBarDrawerToggle(
            this@HomeActivity,
            binding.drawerLayout,
            binding.searchTextView,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                sendOmniturePing(getString(R.string.home_screen), "ntc")
                Trace.d("drawer", "Drawer opened")
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                sendOmniturePing("settings", "settings")
                Trace.d("drawer", "Drawer closed")
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        // Matches the indicator to the drawer's current open or closed state.
        toggle.syncState()
    }

    /**
     * Makes this activity the click listener for every drawer item and always hides the debug and
     * environment-switcher items. The sign-in/sign-out item is then looked up, kept in the field
     * and given its current title.
     */
    private fun configureMenuItems() {
        val menu = binding.navView.menu
        val menuSize = menu.size()
        for (i in 0 until menuSize) {
            val menuItem = menu.getItem(i)
            menuItem.setOnMenuItemClickListener(this)
            when (menuItem.itemId) {
                R.id.settings_menu_debug, R.id.settings_menu_env_switcher -> menuItem.isVisible =
                    false
            }
        }
        mLoginLogoutMenuItem = menu.findItem(R.id.settings_menu_sign_in_sign_out)
            .setOnMenuItemClickListener(this)
        configurePinAndLoginMenuItems()
    }

    private fun configurePinAndLoginMenuItems() {
        mLoginLogoutMenuItem.title = loginLogOutText
    }

    /**
     * Worked out again on each read from the current login state.
     */
    private val loginLogOutText: String
        get() = if (LogInManager.isUserLoggedIn(this)) resources.getString(R.string.action_signout) else resources.getString(
            R.string.home_menu_register_signin
        )

    /**
     * Returning true consumes the click for each known id. Any other id returns false, so default
     * menu handling can continue.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settings_menu_about -> {
                handleAboutClick()
                true
            }
            R.id.settings_menu_privacy_and_legal -> {
                handlePrivacyAndLegalClick()
                true
            }
            R.id.settings_menu_sign_in_sign_out-> {
                handleOnSignInSignOutClicked()
                true
            }
            R.id.settings_menu_debug -> {
                handleDebugClick("Debug")
                true
            }
            R.id.settings_menu_env_switcher -> {
                handleDebugClick("Env")
                true
            }
            R.id.settings_menu_feedback -> {
                handleFeedBackClick()
                true
            }
            R.id.settings_menu_newsletter -> {
                handleNewsLetterClick()
                true
            }
            R.id.settings_menu_notifications -> {
                handleNotificationsClick()
                true
            }
            R.id.settings_menu_podcast -> {
                handlePodcastClick()
                true
            }
            R.id.settings_menu_rate_and_review -> {
                handleRateClick()
                true
            }
            R.id.settings_menu_tell_a_friend -> {
                handleTellAFriendClick()
                true
            }
            R.id.settings_menu_other_beltenex_apps -> {
                handleOtherClick()
                true
            }
            R.id.settings_menu_about_webmdrx -> {
                handleAboutRxClick()
                true
            }

            else -> false
        }
    }

    private fun handlePrivacyAndLegalClick() {
        val privacyAndLegalIntent = Intent(this, PrivacyAndLegalActivity::class.java)
        startActivity(privacyAndLegalIntent)
    }

    private fun handleDebugClick(from: String) {
        val debugIntent = Intent(this, DebugSettingsActivity::class.java)
        debugIntent.putExtra("From", from)
        startActivity(debugIntent)
    }

    private fun handleNotificationsClick() {
        val notificationsActivity = Intent(this, NotificationsActivity::class.java)
        startActivity(notificationsActivity)
    }

    private fun handleNewsLetterClick() {
        val intent = Intent(this, NewsLetterActivity::class.java)
        intent.putExtra("from_settings_menu", true)
        startActivity(intent)
    }

    private fun handleFeedBackClick() {
        // Opens the feedback mail composer with the fixed support recipient.
        launchGmail(this, "android@publisher.example")
    }

    /**
     * The market scheme needs a store app. Without one, startActivity throws
     * ActivityNotFoundException, and a toast is shown instead.
     */
    private fun handleRateClick() {
        val intentRate = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.beltenex.android")
        )
        try {
            startActivity(intentRate)
        } catch (activityNotFound: ActivityNotFoundException) {
            Toast.makeText(
                this@HomeActivity,
                " unable to find market app",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun handleTellAFriendClick() {
        launchTellAFriend(this)
    }

    private fun handleOtherClick() {
        // Both this and handleAboutClick open InformationWebViewActivity, passing the page as the
        // intent data with header and section extras. About loads a page bundled in the app's
        // assets.
        val intent = makeWebIntent("https://www.m.publisher.example/mobile")
        intent.putExtra("header", "BelteNex Apps")
        intent.putExtra("section", "settings")
        startActivity(intent)
    }

    private fun handleAboutClick() {
        val intent = makeWebIntent("file:///android_asset/about.html")
        intent.putExtra("header", "About BelteNex")
        intent.putExtra("section", "settings")
        startActivity(intent)
    }

    private fun handleAboutRxClick() {
        val aboutRxIntent = Intent(this, AboutRxHostActivity::class.java)
        startActivity(aboutRxIntent)
    }

    private fun handlePodcastClick() {
        val intent = makeWebIntent("https://www.publisher.example/podcasts")
        intent.putExtra("header", getString(R.string.podcasts_label))
        startActivity(intent)
    }

    /**
     * The login state is read at tap time and acted on 200 ms later through the drawer's handler,
     * so a change inside that window does not change which branch runs.
     */
    private fun handleOnSignInSignOutClicked() {
        val isUserLoggedIn = LogInManager.isUserLoggedIn(this)
        binding.drawerLayout.postDelayed({ handleRegisterButtonClick(isUserLoggedIn) }, 200)
    }

    /**
     * A signed-in user gets the sign-out confirmation dialog. Anyone else is recorded as coming
     * from settings and sent to RegisterActivity with the sign-in button extra.
     */
    private fun handleRegisterButtonClick(isUserLoggedIn: Boolean) {
        if (isUserLoggedIn) {
            val alertDialog = DialogUtil.showSignOutAlert(this)
            alertDialog.show()
        } else {
            OmnitureLinkRepo.saveRegLink("settings")
            val registerIntent = Intent(this, RegisterActivity::class.java)
            registerIntent.putExtra(getString(R.string.hasSignInButton), true)
            startActivity(registerIntent)
        }
    }

    /**
     * Carries the target as the intent data; callers add header and section extras.
     */
    private fun makeWebIntent(url: String): Intent {
        val intent = Intent(this, InformationWebViewActivity::class.java)
        intent.setData(url.toUri())
        return intent
    }

    private fun launchTellAFriend(context: Context?) {
        //Create the send intent
        val shareIntent = Intent(Intent.ACTION_SEND)

        //Set the MIME type
        shareIntent.setType("plain/text")
        // Html.fromHtml turns the body into styled text, so the <br/> tags become line breaks.
        // With a null context nothing is started.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "I Recommend BelteNex!")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, Html.fromHtml(
                "Hi... Take a minute and check out the BelteNex app, I think you'll like it.<br/><br/>" +
                        "Get BelteNex on your Android device for free by visiting, http://market.android.com/details?id=com.beltenex.android"
            )
        )
        context?.startActivity(Intent.createChooser(shareIntent, "Send mail..."))
    }

    /**
     * A null recipient leaves EXTRA_EMAIL unset. The software version appears in both the subject
     * and the body.
     */
    private fun launchGmail(context: Context?, recipient: String?) {
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)

        //Set the MIME type
        emailIntent.setType("plain/text")

        //Set the recipient email address
        if (recipient != null) emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))

        //Set the subject
        val subject = String.format(
            "Android Feedback: BelteNex V-%s",
            HealthToolUtils.getSoftwareVersion(context)
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        //Set the message body
        val text = String.format(
            "<br/><br/><br/><br/>--------------------------------------<br/>Android &gt; BelteNex version %s",
            HealthToolUtils.getSoftwareVersion(context)
        )
        // Html.fromHtml turns the <br/> runs into line breaks and &gt; into ">". The result is
        // blank lines above a separator, followed by the app version, which also appears in the
        // subject.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text))

        context?.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    /**
     * Asks an activity-scoped NewsLetterViewModel to load all of the user's subscriptions;
     * onCreate calls this only when no reg id is stored.
     */
    private fun getRegIdForLoggedInUsers() {
        val newsLetterViewModel = ViewModelProvider(this)[NewsLetterViewModel::class.java]
        newsLetterViewModel.getAllUserSubscriptions(this)
    }

    /**
     * The nullable receivers are unregistered only if they were created. The last two are non-null
     * fields and are always passed, because LocalBroadcastManager ignores a receiver that is not
     * registered.
     */
    private fun unregisterReceivers() {
        if (mLoginReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mLoginReceiver!!)
        if (mLogoutReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mLogoutReceiver!!)
        if (mSaveRxCouponReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mSaveRxCouponReceiver!!)
        if (mIsRxCouponSavedReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mIsRxCouponSavedReceiver)
        if (mRxCouponFetchedReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mRxCouponFetchedReceiver!!)
        if (checkForItemsUpdateReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(checkForItemsUpdateReceiver)

        Trace.d("saved:", "HomeSavedActivity unregister receivers")
    }

    /**
     * Answers a check request for an RxCoupon in extra_data_for_saving by broadcasting
     * did_data_save with whether that coupon is already saved. The request must carry the coupon,
     * or the !! throws.
     */
    private val mIsRxCouponSavedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("_TAG", "mIsRxCouponSavedReceiver onReceive: ")
            val coupon = intent.getParcelableExtra<RxCoupon>("extra_data_for_saving")
            val isSaved = RxCouponPapixManager.getInstance().isSaved(
                coupon!!, this@HomeActivity
            )
            Trace.d("saved:", "isSavedReceiver onReceive - is saved = $isSaved")
            val didSaveBroadcast = Intent(
                this@HomeActivity.resources
                    .getString(R.string.broadcast_event_did_data_save)
            )
            didSaveBroadcast.putExtra("extra_is_data_saved", isSaved)
            LocalBroadcastManager.getInstance(this@HomeActivity.applicationContext)
                .sendBroadcast(didSaveBroadcast)
        }
    }
    /**
     * When a has_new_items_event broadcast sets the NEW_ITEM_BOOL extra, the Saved badge is
     * refreshed before the base receiver's handling runs.
     */
    private val checkForItemsUpdateReceiver: CheckForItemsUpdateReceiver =
        object : CheckForItemsUpdateReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val hasNewItems = intent.getBooleanExtra(NEW_ITEM_BOOL, false)
                if (hasNewItems) {
                    setBottomNavSavedIconBadge()
                }
                super.onReceive(context, intent)
            }
        }

    /**
     * These receivers stay registered from the first resume until onDestroy, so they also fire
     * while the activity is paused or stopped.
     */
    private fun registerReceiversForLogin() {
        if (mLoginReceiver == null) {
            Trace.d("saved:", "HomeActivity , register NEW receiver for login ")
            mLoginReceiver = LoginReceiver(object : ILoginCallback {
                override fun onLoggedIn(context: Context, data: Intent) {
                    Trace.d("saved:", "HomeActivity , onLoggedIn " + context)
                    // Subscribes to a topic made of the stored user id plus the reminder topic
                    // suffix, but only when an id exists.
                    if (SavedDataHandler.getSavedUserId(context).isNotEmpty()) {
                        val platformRouteDispatcher = platformRouteDispatcher
                        platformRouteDispatcher?.subscribeToTopic(
                            (SavedDataHandler.getSavedUserId(
                                context
                            )
                                    + getString(R.string.med_rem_topic_id))
                        )
                    }
                    mLoginLogoutMenuItem.title = resources.getText(R.string.action_signout)
                    SavedDataHandler.saveSessionScreening(this@HomeActivity)

                    // Sync all maintrack data of logged-in user immediately with Papi
                    syncTrackSymptomPapiData()

                    if (mMigrationManager == null) {
                        mMigrationManager = PapiToPapixMigrationManager()
                    }

                    // Checks the migration. On success the user is signed out through
                    // UserEvents.signOut; on failure only a log line is written.
                    mMigrationManager?.verifyPapiToPapixMigration(
                        this@HomeActivity,
                        object : IPapiToPapixMigrationCallback {
                            override fun onMigrationVerified() {
                                Trace.d(
                                    "saved:",
                                    "Migration of Papi to Papix data successful, sign out user from old Papi"
                                )
                                UserEvents.signOut(this@HomeActivity, null)
                            }

                            override fun onMigrationFailed() {
                                Trace.d(
                                    "saved:",
                                    "Migration of Papi to Papix data failed, do not sign out user from old Papi"
                                )
                            }
                        })

                    // postValue queues the update for the main thread, so it can be called from
                    // any thread.
                    viewModel.updateCarousalLiveData.postValue(true)
                }
        }, this)
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mLoginReceiver!!,
                IntentFilter(resources.getString(R.string.broadcast_event_logged_in))
            )
        } else {
            Trace.d(
                "saved:",
                "HomeActivity ,receiver already registered for login in HomeActivity "
            )
        }
        if (mLogoutReceiver == null) {
            // On logout, the reminder topic is unsubscribed before the user id is erased, because
            // the topic name is built from the stored id. Then all saved alarms are deleted and
            // the Firebase session is ended. Only when the callback's context is this activity are
            // the menu title and the fragment's data refreshed.
            mLogoutReceiver = LogoutReceiver(this, object : ILogoutCallback {
                override fun onLoggedOut(context: Context?) {
                    viewModel.updateCarousalLiveData.value = true
                    if (SavedDataHandler.getSavedUserId(context).isNotEmpty()) {
                        val platformRouteDispatcher = platformRouteDispatcher
                        platformRouteDispatcher?.unsubscribeToTopic(
                            (SavedDataHandler.getSavedUserId(
                                context
                            )
                                    + getString(R.string.med_rem_topic_id))
                        )
                    }
                    SavedDataHandler.eraseUserId(context)
                    val alarmsScheduler: ITimeAlarmScheduler = AlarmsTimeScheduler(
                        TrackSymptomAlarmIntentOperations(),
                        AlarmStorage()
                    )
                    alarmsScheduler.deleteAllSavedAlarms(this@HomeActivity)

                    if (context != null) {
                        FirebaseProfileSession.onLogout(context)
                    }
                    if (context is HomeActivity) { // if on HomeActivity reset the login/logout menu item
                        mLoginLogoutMenuItem.title = loginLogOutText
                        // This local shadows the activity's viewModel and holds the
                        // fragment-scoped instance; it stays null when homeFragment is null.
                        var viewModel: HomeFragmentViewModel? = null

                        homeFragment?.let {
                            viewModel = ViewModelProviders.of(it)
                                .get(HomeFragmentViewModel::class.java)
                        }
                        Trace.d(
                            TAG,
                            "Home screen reminders: refresh reminders data called from logout"
                        )
                        viewModel?.refreshRemindersListAsync()
                        viewModel?.removeScreeningCard()
                    }
                }
            })
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mLogoutReceiver!!,
                IntentFilter(resources.getString(R.string.broadcast_event_logged_out))
            )
        }
        if (mSaveRxCouponReceiver == null) {
            // Each callback hops to the UI thread. A save broadcasts did_data_save=true and a
            // new-item flag of true, a removal sends false for both, and an error shows the
            // message as a toast.
            mSaveRxCouponReceiver = SaveRxCouponReceiver(this@HomeActivity, object : OnSavedListener {
                override fun onSaved(result: Long, name: String) {
                    runOnUiThread {
                        Trace.e("onSaved: ", name)
                        val intent = Intent(
                            resources
                                .getString(R.string.broadcast_event_did_data_save)
                        )
                        intent.putExtra("extra_is_data_saved", true)
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(intent)
                        broadcastForNewItemAvailable(applicationContext, true)
                    }
                }

                override fun onError(result: Long, name: String) {
                    runOnUiThread {
                        Toast.makeText(this@HomeActivity, name, Toast.LENGTH_SHORT).show()
                        Trace.e("onError", name)
                    }
                }

                override fun onRemoved(result: Int, name: String) {
                    runOnUiThread {
                        Trace.e("onRemove", name)
                        val intent = Intent(
                            resources
                                .getString(R.string.broadcast_event_did_data_save)
                        )
                        intent.putExtra("extra_is_data_saved", false)
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(intent)
                        broadcastForNewItemAvailable(applicationContext, false)
                    }
                }
            })
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mSaveRxCouponReceiver!!,
                IntentFilter(resources.getString(R.string.broadcast_event_save_data))
            )
        } else {
            Trace.d(
                "saved:",
                "HomeActivity ,mSaveRxCouponReceiver already registered in HomeActivity "
            )
        }
        if (mRxCouponFetchedReceiver == null) {
            // Only logs whether fetching coupons from the server worked.
            mRxCouponFetchedReceiver = RxCouponFetchedFromPapixReceiver(this,
                object : IRxCouponFetchedCallback {
                    override fun onRxCouponFetchedSuccess() {
                        Trace.d("login", "Rx Coupon Fetched success")
                    }

                    override fun onRxCouponFetchedFail(error: String) {
                        Trace.d("login", "Rx Coupon Fetched fail: $error")
                    }
                })
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mRxCouponFetchedReceiver!!,
                IntentFilter(resources.getString(R.string.broadcast_event_rx_coupon_fetched))
            )
        } else {
            Trace.d(
                "saved:",
                "HomeActivity ,receiver already registered for RxCoupon in HomeActivity "
            )
        }
        // Unlike the receivers above, these two fields have no null guard, so any earlier
        // registration is removed first and each stays registered once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mIsRxCouponSavedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkForItemsUpdateReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mIsRxCouponSavedReceiver,
            IntentFilter(resources.getString(R.string.broadcast_event_check_if_is_data_saved))
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            checkForItemsUpdateReceiver,
            IntentFilter("has_new_items_event")
        )
    }

    /**
     * Each step depends on the one before: with no stored token there is no service, no repository
     * and no sync.
     */
    private fun syncTrackSymptomPapiData() {
        val web = SavedDataHandler.getSavedToken(this)
        val papiService: PapiService? =
            web?.let { PapiClient.create(EnvironmentManager.getInstance(this), it.accessToken) }
        val papiRepository = papiService?.let { PapiRepository(it, SchedulerCommonProvider()) }

        papiRepository?.let {
            PapiSync.getInstance().syncTrackSymptomPapi(this, it)
        }
    }


    /**
     * Uses the same action that checkForItemsUpdateReceiver is registered for, with the item name
     * rx_coupon and the isNew flag.
     */
    fun broadcastForNewItemAvailable(context: Context, isNew: Boolean) {
        val intent = Intent("has_new_items_event")
        intent.putExtra("new_item_name", "rx_coupon")
        intent.putExtra("new_item_value", isNew)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onDestroy() {
        // Receivers are removed before the base class tears down.
        unregisterReceivers()
        super.onDestroy()
    }

    override fun onRestart() {
        Trace.d(TAG, "Home screen reminders: onRestart called")
        super.onRestart()
    }

    /**
     * A failure is only logged; the user id stays unset, so the next onResume asks again.
     */
    override fun onResponseFailed(error: VolleyError) {
        Log.e(TAG, "onResponseFailed: $error")
    }

    override fun onResponseReceived(response: JSONObject) {
        Log.d(TAG, "onResponseReceived: $response")
        // Any exception from parsing, including JSONException, is caught and printed here.
        try {
            parseUserIdFromJson(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * optString returns the nested value as text whether it is an object or a string, and the text
     * is then parsed again. For example, data holding {"UserGuid":"g1","Profile":{"UserId":"42"}}
     * saves the guid g1 and subscribes for user 42. A missing data field gives "", and the
     * JSONObject constructor throws on it.
     */
    @Throws(JSONException::class)
    private fun parseUserIdFromJson(parseJsonObject: JSONObject?) {
        if (parseJsonObject != null) {
            val userData = JSONObject(parseJsonObject.optString("data"))
            val userProfile = JSONObject(userData.optString("Profile"))
            val userId = userProfile.optString("UserId")
            val userGuid = userData.optString("UserGuid")
            SavedDataHandler.saveUserGuid(this, userGuid)
            platformSubscribeToTopic(userId)
        }
    }

    /**
     * An empty id does nothing. Otherwise the id is stored and read back to build the topic; for
     * example, 42 becomes 42 followed by the reminder topic suffix.
     */
    private fun platformSubscribeToTopic(userId: String) {
        if (userId.isNotEmpty()) {
            SavedDataHandler.saveUserId(this, userId)

            platformRouteDispatcher?.subscribeToTopic(
                SavedDataHandler.getSavedUserId(
                    this
                ) + getString(R.string.med_rem_topic_id)
            )
        }
    }

    private fun secureUrlLink(url: String?): String? {
        var finalUrl = url
        val pattern = "http"
        when {
            finalUrl != null -> {
                if (finalUrl.isNotEmpty()) {
                    if (!finalUrl.contains(pattern)) { // url doesn't contain a protocol
                        finalUrl = String.format("https://%s", url)
                    } else if (finalUrl.startsWith("http://")) { // check for insecure url
                        finalUrl = finalUrl.replace("http://", "https://")
                    }
                }
            }
        }
        return finalUrl
    }

    /**
     * Only logs navigation and tab-visibility events. It is a nested class, not an inner one, so
     * it holds no reference to the activity.
     */
    class RabbitCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            Log.d("Nav", navigationEvent.toString())
            when (navigationEvent) {
                NAVIGATION_STARTED -> Log.d("Navigation", "Start")
                NAVIGATION_FINISHED -> Log.d("Navigation", "Finished")
                NAVIGATION_FAILED -> Log.d("Navigation", "Failed")
                NAVIGATION_ABORTED -> Log.d("Navigation", "Aborted")
                TAB_SHOWN -> Log.d("Navigation", "Tab Shown")
                TAB_HIDDEN -> Log.d("Navigation", "Tab Hidden")
                else -> Log.d("Navigation", "Else")
            }
        }
    }

    companion object {
        private val TAG = HomeActivity::class.java.simpleName
        /**
         * The shared-element transition name used when opening search.
         */
        private const val SEARCH_TRANSACTION = "search_transition"
    }
}
