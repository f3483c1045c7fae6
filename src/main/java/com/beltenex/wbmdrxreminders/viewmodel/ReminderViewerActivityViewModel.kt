/*
 * Loads one scheduled dose for display: the reminder, its time, the adherence record for the
 * selected date and the refill settings. It also computes lifetime, monthly and weekly adherence
 * percentages, records take, skip and snooze actions, edits refill counts through picker lists,
 * and sends analytics page views and actions. Either setCurrentReminderData (which runs
 * initialize) or initializeViewHolder must fill the lateinit fields before any other method reads
 * them. initialize also needs mSelectedDateTimeStamp set first. The two LiveData flags tell
 * observers when loading has finished and when a refill reminder has been saved.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdrxreminders.alarm.AlarmScheduler
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.DBHelper
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.AdherenceCalc
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.util.generateGUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.MutableDateTime

class ReminderViewerActivityViewModel : ViewModel() {
    companion object {
        const val PILLS_REMAINING = "Pills Remaining"
        const val PILLS_PER_DOSE = "Pills Per Dose"
        const val SEND_REMINDER_AT = "Send Refill Reminder At"
        const val PILLS_PER_BOTTLE = "Pills Per Bottle"

        /**
         * Upper bound of the numeric picker list; get1To499ValueList yields the strings "1"
         * through "499".
         */
        const val MAX_VALUE = 499
    }

    /**
     * Set by initialize or initializeViewHolder; reading any of these four before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mReminder: Reminder
    lateinit var mTime: Time
    lateinit var mAdherence: Adherence
    lateinit var mRefill: RefillReminder

    /**
     * Epoch millis of the day being viewed; initialize reads it, so callers set it before
     * setCurrentReminderData.
     */
    var mSelectedDateTimeStamp: Long = 0
    var currentReminderId: Long = 0
    var currentReminderTimeId: Long = 0
    var isFromProfileScreen = false
    private lateinit var selectedDateTime: DateTime
    private lateinit var sqlHelper: ReminderSQLHelper
    var isInFutureToday = false
    /**
     * Decides whether onAdherenceAction inserts a new adherence row or updates the existing one.
     */
    private var isNewAdherence = false
    private var isSelectedDateToday = false
    var lifetimePercentage: Int = 0
    var monthlyPercentage: Int = 0
    var weekPercentage: Int = 0
    var mDrugId: String? = null
    /**
     * Both flags are written with setValue, so the code that sets them must run on the main
     * thread.
     */
    private val reminderDetailsFetched: MutableLiveData<Boolean> = MutableLiveData(false)
    private val refillReminderAdded: MutableLiveData<Boolean> = MutableLiveData(false)

    fun isReminderDetailsFetched(): LiveData<Boolean> = reminderDetailsFetched
    fun isRefillReminderAdded(): LiveData<Boolean> = refillReminderAdded

    /**
     * Stores the ids and then loads everything synchronously through initialize.
     */
    fun setCurrentReminderData(context: Context, reminderId: Long, timeId: Long, isFromProfile: Boolean) {
        currentReminderId = reminderId
        currentReminderTimeId = timeId
        isFromProfileScreen = isFromProfile

        initialize(context)
    }

    fun initializeSqlHelper(context: Context) {
        sqlHelper = ReminderSQLHelper.getInstance(context)
    }

    fun initialize(context: Context) {
        initializeSqlHelper(context)

        mReminder = sqlHelper.getReminderByReminderId(currentReminderId)
        mTime = sqlHelper.getTime(currentReminderTimeId)

        selectedDateTime = DateTime(mSelectedDateTimeStamp)
        // Converts the Joda day (Monday=1 … Sunday=7) to the numbering passed to getDayForTime,
        // where Sunday=1: Sunday 7 → 1, Wednesday 3 → 4.
        val dayOfWeek = if (selectedDateTime.dayOfWeek != 7) selectedDateTime.dayOfWeek + 1 else 1
        val day = sqlHelper.getDayForTime(currentReminderTimeId, dayOfWeek)

        var adherence = sqlHelper.getAdherenceForDate(currentReminderTimeId, day.id, selectedDateTime)
        // A null result means no stored row exists yet; the placeholder built below is inserted on
        // the first action.
        isNewAdherence = adherence == null

        // This has to be set before isTimeInFuture runs on the next line, because that method
        // reads it.
        isSelectedDateToday = DateUtils.isToday(mSelectedDateTimeStamp)
        isInFutureToday = isTimeInFuture(mTime)

        val dOfWList = sqlHelper.getDaysForTime(mTime)
        mTime.dayOfWeeks = dOfWList

        val activeTimes = sqlHelper.getActiveTimesListForReminderId(mReminder)
        // Lifetime range runs from the start of the schedule's first day to the schedule end date
        // if that has passed, otherwise to the last millisecond of today.
        val startDate = DateTime(mTime.startDate).withTimeAtStartOfDay()
        val today = DateTime()
        val monthlyStartDate = DateTime(today).minusDays(29)
        val weekStartDate = DateTime(today).minusDays(7)
        val endDate = if (mTime.endDate.isBeforeNow) mTime.endDate.toDateTime() else today.withTime(23, 59, 59, 999)
        // If CalendarUtil.daysBetween reports 10 days, the monthly figure reuses the lifetime
        // value and the weekly figure uses the last-7-days window.
        val isGreaterThan30Days = CalendarUtil.daysBetween(startDate, endDate) >= 30
        val isGreaterThanOrEqualTo7Days = CalendarUtil.daysBetween(startDate, endDate) >= 7

        lifetimePercentage = getAdPercentage(startDate, endDate, activeTimes)
        monthlyPercentage = if (isGreaterThan30Days) {
            getAdPercentage(monthlyStartDate, endDate, activeTimes)
        } else {
            lifetimePercentage
        }
        weekPercentage = if (isGreaterThanOrEqualTo7Days) {
            getAdPercentage(weekStartDate, endDate, activeTimes)
        } else {
            lifetimePercentage
        }

        if (adherence == null) {
            // STATUS_NO_ACTION marks an adherence with no stored row; initializeViewHolder reads
            // it the same way.
            adherence = Adherence(
                status = DBConstants.STATUS_NO_ACTION,
                reminderId = mReminder.id,
                timeId = mTime.timeId,
                daysId = day.id,
                scheduleGuid = mTime.GUID,
            )
        }
        mAdherence = adherence

        var refillReminder = sqlHelper.getRefillReminder(
            mReminder.id
        )
        // A missing refill row is replaced by an unsaved RefillReminder for this reminder, so
        // mRefill is never null after loading.
        if (refillReminder == null) {
            refillReminder = RefillReminder(
                reminderId = currentReminderId
            )
        }
        mRefill = refillReminder

        reminderDetailsFetched.value = true
    }

    /**
     * Builds one adherence list per active time, in the same order as activeTimeList, and passes
     * both lists to AdherenceCalc with the range bounds.
     */
    private fun getAdPercentage(
        startOfRange: DateTime,
        endOfRange: DateTime,
        activeTimeList: List<Time>
    ): Int {
        val adherenceList = activeTimeList.map { time ->
            sqlHelper.getActiveAdherencesForActiveTimeWithinRange(time, startOfRange, endOfRange)
        }

        return AdherenceCalc.getAdherencePercentage(
            activeTimeList,
            adherenceList,
            startOfRange.toMutableDateTime(),
            endOfRange.toMutableDateTime()
        )
    }

    /**
     * Fills state from objects the caller already has, without a database read; the selected date
     * is always treated as today.
     */
    fun initializeViewHolder(reminder: Reminder, time: Time, adherence: Adherence, refill: RefillReminder, today: DateTime) {
        mReminder = reminder
        mTime = time
        mAdherence = adherence
        mRefill = refill
        selectedDateTime = today

        // A STATUS_NO_ACTION placeholder counts as new here too, so the first action inserts it.
        isNewAdherence = mAdherence.status == DBConstants.STATUS_NO_ACTION
        isSelectedDateToday = true
    }

    /**
     * Steps: adjust refill pill counts, cancel the pending alarm, stamp the action times,
     * optionally snooze, then save. The refill step compares against the old status, so the status
     * must change only afterwards.
     */
    fun onAdherenceAction(context: Context, action: Int) {
        // sqlHelper may not be set up yet when this is used without initialize
        if (!::sqlHelper.isInitialized) {
            initializeSqlHelper(context)
        }

        // Refill counts change only for today's dose when the status really changes. Taken
        // consumes a dose; skipped after taken gives the dose back. For example, tapping take and
        // then skip leaves the count where it started.
        if (isSelectedDateToday && mAdherence.status != action) {
            if (Util.convertIntToBoolean(mRefill.refillReminderIsSet)) {
                when (action) {
                    DBConstants.STATUS_TAKEN -> {
                        mRefill.takeDose()
                    }
                    DBConstants.STATUS_SKIPPED -> {
                        if (mAdherence.status == DBConstants.STATUS_TAKEN) {
                            mRefill.restoreDose()
                        }
                    }
                }

                sqlHelper.updateRefillReminder(mRefill)
                updateReminderTimestampForRefill()
            }
        }

        // The alarm is cancelled only when the time has an id.
        mTime.timeId?.let {
            NotificationScheduler.cancelAlarmAndNotification(context, it, mReminder.id)
        }

        val currentTime = DateTime()
        // A new row gets its papi fields and a GUID. If GUID generation throws, the error is
        // logged and the row is saved without one.
        if (isNewAdherence) {
            mAdherence.initalizePapiFields()
            try {
                val guid = generateGUID()
                mAdherence.GUID = guid
            } catch (e: Exception) {
                Trace.e("guid", "Error generating guid for adherence ${e.localizedMessage}")
                e.printStackTrace()
            }
        }

        // Combines the selected date with the current clock time and converts the result to UTC.
        // An action at 9:15 local time on a viewed date stores that date at 9:15 local, written as
        // UTC.
        val timeOfSelectedDate = selectedDateTime.withTime(
            currentTime.hourOfDay,
            currentTime.minuteOfHour,
            currentTime.secondOfMinute,
            currentTime.millisOfSecond
        ).withZone(DateTimeZone.UTC)
        mAdherence.setExpectedDateTimeTaken(timeOfSelectedDate.toString())
        mAdherence.updateDate = currentTime.withZone(DateTimeZone.UTC).toString()
        // Snooze also reschedules the alarm after the cancel above.
        if (action == DBConstants.STATUS_SNOOZE) {
            mTime.timeId?.let {
                AlarmScheduler.snoozeAlarm(context, it, mReminder.id)
            }
        }
        mAdherence.status = action
        // The returned row id is stored and the flag cleared, so later actions on the same dose
        // update this row instead of inserting again.
        if (isNewAdherence) {
            val id = sqlHelper.createAdherence(mAdherence)
            mAdherence.adherenceId = id
            isNewAdherence = false
        } else {
            sqlHelper.updateAdherence(mAdherence)
        }
    }

    /**
     * Relies on sqlHelper already being set by initialize or an earlier onAdherenceAction.
     */
    fun handleRefill() {
        mRefill.refillBottleAction()
        sqlHelper.updateRefillReminder(mRefill)
        updateReminderTimestampForRefill()
    }

    /**
     * Snooze is offered only for today's dose while it is untouched or already snoozed, and only
     * once its time has passed.
     */
    fun isSnoozeButtonVisible(): Boolean =
        isSelectedDateToday && (mAdherence.status == DBConstants.STATUS_NO_ACTION || mAdherence.status == DBConstants.STATUS_SNOOZE) && !isInFutureToday

    /**
     * Compares minutes since midnight: a 14:30 start (870) against now at 14:00 (840) gives 30 >
     * 0, so it is in the future. On any day other than today the result is false.
     */
    fun isTimeInFuture(reminderTime: Time): Boolean {
        return isSelectedDateToday &&
            reminderTime.startDate.minuteOfDay - MutableDateTime.now().minuteOfDay > 0
    }

    private fun updateReminderTimestampForRefill() {
        mReminder.updateDate = DateTime(DateTimeZone.UTC).toString()
        sqlHelper.updateReminder(mReminder)
    }

    /**
     * Formats the action time in the given zone as, for example, "9:05 PM".
     */
    fun getAdherenceHourMin(dateTimeZone: DateTimeZone): String =
        if (mAdherence != null) mAdherence.actionDate.toDateTime(dateTimeZone).toString("h:mm a") else ""

    /**
     * Compares calendar days only, in the default zone, so a later time today is not a future day.
     */
    fun isFutureDaySelected(mSelectedDateTimeStamp: Long): Boolean {
        val now = LocalDate.now()
        return LocalDate(mSelectedDateTimeStamp).isAfter(now)
    }

    /**
     * The page name is "mr/detail", with the extracted drug id appended when mDrugId is set. A
     * referrer module is attached only when the last sent page is non-empty.
     */
    fun sendOmniturePing(context: Context) {
        val data = HashMap<String, String>()
        data["wapp.section"] = "mr"
        data["wapp.build"] = "app-beltenex_${Util.getVersionName(context)}_android"
        val refferer =
            WBMDOmnitureManager.shared.lastSentPage// may be blank
        var pageName = "mr/detail"
        if (!mDrugId.isNullOrEmpty()) {
            val mid =
                DrugUtil.extractIdAfterPrefix(mDrugId)
            pageName = String.format("mr/detail/%s", mid)
        }
        var module: WBMDOmnitureModule? = null
        if (!StringExtensions.isNullOrEmpty(refferer)) {
            module = WBMDOmnitureModule(null, null, refferer)
        }
        WBMDOmnitureManager.sendPageView(pageName, data, module)
    }

    /**
     * The link name uses mDrugId if it is non-empty, then the reminder's drug id, then "custom",
     * with the prefix stripped when extraction succeeds. Known actions are mapped to "mr-detail-…"
     * names, and any other action is sent as given.
     */
    fun sendOmnitureAction(action: String, context: Context) {
        val data = HashMap<String, String>()
        data["wapp.section"] = "mr"
        data["&&pageName"] =
            "beltenex.com/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        data["wapp.build"] =
            "app-beltenex_${Util.getVersionName(context)}_android"

        var mLinkName = "custom"
        if (mDrugId != null && mDrugId!!.isNotEmpty()) {
            mLinkName = mDrugId as String
        } else if (mReminder.drugId.isNotEmpty()) {
            mLinkName = mReminder.drugId
        }
        val fdbStrippedMLink = stripFDBFromDrugIdForMlink(mLinkName)
        if (fdbStrippedMLink != null) mLinkName = fdbStrippedMLink
        val actionNameToSend = when (action) {
            "take" -> "mr-detail-take"
            "skip" -> "mr-detail-skip"
            "snooze" -> "mr-detail-snooze"
            else -> action
        }
        val wbmdOmnitureModule = WBMDOmnitureModule(
            actionNameToSend,
            mLinkName,
            WBMDOmnitureManager.shared.lastSentPage
        )
        wbmdOmnitureModule.properties = data
        WBMDOmnitureManager.sendModuleAction(wbmdOmnitureModule)
    }

    fun stripFDBFromDrugIdForMlink(mLink: String?): String? {
        return DrugUtil.extractIdAfterPrefix(mLink)
    }

    /**
     * Queues a module named "mr-" plus moduleId, tied to the last sent page.
     */
    fun setOmnitureDeferredModule(moduleId: String) {
        WBMDOmnitureManager.setDefferedModule(
            WBMDOmnitureModule(
                "mr-$moduleId",
                null,
                WBMDOmnitureManager.shared.lastSentPage
            )
        )
    }

    fun get1To499ValueList(): ArrayList<String> = ArrayList<String>().apply {
        (1..MAX_VALUE).forEach { add(it.toString()) }
    }

    /**
     * Returns a single-entry map from the picker's selected index to its list. indexOf gives -1
     * when the stored value is not in the list, and an unknown type gives index 0.
     */
    fun getValueIndexAndArray(
        valueList: ArrayList<String>, refillType: String,
    ): HashMap<Int, ArrayList<String>> {
        val hashmap = HashMap<Int, ArrayList<String>>()

        val valueSelectionIndex = when (refillType) {
            PILLS_REMAINING -> valueList.indexOf(mRefill.pillsRemaining.toString())
            PILLS_PER_DOSE -> valueList.indexOf(mRefill.pillsTakenPerDose.toString())
            PILLS_PER_BOTTLE -> valueList.indexOf(mRefill.pillsPerBottle.toString())
            // Clears and refills the caller's own list with 1..pillsPerBottle, so the reminder
            // threshold cannot exceed the bottle size. A bottle size of 0 leaves the list empty.
            SEND_REMINDER_AT -> {
                valueList.clear()
                (1..mRefill.pillsPerBottle).forEach { valueList.add(it.toString()) }
                valueList.indexOf(mRefill.sendReminderAt.toString())
            }

            else -> 0
        }

        hashmap.put(valueSelectionIndex, valueList)
        return hashmap
    }

    /**
     * Index must be within valueList; the chosen string is parsed back to Int. An unknown type
     * changes nothing.
     */
    fun onItemSelected(valueList: ArrayList<String>, refillType: String, index: Int) {
        when (refillType) {
            PILLS_REMAINING -> mRefill.pillsRemaining = valueList[index].toInt()
            PILLS_PER_DOSE -> mRefill.pillsTakenPerDose = valueList[index].toInt()
            PILLS_PER_BOTTLE -> mRefill.pillsPerBottle = valueList[index].toInt()
            SEND_REMINDER_AT -> mRefill.sendReminderAt = valueList[index].toInt()
        }
    }

    /**
     * Builds "detail/<stripped drug id>/refillreminder" for the analytics call.
     */
    private fun getPageName() =
        "detail/" + stripFDBFromDrugIdForMlink(mReminder.drugId) + "/" + "refillreminder"

    /**
     * Sends the analytics view, marks the refill reminder as set, saves it, then notifies
     * observers through refillReminderAdded.
     */
    fun handleOkButtonClickOnBottomSheet(context: Context) {
        OmnitureReminderHelper.sendPageViewCall(
            context,
            getPageName(),
            "refillreminder",
            "enabled"
        )
        mRefill.refillReminderIsSet = 1
        saveRefillReminder()
        refillReminderAdded.value = true
    }

    private fun saveRefillReminder() {
        val updateTime = DateTime(DateTimeZone.UTC).toString()
        // Only a change against the stored refill reminder bumps the reminder's update date
        val localRefillReminder = sqlHelper.getRefillReminder(mReminder.id)
        if (localRefillReminder == null || !mRefill.isLocalRefillInfoSame(localRefillReminder)) {
            mReminder.updateDate = updateTime
            sqlHelper.updateReminder(mReminder)
        }
        // The refill row is created or updated whether or not the reminder's date changed.
        DBHelper.createOrUpdateRefillSQLEntry(sqlHelper, mRefill, mReminder.id)
    }

    fun getWeeklyAdherencePerecentage() {
    }

    fun getDailyAdherencePercentage() {
    }

    fun getLifeTimeAdherencePercentage() {
    }
}
