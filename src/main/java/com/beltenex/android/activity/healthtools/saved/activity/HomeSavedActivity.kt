/*
 * Runs the profile screen behind the bottom navigation bar. onCreate inflates the binding, sets up
 * the toolbar and finds the tab host fragment declared in the layout. Each onResume refreshes that
 * fragment, rebuilds the bottom bar, and sends analytics pings when no pushed fragment is on the
 * back stack. The first tap on sign-in or sign-out creates and registers local broadcast
 * receivers, whose callbacks swap the toolbar button text and refresh the tab host. onDestroy
 * unregisters whichever receivers exist. Back presses pop pushed fragments first, then route by
 * the screenings and deep-link flags read from the launch intent.
 */
package com.beltenex.android.activity.healthtools.saved.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.beltenex.android.BaseBottomNavActivity
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.saved.callbacks.ILoginCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.ILogoutCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.IPapiToPapixMigrationCallback
import com.beltenex.android.activity.healthtools.saved.callbacks.IRxCouponFetchedCallback
import com.beltenex.android.activity.healthtools.saved.contentmanagers.PapiToPapixMigrationManager
import com.beltenex.android.activity.healthtools.saved.fragments.HomeProfileTabHostFragment
import com.beltenex.android.activity.healthtools.saved.receivers.LoginReceiver
import com.beltenex.android.activity.healthtools.saved.receivers.LogoutReceiver
import com.beltenex.android.activity.healthtools.saved.receivers.RxCouponFetchedFromPapixReceiver
import com.beltenex.android.activity.healthtools.saved.viewmodel.ScreeningsProfileViewModel
import com.beltenex.android.activity.healthtools.screenings.viewmodel.ScreeningsProceduresFactory
import com.beltenex.android.activity.home.HomeActivity
import com.beltenex.android.databinding.ActivityHomeSavedBinding
import com.beltenex.android.user.UserEvents
import com.beltenex.android.util.DialogUtil
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.HashMap

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.ui_controllers.LoginActivity

/**
 * The bottom bar field mBottomNavigationView and the helpers handleEdgeToEdge,
 * handleDirectoryClick, handleHomeClicked and toolbarBackButton come from BaseBottomNavActivity.
 */
class HomeSavedActivity : BaseBottomNavActivity() {

    companion object{

        private const val TAG = "HomeSavedActivity"
    }

    /**
     * Created lazily on first access and scoped to this activity. The factory receives the
     * application context and this activity's fragment manager. isFromScreenings is written in
     * onCreate and read in onBackPressed, and allActiveScreenings is cleared by the logout
     * callback.
     */
    val viewModel: ScreeningsProfileViewModel by viewModels { ScreeningsProceduresFactory(applicationContext, supportFragmentManager) }

    lateinit var binding: ActivityHomeSavedBinding

    /**
     * Stays false unless the launch intent carries "push_is_deep_link"; only onBackPressed reads
     * it, and only when the fragment back stack is empty.
     */
    private var fromDeepLink = false
    /**
     * All three receivers stay null until the first sign-in or sign-out tap; the null checks keep
     * each one registered at most once per activity instance.
     */
    private var mLoginReceiver: LoginReceiver? = null
    private var mLogoutReceiver: LogoutReceiver? = null
    private var mRxCouponFetchedReceiver: RxCouponFetchedFromPapixReceiver? = null
    /**
     * Stays null if the layout container holds anything else, in which case refreshData does
     * nothing and getCurrentTabPosition returns 0.
     */
    private var mProfileTabHostFragment: HomeProfileTabHostFragment? = null
    private var mSavedInstanceState: Bundle? = null

    private var showMenuItem: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding must exist before the edge-to-edge, toolbar and fragment steps below,
        // because all of them read views or fragments from the inflated layout.
        binding = ActivityHomeSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleEdgeToEdgeForOS15Above()

        setToolbar()

        mSavedInstanceState = savedInstanceState
        // Runs after setContentView so the fragment declared in the layout can be looked up by its
        // container id.
        loadFragment()

        //Deeplink flow
        fromDeepLink = intent.getBooleanExtra("push_is_deep_link", false)

        //Screenings
        viewModel.isFromScreenings = intent.getBooleanExtra("is_from_screenings", false)
    }

    /**
     * Uses the fade animations shared with onResume and caches the tab host fragment; the `is`
     * check also rejects a null lookup result.
     */
    private fun loadFragment() {

        // Load the Home Page Fragment
        overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav)
        val fragmentLoaded = supportFragmentManager.findFragmentById(R.id.saved_tab_host_fragment)
        if (fragmentLoaded is HomeProfileTabHostFragment) {
            mProfileTabHostFragment = fragmentLoaded
        }
    }

    private fun setToolbar() {

        // Header
        setSupportActionBar(binding.homeSavedToolbar)
        val titleGeneral = getString(R.string.bottom_nav_menu_profile)
        setToolbarTitle(titleGeneral)

        // Back arrow indicator
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_up_notifications)
        supportActionBar?.setHomeAsUpIndicator(drawable)

        // Reads the login state at click time, so the button behaves correctly even if its label
        // is stale: logged-in users go to editing and others start the sign-in flow.
        binding.action.setOnClickListener {
            if (LogInManager.isUserLoggedIn(this)) {
                startEditProfile()
            } else {
                handleSignInButtonClick()
            }
        }
    }

    /**
     * Shows the Sign in/Edit button only when the title equals the profile menu string; for any
     * other title the button is hidden, though its text is still updated from the current login
     * state.
     */
    fun setToolbarTitle(title: String) {
        // Header
        var signInStringRes = R.string.sign_in
        val isLoggedIn = LogInManager.isUserLoggedIn(this)
        if (isLoggedIn) {
            signInStringRes = R.string.edit
        }

        //Show Edit/SignIn
        binding.action.visibility = if (title == getString(R.string.bottom_nav_menu_profile)) View.VISIBLE else View.GONE
        binding.action.text = getString(signInStringRes)

        //Show Title
        binding.title.text = title
    }

    private fun handleEdgeToEdgeForOS15Above() {
        // Only runs on API 35 and higher; older versions keep the default window insets and status
        // bar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))

            val mainLayout = binding.mainBottomNavigationContainer.root
            handleEdgeToEdge(mainLayout)
        }
    }

    /**
     * Called from every onResume, so it re-checks the saved item and replaces the listener each
     * time the screen returns to the front.
     */
    private fun setUpBottomNavigation() {

        // Loading configured bottomNavigationView
        mBottomNavigationView = binding.mainBottomNavigationContainer.mainBottomNavigation

        // Select Saved When open activity
        val navigationMenu = mBottomNavigationView.menu
        navigationMenu.findItem(R.id.action_saved).isChecked = true

        // Logic to be fired when Click on Bottom Navigation Items
        mBottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_lhd -> {
                    handleDirectoryClick(this)
                }
                R.id.action_home -> {
                    handleHomeClicked(this)
                }
            }
            true
        }

        // Overwrite Bottom Nav Bar Icon
        setBottomNavSavedIconBadge()
    }

    override fun onResume() {

        super.onResume()

        // Applies the same fade transition used in loadFragment when the screen comes back to the
        // front.
        overridePendingTransition(R.anim.fade_in_nav, R.anim.fade_out_nav)

        // Refresh the tab host content
        refreshData()

        // Bottom Nav Bar Init
        setUpBottomNavigation()

        // Zero entries means the tab host itself is visible; when a pushed fragment is on screen
        // at resume, no profile ping or event is sent.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Omniture & Firebase event
            sendOmniturePing()
            sendFirebaseEvent()
        }
    }

    // Send Firebase Event
    private fun sendFirebaseEvent() {
        val eventName = "wbmd_visited_profile"
        val firebaseEventDispatcher = PlatformRouteDispatcher(this)
        firebaseEventDispatcher.routeEvent(eventName)
    }

    /**
     * Picks the saved icon with or without a badge from a shared-preference flag; clearing the
     * tint list in the badge branch lets the badge drawable keep its own colours.
     */
    fun setBottomNavSavedIconBadge(){

        val notificationsFound: Boolean = SharedPreferenceManager.getUserHaveNewOverallsItems(this)

        // Updating saved Icon color
        val savedMenuItem = mBottomNavigationView.menu.findItem(R.id.action_saved)
        savedMenuItem?.let {

            if (notificationsFound) {
                it.setIcon(R.drawable.ic_bottom_nav_profile_filled_badge)
                mBottomNavigationView.itemIconTintList = null
            } else {
                it.setIcon(R.drawable.ic_bottom_nav_profile_filled)
            }
        }

        val symptomCheckerAlertShouldShow: Boolean = SharedPreferenceManager.getSymptomCheckerAlertShouldShow(this)
        val symptomCheckerAlertAlreadyShown: Boolean = SharedPreferenceManager.getSymptomCheckerAlertAlreadyShown(this)
        // Example: if the alert should show and has not been shown yet, the flag is stored as
        // shown and the method calls itself once. The second call reads shown = true, so it does
        // not recurse again, and the icon logic has run twice.
        if(symptomCheckerAlertShouldShow && !symptomCheckerAlertAlreadyShown){
            SharedPreferenceManager.setSymptomCheckerAlertAlreadyShown(this, true)
            setBottomNavSavedIconBadge()
        }
    }

    fun refreshData() {
        mProfileTabHostFragment?.refreshData()
    }

    fun getCurrentTabPosition(): Int {
        // Falls back to tab 0 when the tab host fragment was not found.
        return mProfileTabHostFragment?.lastTabPosition ?: 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // app icon in action bar clicked; go back
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Any item other than android.R.id.home is reported as not handled.
        return false
    }

    /**
     * Called when the edit button is tapped in the header bar
     */
    private fun startEditProfile() {
        val editProfileIntent = Intent(this, EditProfileActivity::class.java)
        startActivity(editProfileIntent)
    }

    override fun onBackPressed() {

        // The count is read before popBackStack, which is queued rather than applied at once, so
        // it still includes the entry being removed.
        val count = supportFragmentManager.backStackEntryCount

        if (count > 0) {

            supportFragmentManager.popBackStack()

            // Example: with 3 entries, one is popped and only refreshData runs. With 1 entry, the
            // toolbar back arrow is turned off, the empty-content layout is shown, the profile
            // ping is resent, and the screen refreshes.
            when (count) {

                // Last fragment popped, back to the tab host
                1 -> {
                    toolbarBackButton(false)
                    mProfileTabHostFragment?.showNoSavedContentLayout()

                    sendOmniturePing()
                }
            }
            // Need to refresh, to show either no content or content (viewpager content)
            refreshData()

        } else {

            // The screenings flag is checked before the deep-link flag, so an intent carrying both
            // restarts the profile instead of going home.
            if(viewModel.isFromScreenings){
                // The new instance is launched without extras, so its isFromScreenings stays false
                // and its next back press at an empty stack finishes it.
                returnToProfile()
            }
            // Opened from a deep link, go to home
            else if(fromDeepLink) {
                returnToHomeActivity()
            } else {
                finish()
            }
        }
    }

    /**
     * Log in the user via the sign-in flow and call back when the [LoginReceiver] gets the
     * broadcast.
     */
    fun handleSignInButtonClick() {
        if (mLoginReceiver == null) {
            //create & register receiver for login
            Trace.d("saved:", "$TAG , register NEW receiver for login ")
            mLoginReceiver = LoginReceiver(object : ILoginCallback{
                override fun onLoggedIn(context: Context, extras: Intent) {
                    // Skips the UI work unless the broadcast's context is this activity type.
                    if (context is HomeSavedActivity) {

                        binding.action.text = getString(R.string.edit)
                        refreshData()

                        // Once the migration is verified, the user is signed out of the old Papi
                        // session; if it fails, the old session is kept and the failure is only
                        // logged.
                        PapiToPapixMigrationManager().verifyPapiToPapixMigration(
                            this@HomeSavedActivity,
                            object : IPapiToPapixMigrationCallback {
                                override fun onMigrationVerified() {
                                    Trace.d("saved:", "Migration of Papi to Papix data successful, sign out user from old Papi")
                                    UserEvents.signOut(this@HomeSavedActivity, null) // Sign out user from old Papi
                                }

                                override fun onMigrationFailed() {
                                    Trace.d("saved:", "Migration of Papi to Papix data failed, do not sign out user from old Papi")
                                }
                            }
                        )
                    }
                }
            }, this)
            // The action string comes from a resource, so it must match the action that the login
            // flow broadcasts.
            LocalBroadcastManager.getInstance(this).registerReceiver(mLoginReceiver!!, IntentFilter(resources.getString(R.string.broadcast_event_logged_in)))
        }

        // Registered only from the sign-in path, so coupon refreshes are received only after the
        // user has tapped sign in at least once.
        if (mRxCouponFetchedReceiver == null) {
            mRxCouponFetchedReceiver = RxCouponFetchedFromPapixReceiver(this, object: IRxCouponFetchedCallback {
                override fun onRxCouponFetchedSuccess() {
                    // Rx Coupon Fetched success
                    Trace.d("login", "Rx Coupon Fetched success")
                    refreshData()
                }

                override fun onRxCouponFetchedFail(error: String) {
                    Trace.d("login", "Rx Coupon Fetched fail: $error")
                }
            })
            LocalBroadcastManager.getInstance(this).registerReceiver(mRxCouponFetchedReceiver!!, IntentFilter(resources.getString(R.string.broadcast_event_rx_coupon_fetched)))
        }

        // Set registration link before starting the login flow
        OmnitureLinkRepo.saveRegLink("profile")

        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Log the user out; the [LogoutReceiver] callback resets the screen and refreshes the data
     */
    fun handleSignOutButtonClick() {
        if (mLogoutReceiver == null) {
            //create & register receiver for logout
            mLogoutReceiver = LogoutReceiver(this, object : ILogoutCallback{
                // Resets the button to Sign in, shows the empty-content layout and clears the
                // active screenings to null before refreshing.
                override fun onLoggedOut(context: Context?) {
                    context?.let {
                        if(it is HomeSavedActivity) {
                            binding.action.text = getString(R.string.sign_in)
                            mProfileTabHostFragment?.showNoSavedContentLayout()
                            viewModel.allActiveScreenings.value = null

                            refreshData()
                        }
                    }
                }
            })
            // Registered before the alert is shown, so the logout broadcast cannot arrive before a
            // listener exists.
            LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver!!, IntentFilter(resources.getString(R.string.broadcast_event_logged_out)))
        }

        //show sign-out alert
        val alert = DialogUtil.showSignOutAlert(this)
        alert.show()
    }

    /**
     * Unregisters the [LoginReceiver], [LogoutReceiver] and [RxCouponFetchedFromPapixReceiver]
     * and removes the local broadcast listeners
     */
    private fun unregisterReceivers(){
        // Only receivers that were actually created are unregistered, so calling this when nothing
        // was tapped is a no-op.
        if(mLoginReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginReceiver!!)
            Trace.d("saved:", "$TAG unregister Login receiver")
        }
        if(mLogoutReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver!!)
            Trace.d("saved:", "$TAG unregister Logout receiver")
        }
        if(mRxCouponFetchedReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRxCouponFetchedReceiver!!)
            Trace.d("saved:", "$TAG unregister Rx coupon fetched receiver")
        }
    }

    override fun onDestroy() {

        // Remove Listeners
        unregisterReceivers()

        super.onDestroy()
    }

    /**
     * Sends the omniture ping for the saved content screen
     */
    fun sendOmniturePing() {

        // Omniture ping
        val contextData = HashMap<String, String>()
        contextData["wapp.section"] = "profile"

        val pageName = "profile"

        // Set the previous section on the trackingInfo
        //note for sake of consistency if last char is '/' removing it.
        var momUrl = WBMDOmnitureManager.shared.lastSentPage
        // The null-or-empty check guards both the !! and the substring; on an empty string, length
        // - 1 would be -1.
        if (!StringExtensions.isNullOrEmpty(momUrl)) {
            // Removes a single trailing slash: "a/b/" becomes "a/b", while "a//" becomes "a/".
            if (momUrl!!.substring(momUrl.length - 1, momUrl.length) == "/") {
                momUrl = momUrl.substring(0, momUrl.length - 1)
            }
        }

        // Set the last sent page on the tracking module
        val trackingInfo = WBMDOmnitureModule(null, null, momUrl)
        WBMDOmnitureManager.sendPageView(pageName, contextData, trackingInfo)
    }

    private fun returnToHomeActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        // Finishing after the launch means back from HomeActivity does not return to this screen.
        finish()
    }

    private fun returnToProfile() {
        val intent = Intent(this, HomeSavedActivity::class.java)
        startActivity(intent)
        finish()
    }
}
