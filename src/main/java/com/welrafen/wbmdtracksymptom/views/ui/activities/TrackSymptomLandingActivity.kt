/*
 * Shows the user's actively tracked symptoms, each paired with the detail record the view model
 * returns for it and sorted newest first. Users can open a symptom's entries, add a symptom, sign
 * in, set up reminders, or swipe a row away with an undo option. A LiveData observer, a StateFlow
 * collector and onResume all call displayTrackSymptomsList, which rebuilds the adapter, loads data
 * on the IO dispatcher and switches to Main to update the views. The shared userHasSymptom flag
 * and invalidateOptionsMenu decide whether the notification bell appears. Screen views and actions
 * are reported through WBMDOmnitureManager.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.welrafen.wbmdcommons.utils.animateFadeOut
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.adapters.TrackSymptomLandingScreenAdapter
import com.welrafen.wbmdtracksymptom.alarm.AlarmStorage
import com.welrafen.wbmdtracksymptom.alarm.AlarmsTimeScheduler
import com.welrafen.wbmdtracksymptom.alarm.ITimeAlarmScheduler
import com.welrafen.wbmdtracksymptom.alarm.TrackSymptomAlarmIntentOperations
import com.welrafen.wbmdtracksymptom.callbacks.SwipeToDeleteCallback
import com.welrafen.wbmdtracksymptom.databinding.ActivityTrackSymptomLandingBinding
import com.welrafen.wbmdtracksymptom.model.addnotification.MemoryModelAlarmsTS
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomLandingViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity

class TrackSymptomLandingActivity : AppCompatActivity() {
    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    internal val viewModel: TrackSymptomLandingViewModel by viewModels()

    lateinit var binding: ActivityTrackSymptomLandingBinding

    /**
     * Set from the "push_is_deep_link" extra in onCreate; onBackPressed reads it to choose between
     * normal back and returning to the home activity.
     */
    private var fromDeepLink = false

    /**
     * Stays null until the Main coroutine in setupAdapterAndClickListener runs, and is replaced by
     * a new instance on every call to displayTrackSymptomsList.
     */
    internal var adapter: TrackSymptomLandingScreenAdapter? = null

    /**
     * Written by the list loader and the swipe and undo handlers, and read by onCreateOptionsMenu,
     * so each write is followed by a menu invalidation before the bell reflects it.
     */
    var userHasSymptom: Boolean = false

    companion object {
        // Constants to be passed to Omniture modules
        const val TS_NTFCN_BELL = "ts-ntfcn-bell"
        const val TS_NTFCN_BAR = "ts-ntfcn-bar"
        const val TRACKED_SYMPTOM_DELETE = "trackedsymptom-delete"
        /**
         * Given in milliseconds and assigned to snackbar.duration, so it replaces the LENGTH_LONG
         * passed to Snackbar.make.
         */
        val timeUnitSnackbar = 6000
        const val EXTRA_HAS_SIGNIN_BUTTON = "com.beltenex.register.hasSignInButton"
        const val PAGENAME_TRACKSYMPTOMS = "tracksymptoms"
        const val WAPP_SECTION = "wapp.section"
        const val WAPP_SECTION_VALUE = "ts"
    }

    /**
     * Only a true emission triggers a reload, and only once an adapter exists; false values are
     * ignored.
     */
    private val trackSymptomData = Observer<Boolean> {
        if (adapter != null && it) displayTrackSymptomsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackSymptomLandingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        viewModel.getTrackSymptomsLiveData().observe(this, trackSymptomData)
        setupActionBar()
        setupAdapterAndClickListener()
        setStateFlow()

        fromDeepLink = intent.getBooleanExtra("push_is_deep_link", false)
    }

    private fun setStateFlow() {
        // Each emission calls displayTrackSymptomsList from the IO dispatcher, which is fine
        // because that method launches its own Main and IO coroutines. If getStateFlow returns
        // null, nothing is collected.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getStateFlow()?.collectLatest {
                displayTrackSymptomsList()
            }
        }
    }

    private fun userHasAlarms(): Boolean {
        val savedList: MemoryModelAlarmsTS? =
            SharedPref.getTSListOfNotificationTimes(this)
        // The == true check treats a missing saved model, or a null list inside it, the same as an
        // empty list.
        val userHasAlarmInMemory = savedList?.list?.isNotEmpty() == true
        return userHasAlarmInMemory
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The bell menu is inflated only when the alarm tutorial has been seen and at least one
        // symptom exists. Otherwise no menu is added, which is why state changes call
        // invalidateOptionsMenu to re-run this check.
        return if (SharedPref.getUserHasSeenTutorialAlarms(this) && userHasSymptom) {
            menuInflater.inflate(R.menu.notifications_menu, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_bell -> {
                sendOmnitureDeferredActionBellClicked()
                val intent = Intent(this, TrackSymptomNotificationActivity::class.java)
                // Tells the notification screen it was opened from the bell; the reminder bar path
                // sends a different "launched.from.bar" extra.
                intent.putExtra("com.beltenex.launched.from.bell.icon", true)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_up, R.anim.push_up_in)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupAdapterAndClickListener() {
        lifecycleScope.launch(Dispatchers.Main) {
            adapter = TrackSymptomLandingScreenAdapter { guid, master ->
                onTrackedSymptomClicked(
                    guid,
                    master
                )
            }
            binding.trackSymptomsList.layoutManager = LinearLayoutManager(this@TrackSymptomLandingActivity)
            binding.trackSymptomsList.adapter = adapter
            // Nested scrolling is turned off for the list.
            binding.trackSymptomsList.isNestedScrollingEnabled = false

            binding.yellowBar.root.setOnClickListener {
                onLoginClicked()
            }

            binding.addTrackSymptom.root.setOnClickListener {
                startActivity(
                    Intent(
                        this@TrackSymptomLandingActivity,
                        TrackSymptomsAddNewSymptomActivity::class.java
                    )
                )
            }
        }
    }

    private fun onLoginClicked() {
        val intent = Intent(this, RegisterActivity::class.java)
        intent.putExtra(EXTRA_HAS_SIGNIN_BUTTON, true)
        startActivity(intent)
    }

    internal fun onTrackedSymptomClicked(guid: String?, tsMaster: TSMaster) {
        val intent = Intent(
            this,
            TrackSymptomMyEntriesListActivity::class.java
        )
        // Passes the symptom's GUID and display name under these keys to the entries list screen.
        intent.putExtra("tracked.symptoms.guid", guid)
        intent.putExtra("tracked.symptoms.name", tsMaster.symptomName)
        startActivity(intent)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            // The tint is applied after setSupportActionBar so that the toolbar's navigation icon
            // is already set up.
            binding.toolbar.navigationIcon?.setTint(resources.getColor(R.color.up_arrow_color))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed, so the deep-link handling applies to both the
        // toolbar arrow and the system back button.
        onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        return true
    }

    override fun onBackPressed() {
        // When the screen was opened from a push deep link, back starts the home activity and
        // finishes this one instead of doing the default back.
        if (fromDeepLink) {
            returnToHomeActivity()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen becomes visible, so sign-in state and symptoms changed in
        // other screens show up on return.
        yellowBarVisibility()
        displayTrackSymptomsList()
        sendOmniturePageView()
    }

    private fun checkAndShowTooltip() {
        // The tooltip appears at most once: the seen flag is saved as soon as the fade-out
        // animation starts.
        if (SharedPref.getUserShouldSeeTooltip(this)) {
            binding.tooltipLayout.tooltipRoot.isVisible = true
            binding.tooltipLayout.tooltipRoot.animateFadeOut()
            SharedPref.saveUserHasSeenTooltip(this)
        }
    }

    private fun sendOmniturePageView() {
        WBMDOmnitureManager.sendPageView(
            PAGENAME_TRACKSYMPTOMS,
            hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE),
            WBMDOmnitureModule(
                null,
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )
        )
    }

    internal fun displayTrackSymptomsList() {
        // Each call queues a new adapter on Main, so rows from earlier loads are dropped and
        // updateUIWithTs fills the new adapter. The data query itself runs on IO.
        setupAdapterAndClickListener()
        lifecycleScope.launch(Dispatchers.IO, block = {
            val listOfTsMaster = viewModel.getAllActiveSymptoms()
            val listOfPairsOfSymptom = HashMap<TSMaster, TSDetail>()
            if (listOfTsMaster == null || listOfTsMaster.isEmpty()) {
                withContext(Dispatchers.Main) {
                    userHasSymptom = false
                    updateUIWithoutTs()
                    hideBell()
                }
                return@launch
            } else {
                // This is set on the IO thread before the Main block that refreshes the menu
                // through showNotificationLayoutBar.
                userHasSymptom = true
                listOfTsMaster.forEach { listOfMaster ->
                    val guid = listOfMaster.GUID
                    // Symptoms with no detail record are left out. If none of them has one, the
                    // map stays empty and neither the list nor the empty state is updated.
                    val detail = viewModel.getDetailsBySymptomId(guid)
                    if (detail != null) {
                        listOfPairsOfSymptom[listOfMaster] = detail
                    }
                }
                if (listOfPairsOfSymptom.size > 0) {
                    // Sorts by the detail date, newest first. For example, if symptom A's detail
                    // is dated later than symptom B's, A comes first. Because the map is keyed by
                    // TSMaster, masters that are equal under its equals collapse into one entry.
                    val newList = listOfPairsOfSymptom.toList().sortedByDescending { (_, value) ->
                        value.date
                    }.toMutableList()
                    withContext(Dispatchers.Main) {
                        updateUIWithTs(newList)
                        showNotificationLayoutBar()
                    }
                }
            }
        })
    }

    /**
     * The bell is removed only because onCreateOptionsMenu now sees userHasSymptom as false.
     */
    internal fun hideBell() = invalidateOptionsMenu()

    internal fun showNotificationLayoutBar() {
        val notificationTutorialViewed = SharedPref.getUserHasSeenTutorialAlarms(this)
        val directe = userHasAlarms()

        // The "add reminder" bar appears only when the user has neither seen the alarm tutorial
        // nor saved any alarm. Otherwise the bar is hidden, the menu is rebuilt (which can show
        // the bell) and the one-time tooltip is checked.
        if (!notificationTutorialViewed && !directe) {
            binding.addTimeReminderLayout.root.isVisible = true
            binding.addTimeReminderLayout.root.setOnClickListener {
                checkForAlarmsPermissions()
            }
        }

        //Make notification bell visible
        else {
            binding.addTimeReminderLayout.root.isVisible = false
            invalidateOptionsMenu()
            checkAndShowTooltip()
        }
    }

    private fun checkForAlarmsPermissions() {
        val alarmManager: AlarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager

        // From Android 12 (API 31, S), exact alarms need the user's permission. Without it a
        // dialog explains this; with it, or on older versions, the notification screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            when {
                !alarmManager.canScheduleExactAlarms() -> {
                    val message = this.getString(com.beltenex.wbmdrxreminders.R.string.alarms_permissions_message)
                    Util.showPermissionsForAlarmsDialog(this, message)
                } else -> {
                openNotificationsScreen()
            }
            }
        else {
            openNotificationsScreen()
        }
    }

    private fun openNotificationsScreen() {
        // Records the click on the reminder bar and queues a deferred analytics module before
        // starting the screen.
        SharedPref.saveUserCLickOnAddTimeReminder(this)
        sendOmnitureDeferredCall()
        val intent = Intent(this, TrackSymptomNotificationActivity::class.java)
        intent.putExtra("com.beltenex.launched.from.bar", true)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.push_up_in)
    }

    internal fun updateUIWithTs(list: MutableList<Pair<TSMaster, TSDetail>>) {
        // Adds the pairs to the current adapter and attaches a new swipe helper. This method also
        // runs again after a swipe, with the adapter's remaining list.
        adapter?.addItems(list)
        enableSwipeToDeleteAndUndo()
        binding.trackSymptomsList.isVisible = true
        visibilityOfViews(false)
        binding.scrollviewLayout.setBackgroundColor(resources.getColor(R.color.currentSymptomsBackground))
    }

    /**
     * The empty state hides the list and the reminder bar, shows the intro image and text, and
     * rebuilds the menu.
     */
    internal fun updateUIWithoutTs() {
        binding.trackSymptomsList.isVisible = false
        visibilityOfViews(true)
        binding.scrollviewLayout.setBackgroundColor(resources.getColor(R.color.plain_white))
        binding.addTimeReminderLayout.root.isVisible = false
        invalidateOptionsMenu()
    }

    private fun yellowBarVisibility() {
        val userLogged = LogInManager.isUserLoggedIn(this)
        if (userLogged) {
            binding.yellowBar.root.visibility = View.GONE
        } else {
            binding.yellowBar.root.visibility = View.VISIBLE
            binding.yellowBar.bannerText.text = getString(R.string.tap_to_sign_in_ts)
        }
    }

    private fun visibilityOfViews(visibility: Boolean) {
        binding.imageTrackSymptoms.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.headerTrackSymptom.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.trackSymptomDescription.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun enableSwipeToDeleteAndUndo() {

        //Setup for deleting all alarms for one symptom
        val savedList: MemoryModelAlarmsTS? =
            SharedPref.getTSListOfNotificationTimes(this)
        val alarmScheduler: ITimeAlarmScheduler = AlarmsTimeScheduler(TrackSymptomAlarmIntentOperations(), AlarmStorage())

        val swipeToDeleteCallback = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is taken before the row is deleted; the undo action later uses it
                // for the scroll target and the position == 0 check.
                val position = viewHolder.adapterPosition
                val item: TSMaster? = adapter?.getDataItem(position)
                adapter?.deleteItem(position)
                if (item != null) {
                    // The symptom is marked "Inactive" in the database rather than removed, so
                    // undo can switch it back to "Active".
                    viewModel.updateTsMasterDbRecord(item, "Inactive", 1)
                }
                val snackbar = Snackbar.make(binding.trackSymptomLayout, getString(R.string.snack_bar_text), Snackbar.LENGTH_LONG)

                // Removing the last row switches to the empty state, and if any alarms are saved,
                // the scheduler deletes all of them. Otherwise the remaining rows are passed back
                // through updateUIWithTs.
                if (adapter?.activeTrackSymptoms?.size == 0) {
                    userHasSymptom = false
                    invalidateOptionsMenu()
                    updateUIWithoutTs()

                    //Delete all alarms for one symptom
                    if ((savedList?.list?.size ?: 0) > 0) {
                        alarmScheduler.deleteAllSavedAlarms(this@TrackSymptomLandingActivity)
                    }

                } else {
                    adapter?.activeTrackSymptoms?.let { updateUIWithTs(it) }
                }
                // Undo puts the row back into the adapter and reactivates its record. If the first
                // row was restored, the list reloads from the database and the bell comes back.
                // All alarms from the snapshot are scheduled again.
                snackbar.setAction(getString(R.string.snack_bar_undo)) {
                    //when clicking the Undo snackbar
                    //restore the list and
                    //change db record to active status
                    if (item != null) {
                        adapter?.restoreItem()
                        viewModel.updateTsMasterDbRecord(item, "Active", 0)
                        if (position == 0) {
                            displayTrackSymptomsList()
                            userHasSymptom = true
                            invalidateOptionsMenu()
                        }

                        //Re-schedule all alarms for one symptom
                        if (savedList != null) {
                            alarmScheduler.scheduleMultipleAlarms(this@TrackSymptomLandingActivity, savedList.list)
                        }
                    }
                    binding.trackSymptomsList.scrollToPosition(position)
                }
                snackbar.setActionTextColor(Color.WHITE)
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                    this@TrackSymptomLandingActivity,
                    R.color.blue_200
                ))
                // This replaces the LENGTH_LONG duration with the 6000 ms custom duration.
                snackbar.duration = timeUnitSnackbar
                snackbar.show()
                sendOmnitureActionSwiped()
            }
        }

        // The swipe helper is attached only when an adapter exists, so swipes do nothing before
        // the adapter is created.
        if (adapter != null) {
            val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchhelper.attachToRecyclerView(binding.trackSymptomsList)
        }
    }

    /**
     * Sends the delete action immediately, tagged with the last page view and the ts section
     * property.
     */
    internal fun sendOmnitureActionSwiped() {
        val module = WBMDOmnitureModule(
            TRACKED_SYMPTOM_DELETE,
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        module.properties = hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE)
        WBMDOmnitureManager.sendModuleAction(module)
    }

    /**
     * Builds the bell module and passes it to setDefferedModule instead of sending it right away,
     * as happens for the swipe action.
     */
    private fun sendOmnitureDeferredActionBellClicked() {
        val hm = hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE)
        val module = WBMDOmnitureModule(
            TS_NTFCN_BELL,
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        module.properties = hm
        WBMDOmnitureManager.setDefferedModule(module)
    }

    /**
     * Same as the bell case but tagged TS_NTFCN_BAR, so the two ways of opening the notification
     * screen can be told apart.
     */
    private fun sendOmnitureDeferredCall() {
        val hm = hashMapOf(WAPP_SECTION to WAPP_SECTION_VALUE)
        val module = WBMDOmnitureModule(
            TS_NTFCN_BAR,
            null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        module.properties = hm
        WBMDOmnitureManager.setDefferedModule(module)
    }

    private fun returnToHomeActivity() {
        val intent = Intent()
        // Targets the home activity by explicit package and class name, then finishes this screen
        // so it is not left under the home screen.
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.home.HomeActivity")
        startActivity(intent)
        finish()
    }
}
