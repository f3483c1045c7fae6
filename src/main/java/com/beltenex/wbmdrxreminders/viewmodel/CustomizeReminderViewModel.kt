/*
 * Holds the state of a screen that creates or edits a medication reminder, and saves it through
 * ReminderSQLHelper. The state is the Reminder, its list of Time entries with their start and end
 * dates, the dosage choices and photos taken from a drug monograph, and a refill reminder.
 * restoreFromBundle and restoreFromEdit seed the state. initializeDefaultTime adds a first time
 * when creating. Date-picker results pass through setDate into every Time, and getUserInputError
 * validates before handleDatabaseForCurrentReminder writes. In edit mode, restoreFromEdit must run
 * first: the time ids it records in mSetUpdateOnlyIds decide which rows are updated and which are
 * inserted, and which removed times are kept as inactive.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback
import com.welrafen.wbmddrugscommons.contentmanagers.DrugMonographContentManager
import com.welrafen.wbmddrugscommons.model.Drug
import com.welrafen.wbmddrugscommons.model.DrugDosage
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.Slide
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.DBHelper
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.DosageUtil
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.util.generateGUID
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime

/**
 * Some Time objects share a date instance with mStartDate or mEndDate, so changing a date in place
 * can move a saved time as well; see restoreFromEdit and handleDatabaseForCurrentReminder.
 */
class CustomizeReminderViewModel(application: Application)
    : AndroidViewModel(application) {

    private val TAG = javaClass.simpleName

    /**
     * Set only when isDuplicateInActiveReminders finds a match, so reading it through
     * getDuplicateReminder before that throws UninitializedPropertyAccessException.
     */
    private lateinit var duplicateReminder: Reminder

    /**
     * Filled only by initializeDefaultTime, from the day list a fresh Time starts with.
     */
    private var daysList: List<DayOfWeek>? = null

    /**
     * The setter changes the passed instance in place and zeroes its seconds. While the user has
     * not picked an end date, it moves the existing mEndDate object to the same day ten years
     * later at 23:59:59; for example, a start at 08:30:45 becomes 08:30:00. The initializer below
     * does not run the setter.
     */
    var mStartDate : MutableDateTime = MutableDateTime()
        set(value) {
            value.setSecondOfMinute(0)
            if (!wasEndSet) {
                mEndDate.setMillis(value.millis)
                mEndDate.setTime(23, 59, 59, 0)
                mEndDate.addYears(10)
            }
            field = value
        }

    /**
     * Forces the passed instance to the last second of its day, so a chosen end day includes every
     * dose time on that day.
     */
    var mEndDate : MutableDateTime = MutableDateTime()
        set(value) {
            value.setTime(23, 59, 59, 0)
            field = value
        }

    val isDoneButtonEnabled = MutableLiveData<Boolean>()
    val isReminderEnabled = MutableLiveData<Boolean>()
    /**
     * -1 means no dosage row is preselected; preSelectItemFromBottomSheet sets it.
     */
    var selectedItemPosition = -1
    var mDosageTag: String? = ""
    /**
     * mCustomDosage and mCustomUnit hold the split dosage and unit restored by restoreFromEdit;
     * preSelectItemFromBottomSheet matches against them.
     */
    var mCustomDosage = MutableLiveData<String>()
    var mCustomUnit = MutableLiveData<String>()
    /**
     * Starts false. Either callback of loadDrugMonographContent posts true, and callers see it
     * read-only through progressBarStatus.
     */
    private var hideProgressbar = MutableLiveData<Boolean>(false)
    var mReminder: Reminder = Reminder()
    val mPhotos = ArrayList<Slide>()
    /**
     * Defaults are 30 per bottle, 30 remaining, 1 per dose and a reminder at 5, with the refill
     * reminder disabled.
     */
    var mRefillReminder  = generateDefaultRefillReminder()
    var wasRefillSet = false
    var wasEndSet = false //to track if user has set end date for customize reminder screen
    /**
     * Taken from mStartDate at construction. The restore methods replace it.
     */
    var mDateCameFrom : Calendar = mStartDate.toCalendar(Locale.US) // top most sent Date
    val mDosagesList = ArrayList<DrugDosage>()
    var mTimeList = ArrayList<Time>() // The list to hold newly added and edite times
    val mDeletedTimes = ArrayList<Time>() // deleted times
    /**
     * Ids of times loaded by restoreFromEdit. Membership decides update versus insert when saving,
     * and whether removeTime keeps a removed time as an inactive row.
     */
    private val mSetUpdateOnlyIds = HashSet<Long?>() // set of times that were in original reminder, so only update
    var isCustom = false
    /**
     * Chooses the create or update path in saving, the page-view name, the self-skip in the
     * duplicate check, and whether a default time is added.
     */
    var isCreate = true
    private var isFirstEntry = true
    private var isFirstUnitSelection = true

    private val sqlHelper: ReminderSQLHelper

    /**
     * These stamps matter only for a new reminder, because restoreFromEdit replaces mReminder with
     * the stored one.
     */
    init {
        sqlHelper = ReminderSQLHelper.getInstance(getApplication())
        mReminder.createdDate = CalendarUtil.currentDateToString()
        mReminder.updateDate = CalendarUtil.currentDateToString()
    }

    val progressBarStatus: LiveData<Boolean> get() {
        return hideProgressbar
    }

    /**
     * Adds one time at the current hour and minute. Each call appends another time, and in edit
     * mode it does nothing.
     */
    fun initializeDefaultTime() {
        if (isCreate) {
            daysList = Time().dayOfWeeks
            val now = Calendar.getInstance(Locale.getDefault())
            daysList?.let {
                addTimeToList(it, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
            }
        }
    }

    fun setDrugValuesFromMonograph(monograph: DrugMonograph) {
        mReminder.drugId = monograph.FDB_id
        mReminder.drugName = monograph.tDrugName
        mReminder.monoId = monograph.monographId
    }

    fun setDrugValuesFromDrug(drug: Drug) {
        // Null or empty values from the Drug are stored as "", so later isEmpty checks on these
        // fields are safe.
        mReminder.drugId = if (!drug.id.isNullOrEmpty()) drug.id else ""
        mReminder.drugName = if (!drug.drugName.isNullOrEmpty()) drug.drugName else ""
        mReminder.monoId = if (!drug.monoId.isNullOrEmpty()) drug.monoId else ""
    }

    private fun generateDefaultRefillReminder(): RefillReminder {
        return createRefill(30, 30, 1, 5, DBConstants.DISABLED)
    }

    /**
     * Builds a monograph that carries only the drug id, name and monograph id of the current
     * reminder.
     */
    fun generateMonograph(): DrugMonograph {
        val monograph = DrugMonograph()
        monograph.FDB_id = mReminder.drugId
        monograph.tDrugName = mReminder.drugName
        monograph.monographId = mReminder.monoId
        return monograph
    }

    private fun createRefill(pillsPerBottle: Int,
                             pillsRemaining: Int,
                             pillsPerDose: Int,
                             sendReminderAt: Int,
                             refillReminderIsSet: Int): RefillReminder {
        val reminder = RefillReminder()
        reminder.pillsPerBottle = pillsPerBottle
        reminder.pillsRemaining = pillsRemaining
        reminder.pillsTakenPerDose = pillsPerDose
        reminder.sendReminderAt = sendReminderAt
        reminder.refillReminderIsSet = refillReminderIsSet
        return reminder
    }


    /**
     * Both ids are force-unwrapped, so this throws for a time or reminder that has not been saved
     * yet.
     */
    fun getAdherenceForTime(time: Time): Adherence {
        return sqlHelper.getAdherenceForTimeAndReminder(time.timeId!!, mReminder.id!!)
    }

    fun setAdherenceForTime(adherence: Adherence) {
        sqlHelper.updateAdherence(adherence)
    }

    /**
     * Null arguments are stored as "". The photo changes only when a slide's objectId equals
     * dispensableDrugId; otherwise the previous photo stays.
     */
    fun changeDosage(dosage: String?,
                     unit: String?,
                     dosageTag: String?,
                     dispensableDrugId: String?) {
        mReminder.dosage = dosage.orEmpty()
        mReminder.dosageUnit = unit.orEmpty()
        mReminder.drugTag = dosageTag.orEmpty()

        // add the photo if it's not null
        dispensableDrugId?.let {
            // The loop does not stop at a match, so if several slides share the id, the last one
            // wins.
            for (slide in mPhotos) {
                if (slide.objectId
                    .equals(dispensableDrugId)
                ) {
                    mReminder.photo = slide.graphicUrl
                    mReminder.photoName = slide.name
                }
            }
        }
    }


    /**
     * Uses the DrugMonograph to populate the dosage list and photos for the drug
     */
    fun handleDrugMonographResponse(mono: DrugMonograph) {
        // Dosages lacking a unit or a strength are skipped. Results are appended, so repeated
        // responses accumulate entries; sortedDistinctDosageList drops duplicates when read.
        mono.dosages?.let {
            for (dosage in it) {
                if (!dosage.unit.isNullOrEmpty() && !dosage.strength.isNullOrEmpty()) {
                    mDosagesList.add(dosage)
                }
            }
        }

        // Photo information
        if (mono.images != null) {
            mPhotos.addAll(mono.images)
        }
    }



    //region Date Conversion
    //depending on isStartDate flag, date is set to start
    //or end date.

    // Take date comp from date Picker and apply it to start or end date Date, then
    // change all the Dates in the time list
    fun setDate(year: Int, month: Int, day: Int, isStartDate: Boolean) {
        if (!isStartDate) {
            wasEndSet = true
        }
        mStartDate.let {
            val calNewDate = if (isStartDate) mStartDate else mEndDate
            calNewDate.year = year
            calNewDate.monthOfYear = month + 1
            calNewDate.dayOfMonth = day
            calNewDate.zone = DateTimeZone.getDefault()
            updateDatesInTimeList(calNewDate, isStartDate)

            // Update end date/time if start date
            if (isStartDate && !wasEndSet) {
                // End date will be 10 years away from start date by default
                mEndDate.setMillis(mStartDate.millis)
                mEndDate.setTime(23, 59, 59, 0)
                mEndDate.addYears(10)
                updateDatesInTimeList(mEndDate, false)
            }
        }
    }

    // Change startDate in each Time if applicable, else change endDate in each Time
    private fun updateDatesInTimeList(calNewDate: MutableDateTime, isStartDate: Boolean) {
        for (time in mTimeList) {
            val timeDate = if (isStartDate) time.startDate else time.endDate
            if (!isStartDate) {
                // Adjust to 11:59:59 PM for end Date
                timeDate.setTime(23, 59, 59, 0)
            }
            timeDate.setYear(calNewDate.getYear())
            timeDate.setMonthOfYear(calNewDate.monthOfYear)
            timeDate.setDayOfMonth(calNewDate.getDayOfMonth())
            timeDate.zone = timeDate.zone
        }
    }
    //endregion

    //region Time Logic

    /*
     * Time list methods
     */
    fun addTimeToList(days: List<DayOfWeek>, hour: Int, min: Int) {
        val time = Time(
            mReminder.id,
            startDate = MutableDateTime(mStartDate),
            endDate = MutableDateTime(mEndDate),
        )
        time.dayOfWeeks = days
        time.hour = hour
        time.minutes = min
        mTimeList.add(time)
    }

    /**
     * Out-of-range positions are ignored. The time's dates are left unchanged.
     */
    fun updateTimeInList(days: List<DayOfWeek>, hour: Int, min: Int, position: Int) {
        if (position < 0 || position >= mTimeList.size) return
        val time = mTimeList[position]
        time.dayOfWeeks = days
        time.hour = hour
        time.minutes = min
    }

    /**
     * Only times loaded from the database are marked INACTIVE and queued for saving. A time added
     * in this session is just dropped, because it has no row yet.
     */
    fun removeTime(position: Int) {
        if (position < 0 || position >= mTimeList.size) return
        val time = mTimeList[position]
        mTimeList.removeAt(position)
        // If user deleted a previously set time add it to deletedTimes
        // so that it can be set as Inactive, but don't add a newly added time
        if (mSetUpdateOnlyIds.contains(time.timeId)) {
            time.isActive = DBConstants.INACTIVE
            mDeletedTimes.add(time)
        }
    }


    val addOrEditPageViewString: String get() {
        return if (isCreate) "addmedication" else "editmedication"
    }


    /**
     * Checks only the amount part of the stored dosage, ignoring case.
     */
    fun containsDosageNotSpecified(): Boolean {
        val ds = DosageUtil.separateDosageFromUnit(mReminder.dosage)
        return ds.contains("Not Specified", ignoreCase = true)
    }

    fun containsUnitUnspecified(): Boolean {
        val unit = DosageUtil.separateUnitFromDosage(mReminder.dosageUnit)
        return unit.contains("unspecified", ignoreCase = true)
    }

    /**
     * Returns the code of the first failing check, in this order: name, times, duplicate, end
     * before start, start year, dosage. 5 is returned when every check passes. The duplicate check
     * also records duplicateReminder as a side effect.
     */
    fun getUserInputError(activeRemindersList: List<Reminder>?): Int {
        // Check that the med has a time before it is created
        val MED_NO_NAME = 0
        val MED_NO_DOSAGE = 1
        val TIME_NOT_SET = 2
        val END_DATE_BEFORE_START = 3
        val TIMELINE_DATE_BEFORE_TODAY = 4
        val DUPLICATE_MEDICATION = 6
        val OTHER_ERROR = 5

        // Drug field is empty
        return if (mReminder.drugName.isEmpty()) {
            MED_NO_NAME
        } else if (mTimeList.isEmpty()) {
            TIME_NOT_SET
        } else if (isDuplicateInActiveReminders(activeRemindersList)) {
            DUPLICATE_MEDICATION
        } else if (wasEndSet and mStartDate.isAfter(mEndDate)) {
            END_DATE_BEFORE_START
        } else if (mStartDate.year < Calendar.getInstance()[Calendar.YEAR]) {
            TIMELINE_DATE_BEFORE_TODAY
        } else {
            // Continue checking that the dosage isn't empty (for non-custom meds) and other potential errors
            val testDosage = DosageUtil.separateDosageFromUnit(mReminder.dosage)
            // Custom drugs may have no dosage.
            if (testDosage.isEmpty() && !mReminder.isCustomDrug()) {
                MED_NO_DOSAGE
            } else {
                OTHER_ERROR
            }
        }
    }

    fun getIsFirstEntryCreateCustom(): Boolean {
        return isCustom && isCreate && isFirstEntry
    }

    fun setNoLongerFirstEntry() {
        isFirstEntry = false
    }

    /**
     * For drug name "Med", empty dosage and drugTag "tab", this returns "Med (tab)".
     */
    fun getDrugAndDosageString(): String {
        val dosageString =
            if (mReminder.dosage.isNotEmpty()) mReminder.dosage else mReminder.drugTag
        return mReminder.drugName + " (" + dosageString + ")"
    }

    /*
     * Check for duplicates
     *
     * On an Add or Edit action, check for any duplicate reminders
     * with the same reminder info
     *
     * @param activeRemindersList - the active reminders in the system
     */
    fun isDuplicateInActiveReminders(activeRemindersList: List<Reminder>?): Boolean {
        // cannot have duplicate if the list is empty or custom reminders
        // custom reminders are insular and are not related to drug information,
        //      so should not be used to check for this
        if (activeRemindersList.isNullOrEmpty() || mReminder.isCustomDrug()) {
            return false
        }

        // check for existing reminder
        for (rem in activeRemindersList) {
            // if this is not create, then they are in editing mode
            // in which case, make sure we skip checking ourselves
            if (!isCreate && mReminder.id!!.equals(rem.id)) {
                continue
            }

            if (mReminder.isLocalReminderInfoSame(rem)) {
                duplicateReminder = rem
                return true
            }
        }

        return false
    }
    //endregion


    //region Persistence
    /**
     * Restores the start date, the date came from and the drug values
     */
    fun restoreFromBundle(isCustom: Boolean,
                          dateCameFrom: Calendar,
                          drug: Drug?,
                          mono: DrugMonograph?) {
        mStartDate = MutableDateTime(dateCameFrom)
        this.mDateCameFrom = dateCameFrom
        this.isCustom = isCustom
        mono?.let { setDrugValuesFromMonograph(it) }
        drug?.let {setDrugValuesFromDrug((it)) }
    }


    /*
     * Restore reminder, times, days and refill data of an existing reminder
     */
    fun restoreFromEdit(rem : Reminder?, timeList: List<Time>?,
                        refill: RefillReminder?, listOfDayLists: List<List<DayOfWeek>?>?) {
        rem?.let {
            mReminder = it
            val drugId = rem.drugId
            isCustom = drugId.isNullOrEmpty()
            val unit = DosageUtil.separateUnitFromDosage(rem.dosage)
            mReminder.dosageUnit = unit
            rem.dosage?.let {
                mReminder.dosage = DosageUtil.separateDosageFromUnit(mReminder.dosage)
            }
            mCustomDosage.value = mReminder.dosage
            mCustomUnit.value = mReminder.dosageUnit
            isReminderEnabled.value = true
        }

        timeList?.let {
            // From here mTimeList is the caller's list, not a copy.
            mTimeList = timeList as ArrayList<Time>
            if (mTimeList.size > 0) {
                val firstTime = mTimeList[0]
                // wasEndSet must be set before mStartDate is assigned. Otherwise the setter would
                // overwrite the stored end date with the ten-year default.
                wasEndSet =
                    Util.convertIntToBoolean(firstTime.endDateEnabled)
                // mStartDate now shares its instance with the first Time, and the setter zeroes
                // that time's seconds.
                mStartDate = firstTime.startDate
                mDateCameFrom = mStartDate.toCalendar(Locale.US)
                if (wasEndSet) {
                    mEndDate = firstTime.endDate
                }
                // Day lists are matched to times by index, and every loaded id is recorded as
                // update-only.
                for (i in mTimeList.indices) {
                    val time = mTimeList[i]
                    val days =  listOfDayLists?.get(i)
                    days?.let {
                        time.dayOfWeeks = it
                    }
                    mSetUpdateOnlyIds.add(time.timeId)
                }
            }
        }

        refill?.let {
            mRefillReminder = it
        }
    }

    /*
     * Returns the times of mTimeList without those whose start date
     * is already taken by an earlier time in the list
     */
    fun checkForDuplicateTimesAndDeDupeThem() : List<Time> {
        val cleanTimeList: MutableSet<MutableDateTime> = HashSet()
        val noDupsArr = ArrayList<Time>()
        for (time in mTimeList) {
            if (cleanTimeList.add(time.startDate)) {
                noDupsArr.add(time)
            }
        }

        return noDupsArr
    }



    /**
     * Recombines the dosage with its unit for storage, moves every time to UTC, then inserts or
     * updates. In both modes it finishes by writing the refill entry.
     */
    fun handleDatabaseForCurrentReminder() {
        if (mReminder.isDosageEmpty()) {
            mReminder.dosage = ""
            mReminder.dosageUnit = ""
        } else {
            mReminder.dosage = mReminder.getDosageAmountWithUnit()
        }

        for (time in mTimeList) {
            // setZone keeps the instant and changes only the zone the fields are read in.
            time.startDate.setZone(DateTimeZone.UTC)
            time.endDate.setZone(DateTimeZone.UTC)
        }

        // An ISO-8601 UTC timestamp string, shared by every row touched in this save.
        val updateDate = DateTime(DateTimeZone.UTC).toString()
        if (this.isCreate) {
            // If the GUID cannot be generated, the error is logged and the reminder is still
            // created.
            try {
                mReminder.GUID = generateGUID()
            } catch (e: Exception) {
                Trace.d("guid", "Error generating reminderGuid in handleDatabase: "
                            + e.getLocalizedMessage())
            }
            mReminder.initalizePapiFields()
            // The id returned by the insert must be stored before the times are inserted, because
            // createTimeInTable copies it into each time.
            mReminder.id = sqlHelper.createReminder(mReminder)
            for (time in mTimeList) {
                createTimeInTable(time)
            }

        } else {
            // Find reminder from Database
            val reminderInDB = sqlHelper.getReminderByReminderId(mReminder.id)

            // Check if the reminder should be updated
            if (!mReminder.isLocalReminderInfoSame(reminderInDB!!)) {
                mReminder.updateDate = updateDate
                sqlHelper.updateReminder(mReminder)
            }

            // Create, Update, or Delete time/days
            for (time in mTimeList) {
                if (mSetUpdateOnlyIds.contains(time.timeId)) {
                    time.endDateEnabled = Util.convertBooleanToInt(wasEndSet)
                    val oldTime = sqlHelper.getTime(time.timeId!!)
                    val oldDays = sqlHelper.getDaysForTime(time.timeId)
                    val timeFromDBMatches = time.areTimesSame(oldTime!!)
                    var daysFromDBMatch = true
                    // Check days against days from database
                    for (day in time.dayOfWeeks) {
                        // A changed day is written immediately, and it also forces the time row
                        // below to be rewritten.
                        if (!day.isDaySame(oldDays[time.dayOfWeeks.indexOf(day)])) {
                            sqlHelper.updateDayForTime(day, time.timeId)
                            daysFromDBMatch = false
                        }
                    }
                    // If time is unchanged from DB and Days are unchanged from DB, don't update
                    if (!timeFromDBMatches || !daysFromDBMatch) {
                        time.updateDate = updateDate
                        sqlHelper.updateTime(time)
                    }
                } else {
                    // Times without a recorded id are new in this session and get inserted.
                    createTimeInTable(time)
                }
            }

            // Save the deleted (inactive) times to the database
            for (time in mDeletedTimes) {
                if (time.timeId != null) {
                    time.updateDate = updateDate
                    sqlHelper.updateTime(time)
                }
            }

            // Check if the refill differs from the one in the database
            val refillRemInDB: RefillReminder? = sqlHelper.getRefillReminder(
                mReminder.id
            )
            // Only the reminder's updateDate is bumped here. The refill row itself is written on
            // the final line for both paths.
            if (refillRemInDB == null || !mRefillReminder.isLocalRefillInfoSame(refillRemInDB)) {
                mReminder.updateDate = updateDate
                sqlHelper.updateReminder(mReminder)
            }
        }

        // Create refill entry if needed since refills can be conditionally set for the reminder
        DBHelper.createOrUpdateRefillSQLEntry(sqlHelper, mRefillReminder, mReminder.id)
    }

    /**
     * The time row must be inserted first, because each day row is keyed by the timeId returned
     * from the insert. A GUID failure is ignored silently and leaves the GUID as "".
     */
    private fun createTimeInTable(time: Time) {
        time.reminderId = mReminder.id
        time.endDateEnabled = Util.convertBooleanToInt(wasEndSet)
        var guid = ""
        try {
            guid = generateGUID()
        } catch (e: Exception) {
        }
        time.GUID = guid
        time.initalizePapiFields()
        time.reminderGuid = mReminder.GUID
        time.timeId = sqlHelper.createTime(time)
        for (day in time.dayOfWeeks) {
            sqlHelper.createDayForTime(day, time.timeId)
        }
    }
    //endregion


    val isDosageEmpty: Boolean
        get() = mReminder.dosage.isEmpty()
    val reminderDosageWithUnit: String
        get() = mReminder.getDosageAmountWithUnit()

    fun setDosage(dosageAmount: String) {
        mReminder.dosage = dosageAmount
    }

    fun setDosageUnit(dosageAmount: String) {
        mReminder.dosageUnit = dosageAmount
    }

    /**
     * Does nothing for custom drugs, so hideProgressbar stays false for them. postValue can be
     * called from any thread. Both callbacks post true, and a null monograph is treated as loaded
     * with no data.
     */
    fun loadDrugMonographContent(context: Context, mono: DrugMonograph) {
        if (!isCustom) {
            DrugMonographContentManager.get()
                .fetchDrugMonograph(context, mono, object : IContentManagerCallback {
                    override fun onContentLoaded(drugMonograph: DrugMonograph?) {
                        if (drugMonograph != null) {
                            handleDrugMonographResponse(drugMonograph)
                        }
                        hideProgressbar.postValue(true)
                    }

                    override fun onContentLoadingError(errorMessage: String) {
                        hideProgressbar.postValue(true)
                        Trace.e(javaClass.getSimpleName(), "onContentLoadingError")
                    }
                })
        }
    }

    /**
     * Computed on every read from the accumulated mDosagesList.
     */
    val sortedDistinctDosageList: ArrayList<DrugDosage> get() {
        // remove duplicates
        val sorteddosageList = DosageUtil.sortDosagesByStrength(mDosagesList)
        return DosageUtil.removeDuplicatesFromDrugDosageList(sorteddosageList)
    }

    /**
     * Keeps the last matching row's position, though indexOf returns the first equal element. If
     * nothing matches, the previous selection stays.
     */
    fun preSelectItemFromBottomSheet(modifiedDosageList: ArrayList<DrugDosage>) {
        for (drugDosage in modifiedDosageList) {
            if (drugDosage.strength.equals(mCustomDosage.value) && drugDosage.unit.equals(mCustomUnit.value)) {
                selectedItemPosition = modifiedDosageList.indexOf(drugDosage)
            }
        }
    }

    fun sendPageViewCall(context: Context, pageName: String) {
        // Sends a page view with no module or link.
        OmnitureReminderHelper.sendPageViewCall(context, pageName,null, null)
    }

    fun sendActionCall(
        context: Context,
        pageName: String,
        mmodule: String,
        mlink: String
    ) {
        OmnitureReminderHelper.sendActionCall(context, pageName, mmodule, mlink)
    }
    /**
     * An id that is null or empty after prefix extraction gives "detail/custom/editmedication".
     */
    fun getEditReminderBasePageView(): String {
        var drugReferenceId = DrugUtil.extractIdAfterPrefix(mReminder.drugId)
        //if drugReferenceId is null or empty then treat it as custom drug
        drugReferenceId = if (drugReferenceId.isNullOrEmpty()) "custom" else drugReferenceId
        return "detail/$drugReferenceId/editmedication"
    }
    fun getEditReminderStartDatePageView(): String {
        return "${getEditReminderBasePageView()}/startdate"
    }
    fun getEditReminderEndDatePageView(): String {
        return "${getEditReminderBasePageView()}/enddate"
    }

    /**
     * Restores the default counts but leaves refillReminderIsSet as it is.
     */
    fun resetValuesForRefillReminderObject(){
        mRefillReminder?.let{
            it.pillsPerBottle = 30
            it.pillsTakenPerDose = 1
            it.pillsRemaining = 30
            it.sendReminderAt = 5
        }
    }

    fun getDuplicateReminder(): Reminder {
        return duplicateReminder
    }

    override fun onCleared() {
        Trace.d(TAG, "onCleared called for CustomizeReminderViewModel")
        super.onCleared()
    }

}
