/*
 * Shows the medication reminder times scheduled for one chosen day, with a horizontal date strip,
 * a sign-in banner and a bottom ad. In onCreate the database helper, view model, views, list
 * adapter and calendar are built in a fixed order, and then the view model's LiveData is observed.
 * Each emission, each date picked in the calendar and each onResume goes through
 * refreshRemindersList. That method reads active times from ReminderSQLHelper for the shared
 * mSelectedDate and fills ScheduledAdapter. The same shared Calendar also feeds the today button,
 * the title text and the extras passed to the search and viewer screens.
 */
package com.beltenex.wbmdrxreminders.activity

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adobe.mobile.Config
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.AdContainerViewBinder
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.adapter.ScheduledAdapter
import com.beltenex.wbmdrxreminders.ads.AdParams
import com.beltenex.wbmdrxreminders.databinding.ActivityReminderMainBinding
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.PermissionsHelper
import com.beltenex.wbmdrxreminders.util.ReminderFilter
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.ReminderMainViewModel
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener
import java.util.Calendar

class ReminderMainActivity : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate; setCalendarVisible and setImageVisible read it, so neither
     * may run before onCreate.
     */
    private lateinit var binding: ActivityReminderMainBinding
    private var loginReminderLayout: LinearLayout? = null
    private var mDateTitleText: TextView? = null
    private var addReminderLayout: View? = null
    /**
     * Read from the "isFromProfile" extra; it decides what back does and is passed on to the
     * reminder viewer.
     */
    private var isFromProfileScreen = false
    private var mScheduledReminderRecyclerView: RecyclerView? = null
    private var mAdapter: ScheduledAdapter? = null
    /**
     * A single Calendar that is shared by the whole screen. refreshRemindersList overwrites its
     * millis instead of replacing it, so every reader sees the last chosen day. It starts at the
     * current time in onCreate.
     */
    private var mSelectedDate: Calendar? = null
    private var mAdView: FrameLayout? = null
    /**
     * Fetched through getInstance in onCreate and closed in onDestroy and in returnToHomeActivity.
     */
    private var sqlHelper: ReminderSQLHelper? = null
    private var mChannel: NotificationChannel? = null
    private var viewModel: ReminderMainViewModel? = null
    private var mHorizontalCalendar: HorizontalCalendar? = null
    private var bannerTextView: TextView? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so the safe calls skip the today-button toggles
     * made before that.
     */
    private var mMenu: Menu? = null
    private var adLayout: View? = null

    /**
     * The emitted list is not used: each emission only acts as a signal to reload times from
     * sqlHelper for mSelectedDate. Nothing happens while the adapter has not been built yet.
     */
    private val reminderObserver =
        Observer<List<ReminderBundle>> {
            mSelectedDate?.let {
                if (mAdapter != null) {
                    refreshRemindersList(it)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReminderMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Config.setContext(applicationContext)
        isFromProfileScreen = intent.getBooleanExtra("isFromProfile", false)
        createDefaultNotificationChannel()
        sqlHelper = ReminderSQLHelper.getInstance(applicationContext)
        mSelectedDate = Calendar.getInstance()
        // ViewModelProviders.of(this) gives back the same view model across configuration changes,
        // so the LiveData survives a rotation.
        viewModel = ViewModelProviders.of(this).get(ReminderMainViewModel::class.java)
        // setupUI runs before setUpRecyclerView, so the setLoginBanner call inside it sees
        // mAdapter as null and attaches no click listener. onResume calls setLoginBanner again
        // once the adapter exists.
        setupUI()
        setUpActionBar()
        // Depends on sqlHelper being set above; with a null helper no adapter is created and every
        // list refresh is skipped.
        setUpRecyclerView()
        setUpHorizontalCalendar()
        tagAppboyCustomEvent()
        // Uses the activity as lifecycle owner, so the observer only receives updates while the
        // activity is started and is removed when it is destroyed.
        viewModel?.reminderListLiveData?.observe(this, reminderObserver)
    }
    /**
     * From Android 12 (API S) exact alarms need a user grant. Without it a permissions dialog is
     * shown and the add flow does not start. On older versions the transition starts directly.
     */
    private fun checkForAlarmsPermissions() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                startTransition()
            } else {
                val message = getString(R.string.alarms_permissions_message)
                PermissionsHelper.showPermissionsForAlarmsDialog(this, message)
            }
        } else {
            startTransition()
        }
    }
    override fun onStart() {
        super.onStart()
        // The result arrives later through reminderObserver, not through a return value.
        viewModel?.refreshRemindersListAsync()
    }
    private fun tagAppboyCustomEvent() {
        val routeDispatcher = PlatformRouteDispatcher(this)
        routeDispatcher.routeEvent("wbmd_visited_mr")
        Trace.d("appboy", "tagged : wbmd_visited_mr in ReminderMainActivity")
    }
    /**
     * Opens drug search with a shared-element animation from the add button under the name
     * "fab_reminder_transition". If that view is null, nothing starts at all, not even the
     * analytics action.
     */
    private fun startTransition() {
        val intent = Intent(this, DrugSearchActivity::class.java)
        addReminderLayout?.let {
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    it,
                    "fab_reminder_transition"
                )
            // Skips both the launch and the "mr-add" action once the activity is finishing.
            if (!isFinishing) {
                intent.putExtra("selectedDate", mSelectedDate?.timeInMillis)
                startActivity(intent, options.toBundle())
                sendOmnitureAction("mr-add")
            }
        }
    }

    /**
     * Creates the channel with default importance only when the lookup on the notification manager
     * returns null; otherwise it keeps the existing one.
     */
    private fun createDefaultNotificationChannel() {
        // Create channel to show notifications.
        val channelId = "com_appboy_default_notification_channel"
        val channelName = "miscellaneous"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mChannel = notificationManager.getNotificationChannel(channelName)
        if (mChannel == null) {
            mChannel =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = channelName
                }
            // Register the channel with the system.
            mChannel?.let {
                notificationManager.createNotificationChannel(it)
            }
        }
    }

    /**
     * Runs on every return to the screen. It requests a fresh ad, reloads the list and re-checks
     * the sign-in banner so that it hides after a login. It also sends a page view.
     */
    override fun onResume() {
        super.onResume()
        requestAD()
        mSelectedDate?.let {
            if (mAdapter != null) {
                refreshRemindersList(it)
            }
        }
        if (loginReminderLayout != null) {
            setLoginBanner()
        }
        sendOmniturePing()
        // Posting moves the calendar scroll to a later main-thread message, after the resume work
        // now running. The scroll only happens when the selected day is still today.
        val mHandler = Handler(mainLooper)
        mHandler.post {
            if (CalendarUtil.isSameDay(mSelectedDate, Calendar.getInstance())) {
                mHorizontalCalendar?.goToday(true)
            }
        }
    }

    /**
     * The build property joins the version name, so version "5.2" gives "app-medapp_5.2_android".
     * When a previous page name is stored, it is attached to the page view as the module's third
     * argument; otherwise no module is sent.
     */
    private fun sendOmniturePing() {
        val properties = HashMap<String, String>()
        properties["wapp.section"] = "mr"
        properties["wapp.build"] = "app-medapp_" + Util.getVersionName(this) + "_android"
        val lastPage = WBMDOmnitureManager.shared.lastSentPage
        if (!StringExtensions.isNullOrEmpty(lastPage))
            WBMDOmnitureManager.sendPageView(
                "mr",
                properties,
                WBMDOmnitureModule(null, null, lastPage)
            )
        else
            WBMDOmnitureManager.sendPageView("mr", properties, null)
    }

    /**
     * If lastSentPage is null, Kotlin string concatenation writes the literal text "null" into the
     * page name, for example "medapp.example/null/".
     */
    private fun sendOmnitureAction(actionName: String) {
        val properties = HashMap<String, String>()
        properties["wapp.section"] = "mr"
        properties["&&pageName"] = "medapp.example/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        properties["wapp.build"] = "app-medapp_" + Util.getVersionName(this) + "_android"
        val module =
            WBMDOmnitureModule(
                actionName,
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )
        module.setProperties(properties)
        WBMDOmnitureManager.sendModuleAction(module)
    }

    private fun setupUI() {
        mDateTitleText = findViewById(R.id.main_date_title)
        addReminderLayout = findViewById(R.id.main_create_reminder_layout)
        loginReminderLayout = findViewById(R.id.dont_lose_your_reminders_banner)
        mAdView = findViewById(R.id.ad_content_frame)
        // Runs while mAdapter is still null (see onCreate), so here it only sets the banner's
        // visibility.
        setLoginBanner()
        mDateTitleText?.text =
            mSelectedDate?.let {
                CalendarUtil.formatDateTitleString(
                    it
                )
            }
        // Tapping add always goes through the exact-alarm check before navigation.
        addReminderLayout?.setOnClickListener { checkForAlarmsPermissions() }
        adLayout = findViewById(R.id.ad_bottom_layout)
        // The banner text view is resolved with an id from the commons library resources. It stays
        // null when the banner layout is missing, and the later setText calls are then skipped.
        bannerTextView = loginReminderLayout?.findViewById(com.welrafen.wbmdcommons.R.id.banner_text)
    }

    /**
     * Treats the user as signed out when any of the three stored values is missing or empty, and
     * then shows the banner. When all three are present, the banner is hidden. The tap handler is
     * attached only when the adapter already exists.
     */
    private fun setLoginBanner() {
        val sharedPreferences: SharedPreferences = this.applicationContext.getSharedPreferences("beltenex.com.consumerauthentication.SAVEDDATA", Context.MODE_PRIVATE)
        val userName: String? = sharedPreferences.getString("beltenex.com.consumerauthentication.USERNAME", "")
        val password: String? = sharedPreferences.getString("beltenex.com.consumerauthentication.PASSWORD", "")
        val authenticationToken: String? = sharedPreferences.getString("beltenex.com.consumerauthentication.TOKEN", "")
        if (userName.isNullOrEmpty() || password.isNullOrEmpty() || authenticationToken.isNullOrEmpty()){
            loginReminderLayout?.visibility = View.VISIBLE
            mAdapter?.let { adapter ->
                loginReminderLayout?.setOnClickListener {
                    // The adapter's item count picks the deferred analytics label:
                    // "reminders-saved" when the list shows anything, "reminders-not-saved" when
                    // it is empty. The label is recorded before the login screen opens.
                    if (adapter.itemCount > 0) {
                        WBMDOmnitureManager.setDefferedModule(
                            WBMDOmnitureModule(
                                "mr-sign-in",
                                "reminders-saved",
                                WBMDOmnitureManager.shared.lastSentPage
                            )
                        )
                    } else {
                        WBMDOmnitureManager.setDefferedModule(
                            WBMDOmnitureModule(
                                "mr-sign-in",
                                "reminders-not-saved",
                                WBMDOmnitureManager.shared.lastSentPage
                            )
                        )
                    }
                    try {
                        OmnitureLinkRepo.saveRegLink("mr")
                        // The login screen is loaded by class name through reflection. If that
                        // class is absent, the exception is caught and printed and the tap does
                        // nothing more.
                        val launcherActivity: Class<*> =
                            Class.forName("beltenex.com.consumerauthentication.ui_controllers.LoginActivity")
                        val intent = Intent(applicationContext, launcherActivity)
                        intent.putExtra("from_medreminders", true)
                        startActivity(intent)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }else{
            loginReminderLayout?.visibility = View.GONE
        }
    }

    /**
     * Copies the given date's millis into the shared mSelectedDate, filters all active times for
     * that day, sorts them and hands them to the adapter. Callers that pass mSelectedDate itself
     * leave the date unchanged and only reload. The list view is then shown only when the adapter
     * reports at least one item.
     */
    private fun refreshRemindersList(date: Calendar) {
        val showTimes: MutableList<Time> = ArrayList()
        mSelectedDate?.timeInMillis = date.timeInMillis
        showTimes.addAll(
            ReminderFilter.filterTimesForSelectedDate(
                mSelectedDate,
                sqlHelper?.allActiveTimes,
                sqlHelper
            )
        )
        val sortedShowTimes =
            Util.sortRemindersAlphabeticalyAndByTime(
                this,
                showTimes
            )
        mSelectedDate?.let {
            // Looks at all active reminders, not only those due on this day. The calendar
            // therefore stays visible on an empty day as long as any active reminder exists.
            illustrativeImageVisibility()
            mAdapter?.updateAdapter(sortedShowTimes, it)
        }
        mAdapter?.let {
            mScheduledReminderRecyclerView?.visibility =
                if (it.itemCount > 0) View.VISIBLE else View.GONE
        }
    }

    private fun illustrativeImageVisibility() {
        val reminderList = sqlHelper?.allActiveReminders
        // A null reminder list from the helper leaves the current visibility untouched.
        if (reminderList != null) {
            if (reminderList.size>0) setCalendarVisible() else setImageVisible()
        }
    }

    /**
     * The state with reminders: calendar in front, today button shown, dark background, and action
     * bar elevation set to 0 so no shadow is drawn under it.
     */
    private fun setCalendarVisible() {
        binding.calendarView.visibility = View.VISIBLE
        binding.illustrativeImage.visibility = View.GONE
        binding.calendarView.bringToFront()
        bannerTextView?.setText(R.string.dont_lose_your_reminders)
        mMenu?.findItem(R.id.today_button)?.isVisible = true
        binding.scrollView.setBackgroundColor(
            getColor(
                R.color.colorSecondaryDarkRem
            )
        )
        supportActionBar?.elevation = 0f
    }

    /**
     * The state with no active reminders: illustration in front and today button hidden. Elevation
     * is 4dp converted to pixels, so a display with density 2.0 gets 8px.
     */
    private fun setImageVisible() {
        binding.calendarView.visibility = View.GONE
        binding.illustrativeImage.visibility = View.VISIBLE
        binding.illustrativeImage.bringToFront()
        bannerTextView?.setText(R.string.looking_for_your_reminders)
        mMenu?.findItem(R.id.today_button)?.isVisible = false
        binding.scrollView.setBackgroundColor(getColor(R.color.white))
        val four = 4
        supportActionBar?.elevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, four.toFloat(),
                resources.displayMetrics
            )
    }


    protected fun setUpActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Acts only when the calendar exists and the selected day is not already today. It then
        // moves the shared date to now and scrolls the strip to today.
        if (id == R.id.today_button) {
            val now = Calendar.getInstance()
            if (mHorizontalCalendar != null && !CalendarUtil.isSameDay(
                    mSelectedDate,
                    now
                )
            ) {
                mSelectedDate?.timeInMillis = now.timeInMillis
                mHorizontalCalendar?.goToday(true)
            }
        }

        if (id == android.R.id.home) {
            onBackPressed()
        }
        // The super call still runs for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        menuInflater.inflate(R.menu.main_menu, menu)
        // The today button starts hidden; setCalendarVisible shows it only when it runs after this
        // menu exists.
        mMenu?.findItem(R.id.today_button)?.isVisible = false
        return true
    }

    /**
     * Coming from the profile screen only closes this activity. Otherwise it pops a fragment
     * back-stack entry if there is one, and failing that it opens the home screen.
     */
    override fun onBackPressed() {
        if (isFromProfileScreen) {
            finish()
        } else {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStackImmediate()
            } else {
                returnToHomeActivity()
            }
        }
    }

    /**
     * Targets the home activity by explicit package and class name strings, then closes the
     * database before finishing.
     */
    private fun returnToHomeActivity() {
        val intent = Intent()
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
        startActivity(intent)
        sqlHelper?.closeDB()
        finish()
    }

    private fun setUpRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        mScheduledReminderRecyclerView = findViewById(R.id.main_scheduled_list)
        mScheduledReminderRecyclerView?.layoutManager = mLayoutManager
        sqlHelper?.let {
            // The click callback asserts that the reminder is non-null with !!, so a null reminder
            // from the adapter throws NullPointerException.
            mAdapter =
                ScheduledAdapter(
                    { reminder, time ->
                        viewSelectedReminder(reminder!!, time.timeId)
                    }, it
                )
        }
        mScheduledReminderRecyclerView?.adapter = mAdapter
    }


    /**
     * Passes the reminder and drug ids, the chosen time id and the selected day in millis so the
     * viewer can show that single occurrence.
     */
    private fun viewSelectedReminder(reminder: Reminder, timeId: Long?) {
        val intent = Intent(this, ReminderViewerActivity::class.java)
        intent.putExtra("isFromProfile", isFromProfileScreen)
        intent.putExtra("reminderId", reminder.id)
        intent.putExtra("drugId", reminder.drugId)
        intent.putExtra("selectedDate", mSelectedDate?.timeInMillis)
        intent.putExtra("timeId", timeId)
        startActivity(intent)
    }

    /**
     * The strip covers six months before and after today, with seven dates per screen. The bottom
     * line uses the "E" pattern, the short weekday name.
     */
    private fun setUpHorizontalCalendar() {
        val perdiodEnd = Calendar.getInstance()
        perdiodEnd.add(Calendar.MONTH, 6)
        val periodStart = Calendar.getInstance()
        periodStart.add(Calendar.MONTH, -6)
        mHorizontalCalendar =
            HorizontalCalendar.Builder(this, R.id.main_calendar_view)
                .range(periodStart, perdiodEnd)
                .datesNumberOnScreen(
                    7
                )
                .configure()
                .formatBottomText("E")
                .showTopText(false)
                .showBottomText(true)
                .textSize(0f, 16f, 14f)
                .end()
                .defaultSelectedDate(Calendar.getInstance())
                .build()
        mHorizontalCalendar?.setCalendarListener(object : HorizontalCalendarListener() {
            // Copies the current hour, minute and second onto the picked day before reloading, so
            // the stored millis carry the current clock time. The title text is refreshed after
            // the list.
            override fun onDateSelected(date: Calendar, position: Int) {
                val currentTime = Calendar.getInstance()
                date.set(Calendar.HOUR, currentTime.get(Calendar.HOUR))
                date.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE))
                date.set(Calendar.SECOND, currentTime.get(Calendar.SECOND))
                refreshRemindersList(date)
                mDateTitleText?.text = CalendarUtil.formatDateTitleString(date)
            }
        })
        mHorizontalCalendar?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the getInstance call in onCreate.
        sqlHelper?.closeDB()
    }
    /**
     * Each call builds a new AdManager. The shared default targeting map is copied into a fresh
     * map, and the unit id comes from resources. Three sizes are offered: 320x100, 300x50 and
     * 320x50. A loaded ad is bound into the frame and its bottom layout is shown; a failure clears
     * the frame and hides the layout.
     */
    private fun requestAD() {
        val adManager = AdManager()
        val defaultData = AdParamsDefault.defaultData
        val theParamsMap = HashMap<String, String>()

        defaultData?.adParams?.let {
            theParamsMap.putAll(it)
        }
        val adUnitId = getString(R.string.banner_ad_unit_id)
        val adSizes: MutableList<com.google.android.gms.ads.AdSize> = mutableListOf(
            com.google.android.gms.ads.AdSize(320, 100),
            com.google.android.gms.ads.AdSize(300, 50),
            com.google.android.gms.ads.AdSize(320, 50)
        )

        val theAdParams = AdParams(
            adUnitId,
            1033,
            adSizes.toTypedArray(),
            theParamsMap,
            null,
            null
        )
        adManager.loadAd(this, theAdParams, object : IAdListener {
            override fun onAdLoaded(container: AdContainer) {
                Log.d(TAG, "onAdLoaded: " + container.ad?.adView(this@ReminderMainActivity).toString())
                mAdView?.let {
                    AdContainerViewBinder.bindAdContainerView(container, it)
                }
                adLayout?.visibility = View.VISIBLE
            }

            override fun onAdFailed(container: AdContainer, errorCode: Int) {
                mAdView?.removeAllViews()
                adLayout?.visibility = View.GONE
                Log.e(TAG, "onAdFailed: $errorCode" )
            }
        })

    }

    companion object {
        /**
         * Log tag used by the ad callbacks.
         */
        private val TAG = "ReminderMainActivity"
    }
}
