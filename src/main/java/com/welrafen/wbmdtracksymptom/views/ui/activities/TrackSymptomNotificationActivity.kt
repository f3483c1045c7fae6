/*
 * Lets the user edit the list of reminder times for symptom tracking, then save them and
 * reschedule the alarms. On create, the activity builds an alarm scheduler and loads the saved
 * times from shared preferences, adding one entry at the current minute if there are none. It
 * hands that list to a RecyclerView adapter, which also collects deleted entries. Done runs a
 * fixed sequence: queue analytics, ensure the notification channel exists, save the adapter's
 * list, set the tooltip flags, cancel deleted alarms, reschedule all alarms, then close. Cancel,
 * back and the toolbar close icon leave without saving.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.adapters.AddNotificationTimeAdapter
import com.welrafen.wbmdtracksymptom.alarm.AlarmStorage
import com.welrafen.wbmdtracksymptom.alarm.AlarmsTimeScheduler
import com.welrafen.wbmdtracksymptom.alarm.ITimeAlarmScheduler
import com.welrafen.wbmdtracksymptom.alarm.TrackSymptomAlarmIntentOperations
import com.welrafen.wbmdtracksymptom.databinding.ActivityTrackSymptomNotificationBinding
import com.welrafen.wbmdtracksymptom.helpers.INotificationTSTimeOperations
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import com.welrafen.wbmdtracksymptom.model.addnotification.MemoryModelAlarmsTS
import com.welrafen.wbmdtracksymptom.util.NotificationsChannelUtil
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.util.TrackSymptomTimeUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class TrackSymptomNotificationActivity : AppCompatActivity(), INotificationTSTimeOperations {

    lateinit var binding: ActivityTrackSymptomNotificationBinding
    lateinit var adapter: AddNotificationTimeAdapter
    /**
     * Handed to the adapter in initView; saving reads the adapter's listAlarmTimes rather than
     * this field.
     */
    var listOfAlarmTimes = mutableListOf<AddAlarmTimeDataModel>()
    /**
     * Read from the launch intent at the end of onCreate and false when the extra is absent; it
     * decides whether Done queues the deferred analytics module.
     */
    private var launchedFromBar: Boolean = false
    private var launchedFromBellIcon: Boolean = false

    lateinit var alarmScheduler: ITimeAlarmScheduler


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackSymptomNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // Built before any click can reach the Done handler, which uses it to remove and
        // reschedule alarms.
        alarmScheduler = AlarmsTimeScheduler(
            TrackSymptomAlarmIntentOperations(),
            AlarmStorage()
        )

        initView()
        setClickListeners()

        launchedFromBar = intent.getBooleanExtra(LAUNCHED_FROM_BAR, false)
        launchedFromBellIcon = intent.getBooleanExtra(LAUNCHED_FROM_BELL_ICON, false)

    }

    private fun setClickListeners()
    {
        binding.addTimeTrackSymptomCancel.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down)
        }
        // Saving runs before the flagged alarms are removed and all alarms are rescheduled.
        binding.addTImeTrackSymptomDone.setOnClickListener {

            sendOmnitureDeferredCall()

            //create the Channel for the Notification
            NotificationsChannelUtil.createAlarmsNotificationChannel(this)
            //save the lists
            saveTime()

            //Check the first time showing
            checkIfTooltipShouldShowInfront()

            //delete any alarms that were flagged for deletion
            deleteAnyAlarmsFlaggedForDeletion()
            alarmScheduler.rescheduleAllAlarms(this)

            //close this class
            finish()
            overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down)
        }
    }

    /**
     * The label is the adapter's entry count when Done is tapped, so three times give "3". The
     * module is handed to the manager as deferred rather than sent here, and it carries the last
     * page the manager sent.
     */
    private fun sendOmnitureDeferredCall() {
        if(launchedFromBar) {
            val alarmsOnTheList = adapter.listAlarmTimes.size
            val eventInfo :HashMap<String, Any?> = hashMapOf("wapp.section" to "ts")

            val deferredModule = WBMDOmnitureModule("ts-ntfcn-add", alarmsOnTheList.toString(), WBMDOmnitureManager.shared.getLastSentPage())
            deferredModule.properties = eventInfo

            WBMDOmnitureManager.setDefferedModule(deferredModule)
        }
    }

    /**
     * Runs on every resume, so returning to this screen sends the page view again.
     */
    override fun onResume() {
        super.onResume()
        sendOmniturePageView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down)
    }

    private fun setupToolbar()
    {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_vector)

    }

    /**
     * The home button shows the close icon set in setupToolbar and goes through onBackPressed,
     * which finishes without saving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                overridePendingTransition(R.anim.slide_out_down, R.anim.slide_out_down)
                true
            }
            else -> false
        }
    }

    /**
     * Cached times are appended to the field. When the cache is null or empty, one entry is added
     * at the current time with seconds removed, so the list never starts empty.
     */
    fun initView() {
        getCachedTimes()?.let {
            listOfAlarmTimes.addAll(it)
        }

        if(listOfAlarmTimes.size == 0 )
        {
            listOfAlarmTimes.add(AddAlarmTimeDataModel(TrackSymptomTimeUtil.getMillisecondsNowWithoutSecond()))
        }

        // The activity itself is passed as the second argument, the callback for the time
        // operations it implements.
        adapter = AddNotificationTimeAdapter(listOfAlarmTimes, this)

        binding.recyclerViewTimesTS.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTimesTS.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        binding.recyclerViewTimesTS.adapter = adapter
    }

    /**
     * Wraps the adapter's current list in MemoryModelAlarmsTS and stores it, covering edits and
     * removals made on this screen.
     */
    override fun saveTime() {
        SharedPref.saveTSNotificationTimes(this, MemoryModelAlarmsTS(adapter.listAlarmTimes))
    }

    /**
     * Returns null when nothing has been stored, which initView treats the same as an empty list.
     */
    override fun getCachedTimes(): List<AddAlarmTimeDataModel>? {
        return SharedPref.getTSListOfNotificationTimes(this)?.list
    }

    /**
     * The image also acts as an add button. A tap adds an entry at the current time in
     * milliseconds, with seconds not trimmed as in initView, and then hides the image.
     */
    override fun showEmptyState() {
        binding.emptyStateImage.visibility = View.VISIBLE
        binding.emptyStateImage.setOnClickListener {
            adapter.addNewTimeEntries(System.currentTimeMillis())
            binding.emptyStateImage.visibility = View.GONE
        }
    }

    /**
     * Each model the adapter recorded as deleted has its scheduled alarm removed through the
     * scheduler.
     */
    private fun deleteAnyAlarmsFlaggedForDeletion()
    {
        if(adapter.listDeletedAlarms.size > 0)
            adapter.listDeletedAlarms.forEach {
                deleteAlarm(it)
            }
    }

    override fun deleteAlarm(alarmTimeDataModel: AddAlarmTimeDataModel) {
        alarmScheduler.removeSpecificAlarm(this, alarmTimeDataModel)
    }

    /**
     * Only the first Done tap, while the tutorial flag is unset, asks for the tooltip and then
     * marks the tutorial as seen, so later taps change nothing.
     */
    private fun checkIfTooltipShouldShowInfront() {
        if (!SharedPref.getUserHasSeenTutorialAlarms(this)) {
            SharedPref.saveUserShouldSeeTooltip(this)
            SharedPref.saveUserHasSeenTutorialAlarms(this)
        }
    }

    private fun sendOmniturePageView() {
        val eventInfo :HashMap<String, Any?> = hashMapOf("wapp.section" to "ts")
        val pageName = "tracksymptoms/notifications"

        WBMDOmnitureManager.sendPageView(pageName, eventInfo, WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.getLastSentPage()))
    }

    /**
     * Keys for the boolean extras that callers put on the launch intent.
     */
    companion object {
        const val LAUNCHED_FROM_BAR = "com.beltenex.launched.from.bar"
        const val LAUNCHED_FROM_BELL_ICON = "com.beltenex.launched.from.bell.icon"
    }
}
