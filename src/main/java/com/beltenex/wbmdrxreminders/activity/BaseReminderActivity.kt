/*
 * Holds the shared behavior of the reminder add and edit screens. onCreate inflates the layout,
 * obtains the view model and reads the isCreate and isFromProfile extras. Subclasses must call it
 * before touching viewModel. The done button runs handleSaveReminderClick, which validates input
 * through the view model and then either shows a toast or dialog, or saves the reminder,
 * reschedules alarms, sends analytics and broadcasts, and finishes. Fragments are stacked with
 * addNewFragment, and onBackPressed pops those secondary fragments or falls through to default
 * back handling.
 */
package com.beltenex.wbmdrxreminders.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.alarm.AlarmScheduler
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler
import com.beltenex.wbmdrxreminders.databinding.CustomizeReminderActivityBinding
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.fragment.AddReminderFragment
import com.beltenex.wbmdrxreminders.fragment.AdditionalOptionsAddFragment
import com.beltenex.wbmdrxreminders.fragment.BaseMedReminderFragment
import com.beltenex.wbmdrxreminders.fragment.CustomDosageFragment
import com.beltenex.wbmdrxreminders.fragment.EditMedReminderFragment
import com.beltenex.wbmdrxreminders.fragment.ReminderAlertDialog
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.Calendar

/**
 * Shared logic for the add/edit reminder screens: done button handling, saving the reminder,
 * scheduling its alarms and back navigation between the reminder fragments.
 */
open class BaseReminderActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: CustomizeReminderViewModel

    private lateinit var binding: CustomizeReminderActivityBinding
    private var isFromMonograph: Boolean = false

    protected var isFromProfileScreen = false

    protected var sqlHelper: ReminderSQLHelper? = null

    /**************************************************
     * class life cycle methods
     * ************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomizeReminderActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so the view model survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(CustomizeReminderViewModel::class.java)

        // Obtained with the application context, so the helper does not hold this activity.
        sqlHelper = ReminderSQLHelper.getInstance(applicationContext)

        //handle if edit drug
        viewModel.isCreate = intent.getBooleanExtra("isCreate", true)

        //handle from profile screen of not
        isFromProfileScreen = intent.getBooleanExtra("isFromProfile", false)
        supportActionBar?.setHomeAsUpIndicator(Util.getCancelDrawable(this))

        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding.addMedReminderDoneButton.setOnClickListener {
            handleSaveReminderClick()
        }
    }

    fun hideDoneButton() {
        binding.doneButtonLayout.visibility = View.GONE
    }

    fun showDoneButton() {
        binding.doneButtonLayout.visibility = View.VISIBLE
    }

    fun toggleButtonState(isActive: Boolean) {
        binding.addMedReminderDoneButton.isEnabled = isActive
    }


    /**
     * Adds on top of the current fragment rather than replacing it, and records a back stack
     * entry, so popBackStack in onBackPressed reveals the previous fragment again.
     */
    fun addNewFragment(fragment: BaseMedReminderFragment) {

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(binding.customizeReminderFragContainer.id, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }


    /**
     * Any code not matched below, such as 5, counts as valid input and takes the save path.
     */
    fun handleSaveReminderClick() {
        val allActiveReminders = sqlHelper?.allActiveReminders

        // 0: no drug, 1: no dosage, 2: no time, 3: invalid end date, 4: invalid year, 6: duplicate reminder
        when (viewModel.getUserInputError(allActiveReminders)) {
            0 -> Util.showToast(this, getString(R.string.toast_missing_drug))

            1 ->   Util.showToast(this, getString(R.string.toast_missing_dosage))

            2 ->     Util.showToast(this, getString(R.string.toast_missing_time))

            3 ->     Util.showToast(this, getString(R.string.toast_select_later_end_date))

            // Appends the current calendar year taken from the device clock.
            4 ->         Util.showToast(this, getString(R.string.select_a_date_this_year) + " " + Calendar.getInstance().get(Calendar.YEAR))

            // A duplicate found while creating opens a dialog, while one found while editing only
            // shows a toast naming the drug and dosage.
            6 ->
                if (viewModel.isCreate)
                     ReminderAlertDialog.showDuplicateDialog(this, CustomizeReminderActivity::class.java, viewModel.getDuplicateReminder(), viewModel.mDateCameFrom)
                else Util.showToast(this, getString(R.string.toast_duplicate_edit_same_drug_and_dosage) + viewModel.getDrugAndDosageString())

            else -> {
                // Analytics label: "custom" for a custom drug, otherwise the id extracted from
                // drugId.
                val thisText =  if (viewModel.isCustom) "custom" else DrugUtil.extractIdAfterPrefix(viewModel.mReminder.drugId)
                WBMDOmnitureManager.setDefferedModule(OmnitureReminderHelper.generateMModule("mr-done", thisText))
                // De-duplication happens before the database write and before handleAlarm, because
                // both read mTimeList. The cast requires the returned list to be an ArrayList.
                var reminderTimes = viewModel.checkForDuplicateTimesAndDeDupeThem()

                viewModel.mTimeList = reminderTimes as ArrayList<Time>
                viewModel.handleDatabaseForCurrentReminder()
                handleAlarm()
                if (viewModel.isCreate) {
                    firebaseSendCreateMedReminderAnalytics()
                }
                // && binds tighter than ||, so this reads (editing and not from profile) or from
                // monograph. REORDER_TO_FRONT brings an existing ReminderMainActivity forward
                // instead of stacking a new one.
                if (!viewModel.isCreate && !isFromProfileScreen || isFromMonograph) {
                    val intent = Intent(this, ReminderMainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }

                // Both broadcasts are sent before finish, while the context is still active.
                syncToPapiX()
                broadcastForNewItemAvailable(this)
                finish()
            }
        }
    }

    /**
     * Sends an in-process broadcast whose action comes from a string resource, flagged with
     * EXTRAS_MR_EMS_PUSH_CALL.
     */
    private fun syncToPapiX() {
        val intent = Intent(resources.getString(R.string.broadcast_event_save_mr))
        intent.putExtra("EXTRAS_MR_EMS_PUSH_CALL", true)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    /**
     * Tells in-process listeners that medication reminders have a new item, through the
     * has_new_items_event action.
     */
    private fun broadcastForNewItemAvailable(context: Context) {
        val intent = Intent("has_new_items_event")
        intent.putExtra("new_item_name", "medication_reminders")
        intent.putExtra("new_item_value", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Makes one pass over the times to record whether any is enabled today and to reset snoozed
     * times. An edited reminder that is disabled, or that has no time enabled today, has its
     * alarms cancelled and returns early. Otherwise deleted times are cancelled and the filtered
     * alarm set is scheduled.
     */
    private fun handleAlarm() {
        var isTodayEnabled = false
        for (time in viewModel.mTimeList) {
            // This becomes true if any time is enabled today, and stays false if the list is
            // empty.
            if (CalendarUtil.isTodayEnabled(time.dayOfWeeks)) isTodayEnabled = true

            //Deals with alarms that should show again if the user added the reminder today and the reminder is a future reminder(not currently active)
            if (viewModel.getAdherenceForTime(time).status == DBConstants.STATUS_SNOOZE) {
                // The adherence is read again, marked no-action and saved back, and its snoozed
                // alarm is removed, so an old snooze does not fire for the saved reminder.
                var adherenceForTime = viewModel.getAdherenceForTime(time)
                adherenceForTime.status = DBConstants.STATUS_NO_ACTION
                viewModel.setAdherenceForTime(adherenceForTime)
                AlarmScheduler.removeSnoozedAlarm(this, time.timeId, viewModel.mReminder.id)

            }
        }
        if (!viewModel.isCreate) {
            val enabled = Util.convertIntToBoolean(viewModel.mReminder.enabled)
            if (!enabled || !isTodayEnabled) {
                if (!viewModel.isCreate) for (time in viewModel.mTimeList) {
                    val timeId = time.timeId
                    // Times without an id are skipped, because the cancel call needs one.
                    if (timeId != null) {
                        NotificationScheduler.cancelAlarmAndNotification(this, timeId, viewModel.mReminder.id)
                    }
                }
                return
            }
        }
        // Alarms are collected with the application context, not only for this reminder.
        val mAlarms = AlarmScheduler.filterAlarmsToSet(applicationContext)

        //cancel deleted times
        NotificationScheduler.cancelAlarmsAndNotifications(applicationContext, viewModel.mDeletedTimes)
        //set alarm for all enabled reminder
        NotificationScheduler.scheduleNotifications(applicationContext, mAlarms)
        if (viewModel.isCreate) {
            // The daily alarm is set only when a reminder is created, not when one is edited.
            AlarmScheduler.setDailyAlarm(this)
        }
    }


    /**
     * Records the reminder-creation event and the created_med_reminder user attribute through the
     * route dispatcher and the Firebase property manager, then logs both.
     */
    private fun firebaseSendCreateMedReminderAnalytics() {

        val platformRouteDispatcher = PlatformRouteDispatcher(this)
        platformRouteDispatcher.routeEvent("wbmd_mr_create")
        platformRouteDispatcher.routeUserAttribute("created_med_reminder", true)
        FirebaseUserPropertyManager().savePropertyCreatedMedReminder(this, true)
        Trace.d("firebase", "tagged : wbmd_mr_create for creating med reminder")
        Trace.d("firebase", "tagged : created_med_reminder property")
    }

    override fun onResume() {

        // The first resume of a custom-drug creation reports the drug name. onPause clears that
        // flag, so later resumes send the plain page view.
        if (viewModel.getIsFirstEntryCreateCustom()) {
            OmnitureReminderHelper.sendPageViewCall(this, viewModel.addOrEditPageViewString, "custom-drug", viewModel.mReminder.drugName)
        } else {
            OmnitureReminderHelper.sendPageViewCall(this, viewModel.addOrEditPageViewString, null, null)
        }
        super.onResume()
    }

    override fun onPause() {
        viewModel.setNoLongerFirstEntry()
        super.onPause()
    }

    /**************************************************
     * class Handle toolbar and activity overrides
     * ************************************************/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar cancel icon goes through onBackPressed, so it pops fragments the same
            // way the back key does.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every fragment in the manager is checked. A secondary fragment pops the back stack and
     * restores the defaults, while an add or edit fragment hands off to default back handling.
     */
    override fun onBackPressed() {

        for (fragment in supportFragmentManager.fragments) {
            if (fragment is CustomDosageFragment || fragment is AdditionalOptionsAddFragment) {
                supportFragmentManager.popBackStack()
                resetDefaultsForAddMedReminder()
            } else if (fragment is AddReminderFragment || fragment is EditMedReminderFragment) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Hook for subclasses, which should call super so the done button is shown again.
     */
    protected open fun resetDefaultsForAddMedReminder() {
        showDoneButton()
    }


}
