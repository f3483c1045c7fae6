/*
 * Keeps medication reminders, their schedule times and adherence records in step between the local
 * SQL store and the remote PapiX buckets. syncWithPapiX stores the user id and two flags, then
 * subscribes the shared observer obs to one combined request for all buckets. On success, remote
 * records are converted into local models and compared with stored rows by DataResolver. The
 * resulting creates, updates and deletes are then applied locally and sent remotely, pair by pair,
 * in that order. Remote posts run on io threads, and their observers write the returned papiIds
 * back into SQL. Whether the request succeeds or fails, doFinally rebuilds the home screen feed
 * from SQL, publishes it to both LiveData holders and reschedules all alarms.
 */
package beltenex.com.papixinteractionmodule.reminder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.papixinteractionmodule.R
import com.beltenex.wbmdrxreminders.alarm.AlarmScheduler
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.model.Reminder
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.model.comparator.ReminderBundleComparator
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.ReminderFilter
import com.beltenex.wbmdrxreminders.util.ReminderUpdater

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.json.JSONArray

import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.ems.EMSMedReminderRepository
import beltenex.com.papixinteractionmodule.ems.EMSMedReminderResponse
import beltenex.com.papixinteractionmodule.models.EMSMedReminderObject
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiDeleteResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MrCombinedResponse
import beltenex.com.papixinteractionmodule.reminder.transform.DataResolver
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminder
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminderAdherence
import beltenex.com.papixinteractionmodule.reminder.transform.PillReminderSchedule
import beltenex.com.papixinteractionmodule.reminder.transform.iOSToAndroidDataConversion

/*
 * PapiXMrToSqlHelper
 *
 * Sync helper between Mr Bundles, SQL & Mr Papi.
 * syncWithPapiX fetches all MR buckets from PapiX and converts them into local models.
 * Remote and local data are resolved against each other and the differences are
 * written locally or to the MR server.
 */
 
class PapiXMrToSqlHelper private constructor(context: Context, token: String) {

    private val TAG: String = javaClass.simpleName
    /**
     * Set on each syncWithPapiX call and read by makeEMSPushCall, which sends nothing while this
     * is null or empty.
     */
    private var userId: String? = null

    /**
     * When true, writeToRemote sends an EMS push after it posts newly created local reminders.
     */
    private var fromLoginWithExistingMR: Boolean = false
    /**
     * When true, the success path sends one EMS push before any data is resolved or written.
     */
    private var extraMrEMSPushCall: Boolean = false
    /**
     * Replaced on every sync call, so it only ever holds the latest request chain.
     */
    private lateinit var syncRequestSingle: Single<MrCombinedResponse>
    /**
     * Internal so that the nested add observers can call updatePapiId through their helper
     * reference.
     */
    internal lateinit var sqlHelper: ReminderSQLHelper
    private lateinit var papiRepo: PapiRepositoryMR
    /**
     * Assigned only inside doFinally; getHomeReminderFeedLiveData hands out this same object, so
     * observers keep receiving later syncs.
     */
    private lateinit var reminderBundleLiveData: MutableLiveData<List<ReminderBundle>>

    private var mContext: Context? = null
    private lateinit var gson: Gson
    private lateinit var EMSMedReminderRepository: EMSMedReminderRepository

    /**
     * Single observer reused by every sync. No scheduler is applied to the request here, so these
     * callbacks run wherever papiRepo's single emits.
     */
    private val obs: SingleObserver<MrCombinedResponse> = object : SingleObserver<MrCombinedResponse> {
        override fun onSubscribe(d: Disposable) {
            Trace.d(TAG, "MrCombinedResponse onSubscribe")
        }

        override fun onSuccess(responses: MrCombinedResponse) {

            Trace.d(TAG, "MrCombinedResponse onSuccess")

            //Transform iOS data into Android data models & combine linking data
            val iOSReminderData = responses.reminderResponse.data
            // pillReminderConversion yields a pair whose first value is the Reminder; the same
            // conversion runs again below to take the refill part.
            val remoteReminders = iOSReminderData.map { iOSToAndroidDataConversion.pillReminderConversion(it).first }
            //Extra EMS push call if requested
            if (extraMrEMSPushCall) {
                // Sent before resolution starts, so it goes out even if a later step throws.
                makeEMSPushCall()
            }
            // Refills are keyed by reminder GUID in remote order; if two remote records share a
            // GUID, the later one wins.
            val remoteRefills = LinkedHashMap<String, RefillReminder>()
            iOSReminderData.forEach { remoteRefills[it.GUID] = iOSToAndroidDataConversion.pillReminderConversion(it).second }

            // Schedules and adherence convert one to one, so they have no refill side data.
            val remoteTimes = responses.scheduleResponse.data.map { iOSToAndroidDataConversion.scheduleConversion(it) }
            val remoteAdherence = responses.adherenceResponse.data.map { iOSToAndroidDataConversion.adherenceConversion(it) }

            //Get local data
            val oldLocal = sqlHelper.getAllReminders(sqlHelper.writableDatabase)
            // DataResolver returns six maps per kind: create, update and delete, each for local
            // and for remote. The casts below are unchecked.
            val reminderResult = DataResolver.resolveReminders(oldLocal, remoteReminders)

            val oldLocalTimes = sqlHelper.getAllTimes(sqlHelper.writableDatabase)
            val timeResult = DataResolver.resolveReminders(oldLocalTimes, remoteTimes)

            val oldLocalAdherence = sqlHelper.getAllAdherence(sqlHelper.writableDatabase)
            //Filter for Taken / Skipped Adherence

            val adherenceResult = DataResolver.resolveReminders(oldLocalAdherence.filter { it.isSkipOrTake() }, remoteAdherence.filter { it.isSkipOrTake() })

            //Create model new data
            writeToLocal(reminderResult.createMapForLocal as Map<String, Reminder>, timeResult.createMapForLocal as Map<String, Time>,
                    adherenceResult.createMapForLocal as Map<String, Adherence>, remoteRefills)
            // Local-only records are posted as new; their remote ids arrive later through the add
            // observers.
            writeToRemote(reminderResult.createMapForRemote as Map<String, Reminder>, timeResult.createMapForRemote as Map<String, Time>,
                    adherenceResult.createMapForRemote as Map<String, Adherence>)

            //Updated Data
            updateToLocal(reminderResult.updateMapForLocal as Map<String, Reminder>, timeResult.updateMapForLocal as Map<String, Time>,
                    adherenceResult.updateMapForLocal as Map<String, Adherence>, remoteRefills)
            // The false flag sends these as updates rather than deletions.
            updateToRemote(reminderResult.updateMapForRemote as Map<String , Reminder>, timeResult.updateMapForRemote as Map<String, Time>, adherenceResult.updateMapForRemote as Map<String, Adherence>, false)

            //Delete from Local

            deleteLocal(reminderResult.deleteMapForLocal as Map<String , Reminder>, timeResult.deleteMapForLocal as Map<String , Time>, adherenceResult.deleteMapForLocal as Map<String, Adherence>)
            // The same sender with true routes each non-empty kind to deleteDataInPapix.
            updateToRemote(reminderResult.deleteMapForRemote as Map<String , Reminder>, timeResult.deleteMapForRemote as Map<String , Time>, adherenceResult.deleteMapForRemote as Map<String, Adherence>, true)
            Trace.d(TAG, "End onSuccess in zipped response")
        }

        // Failures are only logged. doFinally still rebuilds the feed and alarms from whatever SQL
        // already holds.
        override fun onError(e: Throwable) {
            Trace.d(TAG, "MrCombinedResponse onError")

            e.printStackTrace()
        }
    }

    /*
     * Singleton instance of MR helper
     */
    companion object {

        /**
         * One helper per process. Creation is not synchronized.
         */
        private var instance: PapiXMrToSqlHelper? = null

        /**
         * The first call builds the helper with this context and token. Later calls keep the
         * existing helper and its context, and pass the token to PapiRepositoryMR.getInstance
         * without storing the result in papiRepo.
         */
        fun getInstance(context: Context, token: String): PapiXMrToSqlHelper {
            if (instance != null) {
                PapiRepositoryMR.getInstance(token, context)
            } else {
                instance = PapiXMrToSqlHelper(context, token)
            }
            return instance!!
        }
    }

    init {
        // Store, repository and EMS repository are all fetched once here and reused for every
        // sync.
        sqlHelper = ReminderSQLHelper.getInstance(context)
        papiRepo = PapiRepositoryMR.getInstance(token, context)
        reminderBundleLiveData = MutableLiveData()
        mContext = context
        gson = Gson()
        EMSMedReminderRepository = EMSMedReminderRepository(context)
    }

    /**
     * Starts one sync. The flags and userId stay set until the next call, so EMS pushes from late
     * callbacks read the latest values.
     */
    @SuppressLint("CheckResult")
    fun syncWithPapiX(userId: String, extraMrEMSPushCall: Boolean, fromLoginWithExistingMR: Boolean) {
        this.userId = userId
        this.extraMrEMSPushCall = extraMrEMSPushCall
        this.fromLoginWithExistingMR = fromLoginWithExistingMR
        // doFinally runs after success, error or disposal, so the feed and alarms are refreshed on
        // every outcome.
        syncRequestSingle = papiRepo.sendRequestAllBucketsMr()
                .timeout(5000, TimeUnit.SECONDS)
                .doFinally {
                    Trace.d(TAG, "Called do finally")
                    Trace.d(TAG, "Home screen reminder: home screen live data set from mr repo single")
                    //This data is what is shown to user
                    reminderBundleLiveData.value = getHomeScreenFeed()

                    //live data to inform outsiders of sync
                    val updaterLiveData = ReminderUpdater.reminderBundleLiveData
                    // Copies the same list reference into the shared ReminderUpdater holder.
                    updaterLiveData.value = reminderBundleLiveData.value


                    // removeSchedule false takes the reschedule-all branch of scheduleAlarms, so
                    // the 0 id only feeds the initial getTime lookup.
                    mContext?.let { scheduleAlarms(it, false, 0L) }
                }

        //Consume combined stream from papix here
        syncRequestSingle.subscribe(obs)
    }

    /**
     * Statuses 0 and 1 are the skipped and taken entries that sync between local and remote.
     */
    private fun Adherence.isSkipOrTake() = (this.status == DBConstants.STATUS_TAKEN || this.status == DBConstants.STATUS_SKIPPED)

    /*
     * writeToLocal
     *
     * Write all new remote data to local
     */

    private fun writeToLocal(reminders: Map<String, Reminder>, times: Map<String, Time>, adherences: Map<String, Adherence>, refills: Map<String, RefillReminder>) {
        //Create Reminder Lookup Table

        val reminderIds = sqlHelper.createPapixContract(reminders.values, refills, "reminder")

        //Get ReminderIds for times
        for (time in times.values) {
            //Link the time with the local id of its reminder
           if (reminderIds.containsKey(time.reminderGuid)) {
               // The map from createPapixContract links each newly created reminder GUID to its
               // new local id.
               time.reminderId = reminderIds[time.reminderGuid]
           } else {
               // A time whose reminder already existed locally takes that reminder's stored id
               // instead.
               time.reminderId = sqlHelper.getReminderByGUID(time.reminderGuid).id
           }
        }


        //Create Time Lookup Table
        val timeIds  = sqlHelper.createPapixContract(times.values, null, "times")

        //Get timeIds for Adherence
        for (adherence in adherences.values) {
            // A schedule missing from the map is looked up from the stored time for this
            // adherence's schedule and added to the map.
            adherence.timeId = timeIds.getOrPut(adherence.scheduleGuid) {
                // getOrPut stores the looked-up id, so later adherence on the same schedule skips
                // the query.
                sqlHelper.getTimeByScheduleGUID(adherence.scheduleGuid).timeId
            }
            //day index of the ActionDate in the local time zone
            val me = adherence.actionDate.clone() as MutableDateTime
            me.setZone(DateTimeZone.getDefault())
            // Subtracting one turns the converted day into a zero-based index into the day rows
            // that getDaysForTime returns for this time.
            val checkDay = CalendarUtil.convertISODayOfWeekToUSA(me) - 1

            //We have now found the dayId and can save to sql not instantly schedule
            val days = sqlHelper.getDaysForTime(adherence.timeId)
            // When the time has no day rows, or the index falls past the list, the adherence is
            // dropped and not stored.
            if (!days.isEmpty() && checkDay < days.size) {
                val dayId = days[checkDay].id
                adherence.daysId = dayId
                // times holds only schedules created in this pass, so adherence on an already
                // stored schedule gets a null reminderId here.
                val newReminderId = times[adherence.scheduleGuid]
                adherence.reminderId = newReminderId?.reminderId
                sqlHelper.createAdherence(adherence)
            }
        }
    }

    /*
     * writeToRemote
     * Local data is converted into proper MR json and written to MR
     */
    private fun writeToRemote(reminders: Map<String, Reminder>, times: Map<String, Time>, adherences: Map<String, Adherence>) {
        // Each kind is posted only when it has entries, so an empty sync makes no remote calls.
        if (reminders.isNotEmpty()) {
            val reminderData: List<PillReminder> = reminders.map {
                // The refill is looked up by the reminder's local id and travels inside the same
                // PillReminder payload.
                PillReminder(it.value, sqlHelper.getRefillReminder(it.value.id))
            }
            addRemindersToPapix("Reminder", reminderData)
            // Tied to the login flag, so this push only follows a post of new reminders.
            if (fromLoginWithExistingMR) {
                makeEMSPushCall()
            }
        }

        if (times.isNotEmpty()) {
            val timeData: List<PillReminderSchedule> = times.map {
                PillReminderSchedule(it.value)
            }
            // The bucket names passed here are the same strings updateToRemote uses for updates
            // and deletions.
            addTimesToPapix("Schedule", timeData)
        }

        if (adherences.isNotEmpty()) {
            val adherenceData: List<PillReminderAdherence> = adherences.map {
                PillReminderAdherence(it.value)
            }
            // The returned ids are matched back to these adherence objects by position in
            // AddAdherencesObserver.
            addAdherencesToPapix("Adherence", adherenceData)
        }
    }


    /*
     * updateToLocal
     *
     * Updated local models
     */
    private fun updateToLocal(reminders: Map<String, Reminder>, remoteTimes: Map<String, Time>, adherences: Map<String, Adherence>, refills: Map<String, RefillReminder>) {
        // Remote reminders already carry local ids from the resolver; reminder.id!! throws if one
        // is missing and a refill exists.
        for (reminder in reminders.values) {
            val refill = refills[reminder.GUID]
            refill?.let {
                it.reminderId = reminder.id!!
                sqlHelper.updateRefillReminder(it)
            }
            sqlHelper.updateReminder(reminder)
        }
        for (time in remoteTimes.values) {
            // Remote times carry no local ids, so timeId and reminderId are copied from the stored
            // row with the same GUID.
            val localTime = sqlHelper.getTimeByScheduleGUID(time.GUID)
            time.timeId = localTime.timeId
            time.reminderId = localTime.reminderId
            // If the remote start date is later than the stored one, the old alarms for this time
            // may be cancelled before the row is overwritten.
            if(time.startDate > localTime.startDate ) {
                mContext?.let {
                    scheduleAlarms(it, true, localTime.timeId!!)
                }
            }

            sqlHelper.updateTime(time)
            time.dayOfWeeks.forEach {
                // Day rows are updated under the stored timeId one by one, in the order of the
                // remote dayOfWeeks.
                sqlHelper.updateDayForTime(it, localTime.timeId)
            }
            mContext?.let {
                // After the update, every alarm is rebuilt so the new schedule takes effect.
                scheduleAlarms(it, false, time.timeId!!)
            }
        }
        for (adherence in adherences.values) {
            if (adherences.containsKey(adherence.GUID)) {
                // Remote adherence carries only GUIDs, so the local adherenceId, daysId, timeId
                // and reminderId are read back from stored rows before the update.
                val id = sqlHelper.getAdherenceByGUID(adherence.GUID).adherenceId
                val timeId = sqlHelper.getTimeByScheduleGUID(adherence.scheduleGuid).timeId
                val reminderId = sqlHelper.getTimeByScheduleGUID(adherence.scheduleGuid).reminderId
                adherence.daysId = sqlHelper.getAdherenceByGUID(adherence.GUID).daysId
                adherence.adherenceId = id
                adherence.timeId = timeId
                adherence.reminderId = reminderId
                sqlHelper.updateAdherence(adherence)
            }
        }
    }

    /*
     * updateToRemote
     *
     * Send updated or deleted local data to remote
     */
    private fun updateToRemote(reminders: Map<String, Reminder>, times: Map<String, Time>, adherences: Map<String, Adherence>, isDelete: Boolean) {
        // The JSON is built even for empty maps, but only non-empty kinds are sent below.
        val remindersJson = gson.toJson(reminders.values.map {
            PillReminder(it, sqlHelper.getRefillReminder(it.id))
        })

        val timesJson = gson.toJson(times.values.map {
            PillReminderSchedule(it)
        })

        val adherencesJson = gson.toJson(adherences.values.map {
            PillReminderAdherence(it)
        })

        // Deletions and updates go to separate endpoints with the same three bucket names.
        if (isDelete) {
            if (reminders.isNotEmpty()) {
                deleteDataInPapix("Reminder", remindersJson)
            }
            if (times.isNotEmpty()) {
                deleteDataInPapix("Schedule", timesJson)
            }
            if (adherences.isNotEmpty()) {
                deleteDataInPapix("Adherence", adherencesJson)
            }
        } else {
            if (reminders.isNotEmpty()) {
                updateDataInPapix("Reminder", remindersJson)
            }
            if (times.isNotEmpty()) {
                updateDataInPapix("Schedule", timesJson)
            }
            if (adherences.isNotEmpty()) {
                updateDataInPapix("Adherence", adherencesJson)
            }
        }
    }

    /*
     * deleteLocal
     *
     * Delete local data/set flag deleted
     */
    private fun deleteLocal(reminders: Map<String, Reminder>, times: Map<String, Time>, adherences: Map<String, Adherence>) {
        // Rows are updated with the resolver's values rather than removed, so the deleted state
        // comes from the model fields.
        for (reminders in reminders.values) {
            sqlHelper.updateReminder(reminders)
        }
        for (time in times.values) {
            sqlHelper.updateTime(time)
            mContext?.let {
                // removeSchedule true cancels this time's alarm when its adherence is not snoozed
                // or the time is flagged deleted.
                scheduleAlarms(it, true, time.timeId!!)
            }
        }
        for (adherence in adherences.values) {
            sqlHelper.updateAdherence(adherence)
        }
    }

    /*
     * addRemindersToPapix
     *
     * Add new local data to papi and store the returned papiIds locally
     */
    private fun addRemindersToPapix(bucket: String, addToPapix: List<PillReminder>) {
        // Reminders are built into a JSONArray with toJsonObject, while times and adherence are
        // serialized with gson.
        val jsonArray = JSONArray()
        for (reminder in addToPapix) {
            jsonArray.put(reminder.toJsonObject())
        }
        val jsonArrayString = jsonArray.toString()
        // The post runs on an io thread, and results are handled on the main thread where
        // AddRemindersObserver stores the ids.
        papiRepo.postDataToPapix(bucket, jsonArrayString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddRemindersObserver(addToPapix, this@PapiXMrToSqlHelper))
    }

    private fun addTimesToPapix(bucket: String, addToPapix: List<PillReminderSchedule>) {
        // gson serializes the list into a JSON array string for the Schedule bucket.
        val jsonArray = gson.toJson(addToPapix)
        papiRepo.postDataToPapix(bucket, jsonArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddTimesObserver(addToPapix, this@PapiXMrToSqlHelper))
    }

    private fun addAdherencesToPapix(bucket: String, addToPapix: List<PillReminderAdherence>) {
        // Sent the same way as times; the observer keeps the list so ids can be matched by
        // position.
        val jsonArray = gson.toJson(addToPapix)
        papiRepo.postDataToPapix(bucket, jsonArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddAdherencesObserver(addToPapix, this@PapiXMrToSqlHelper))
    }

    /*
     * updateDataInPapix
     *
     * Send updated local data to papi
     */
    private fun updateDataInPapix(bucket: String, updatedData: String) {
        // The JSON string is kept by the observer only so it can check that it is not empty when
        // the response arrives.
        papiRepo.updateDataInPapix(bucket, updatedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateDataObserver(updatedData))
    }

    /*
     * deleteDataInPapix
     *
     * Delete data in papi that was deleted locally
     */
    fun deleteDataInPapix(bucket: String, deletedData: String) {
        // Public, unlike the other senders, so other code can also delete remote data through this
        // helper.
        papiRepo.deleteDataInPapix(bucket, deletedData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteDataObserver(deletedData))
    }

    /*
     * getHomeReminderFeedLiveData
     *
     * return the most current live subscribeable ReminderBundle
     */
    fun getHomeReminderFeedLiveData(): MutableLiveData<List<ReminderBundle>> {
        // Always the same object that doFinally updates after each sync.
        return reminderBundleLiveData
    }

    /*
     * getHomeScreenFeed
     *
     * Return the current Reminder data in the form of a reminder bundle list
     */
    fun getHomeScreenFeed(): List<ReminderBundle> {
        Trace.d(TAG, "Getting home screen feed via sql in papix to mr helper")
        val now = Calendar.getInstance()

        // day starts with Sunday
        val checkDay = now.get(Calendar.DAY_OF_WEEK) - 1
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so on a Wednesday (4) checkDay is 3.
        // nowUtc is the instant used to find today's adherence.
        val nowUtc = DateTime(now).withZone(DateTimeZone.UTC)


        // Today's bounds are in the default zone; the end stops at 23:59:59.000.
        val dateStart = DateTime().withTime(0, 0, 0, 0)
        val dateEnd = DateTime().withTime(23, 59, 59, 0)

        val activeTimes = sqlHelper.getAllActiveTimesWithDays()
        val todaysTime = activeTimes.filter {
            //begin date
            val localStartTimeShort = DateTime(it.startDate).withTimeAtStartOfDay()
            val localEndTimeShort = DateTime(it.endDate).withTime(23, 59, 59, 999)

            // A time is kept when it started on or before today and its end day's 23:59:59.999 is
            // after today's 23:59:59.000. A time ending today therefore still shows, for example.
            localStartTimeShort.compareTo(dateStart) <= 0 && dateEnd.compareTo(localEndTimeShort) < 0
                   }


        val crunchedBundles: MutableList<ReminderBundle> = ArrayList<ReminderBundle>()
        for (time in todaysTime) {

            // This assumes dayOfWeeks has a Sunday-first entry for every index up to checkDay.
            if (time.dayOfWeeks[checkDay].isEnabledBool) {
                val reminder = sqlHelper.getReminderByReminderId(time.reminderId)
                if (reminder.isActiveAndEnabled()) {
                    val refillReminder = sqlHelper.getRefillReminder(time.reminderId)
                    var adherence = sqlHelper.getAdherenceForDate(time.timeId, time.dayOfWeeks[checkDay].id, nowUtc)
                    // With no stored adherence for today, a NO_ACTION placeholder is made; it is
                    // shown but never saved.
                    adherence = adherence ?: Adherence(status = DBConstants.STATUS_NO_ACTION, reminderId = reminder.id, timeId = time.timeId, daysId = time.dayOfWeeks[checkDay].id, scheduleGuid = time.GUID)

                    //checkForCorrectTimeData
                    if (ReminderFilter.checkForCorrectTimeData(sqlHelper, time)) {
                        // Only times that pass ReminderFilter's check are turned into bundles.
                        val bundle = ReminderBundle(reminder, time, adherence, refillReminder)
                        crunchedBundles.add(bundle)
                    }

                }
            }
        }

        // Sorted with ReminderBundleComparator before the list is shared with ReminderUpdater and
        // returned.
        Collections.sort(crunchedBundles, ReminderBundleComparator())
        ReminderUpdater.reminderList = crunchedBundles
        return crunchedBundles
    }


    /**
     * Has two modes. With removeSchedule true and a stored time, it may cancel that time's alarm.
     * In every other case, including a time id with no row, it rebuilds all notifications and the
     * daily alarm.
     */
    private fun scheduleAlarms(context: Context, removeSchedule: Boolean, timeId: Long) {
        val time = sqlHelper.getTime(timeId)
        if (time != null && removeSchedule) {
            // reminderId!! throws if the stored time has no reminder id.
            val adherence = sqlHelper.getAdherenceForTimeAndReminder(timeId, time.reminderId!!)
            // An alarm is cancelled when today's adherence exists and is not a snooze, or when the
            // time itself is flagged deleted.
            if ((adherence != null && adherence.status != DBConstants.STATUS_SNOOZE) || time.isDeleted == 1) {
                time.timeId?.let { NotificationScheduler.cancelAlarmAndNotification(context, it, time.reminderId) }
                Trace.d(TAG, "Remove alarm from Papi with timeId: " + time.timeId)
            }
        } else {
            // AlarmScheduler picks the reminders to schedule from the database, so this branch
            // ignores timeId.
            val reminders = AlarmScheduler.filterAlarmsToSet(context)
            NotificationScheduler.scheduleNotifications(context, reminders)
            AlarmScheduler.setDailyAlarm(context)
            Trace.d(TAG, "SetAlarms from Papi: " + reminders.size)
        }
    }


    /**
     * Uses the given context rather than mContext, and does nothing when it is null.
     */
    fun removeLocalData(context: Context?) {
        context?.let {
            val sqlHelper = ReminderSQLHelper.getInstance(it)
            sqlHelper.removeLocalData()
        }
    }

    fun postSendMessage(emsMedReminderObject: EMSMedReminderObject) {
        // The auth headers are cast to HashMap, and enc_data and timestamp are added to them.
        val headers = EnvironmentManager.getInstance(mContext).authHeaders as HashMap
        val hashedtimeStamp = EnvironmentManager.getInstance(mContext).generateHashKeyWithTimeStamp()
        headers["enc_data"] = hashedtimeStamp

        val timeStamp = "" + EnvironmentManager.getInstance(mContext).timestamp
        headers["timestamp"] = timeStamp

        // Safe calls mean nothing is sent if the repository returns no observable.
        EMSMedReminderRepository.postSendMessage(headers, emsMedReminderObject)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(PostSendMessageObserver())
    }

    fun makeEMSPushCall() {
        val userId = this.userId
        // Skips the push when no user id has been set or it is empty.
        if (userId != null && userId.length > 0) {
            // The topic is the user id followed by a string resource; if mContext is null, the
            // template appends the text null.
            val toppic: String = "$userId${mContext?.getString(R.string.med_rem_topic_id)}"
            postSendMessage(EMSMedReminderObject(userId, toppic, "push_medication_reminder_new"))
        }
    }

    fun broadcastNewMrAvailableForBadge() {
        // Sent through LocalBroadcastManager, so only receivers inside this app see it.
        val broadcastReceiverIntent = Intent("has_new_items_event")
        broadcastReceiverIntent.putExtra("new_item_name", "medication_reminders")
        broadcastReceiverIntent.putExtra("new_item_value", true)
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext!!).sendBroadcast(broadcastReceiverIntent)
        }
    }

    /**
     * Only logs each callback of the EMS send.
     */
    private class PostSendMessageObserver : Observer<EMSMedReminderResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("sync", "onSubscribe")
        }

        override fun onNext(emsMedReminderResponse: EMSMedReminderResponse) {
            Trace.d("sync", "onNext: " + emsMedReminderResponse.data)
        }

        override fun onError(throwable: Throwable) {
            Trace.d("sync", "onError " + throwable.localizedMessage)
        }

        override fun onComplete() {
            Trace.d("sync", "onComplete")
        }
    }

    /**
     * Only logs. data.size is read whatever the response status.
     */
    private class UpdateDataObserver(private val updatedData: String) : Observer<MRPapiResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("papimr", "onSubscribe")
        }

        override fun onNext(mrPapiResponse: MRPapiResponse) {
            if (!updatedData.isNullOrEmpty()) {
                if (mrPapiResponse.status.equals("ok") && mrPapiResponse.data != null) {
                    Trace.d("papimr", "Data Updated in Papix")
                }
            }
            Trace.d("papimr", "onNext: " + mrPapiResponse.data.size)
        }



        override fun onError(e: Throwable) {
            Trace.d("papimr", "onError")
            println("papimr, OnError " + e.localizedMessage)

        }


        override fun onComplete() {
            Trace.d("papimr", "onComplete")
        }
    }

    /*
     * Observer classes
     */
    private class DeleteDataObserver internal constructor(private val deletedData: String) : Observer<MRPapiDeleteResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("papimr", "onSubscribe")
        }

        /**
         * Logs only when the request body was not empty and the response reports ok with a true
         * data flag.
         */
        override fun onNext(deleteResponse: MRPapiDeleteResponse) {
            if (!deletedData.isNullOrEmpty()) {
                if (deleteResponse.status == "ok" && deleteResponse.data) {
                    Trace.d("papimr", "Data Deleted in Papix")
                }
            }
        }



        override fun onError(e: Throwable) {
            Trace.d("papimr", "onError")
            println("papimr, OnError " + e.localizedMessage)

        }


        override fun onComplete() {
            Trace.d("papimr", "onComplete")
        }
    }

    /**
     * The i-th returned id is stored on the i-th posted reminder. Each PillReminder is converted
     * back to a Reminder so updatePapiId can find its row.
     */
    private class AddRemindersObserver internal constructor(private val addToPapix: List<PillReminder>, private val papiHelper: PapiXMrToSqlHelper) : Observer<MRPapiResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("papimr", "onSubscribe")
        }

        override fun onNext(mrPapiResponse: MRPapiResponse) {
            Trace.d("papimr", "onNext: " + mrPapiResponse.data.size)
            if (!addToPapix.isEmpty()) {
                if (mrPapiResponse.status.equals("ok") && mrPapiResponse.data != null) {
                    if (!mrPapiResponse.data.isEmpty()) {
                        for (count in addToPapix.indices) {
                            // Indexing follows addToPapix, so the response must hold at least as
                            // many ids as reminders were posted.
                            val papiId: String? = mrPapiResponse.data[count].toString()
                            val reminder: Reminder = iOSToAndroidDataConversion.pillReminderConversion(addToPapix[count]).first
                            papiHelper.sqlHelper.updatePapiId(reminder, papiId)
                            Trace.d("papimr", "Add papiId " + mrPapiResponse.data[count] + " to " + addToPapix[count].drugName)
                        }
                    }
                }
            }
        }


        override fun onError(e: Throwable) {
            Trace.d("papimr", "onError")
            println("papimr, OnError " + e.localizedMessage)

        }


        override fun onComplete() {
            Trace.d("papimr", "onComplete")
        }
    }


    /**
     * Matches returned ids to posted schedules by position, converting each back to a Time for
     * updatePapiId.
     */
    private class AddTimesObserver(private val addToPapix: List<PillReminderSchedule>, private val papiHelper: PapiXMrToSqlHelper) : Observer<MRPapiResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("papimr", "onSubscribe")
        }

        override fun onNext(mrPapiResponse: MRPapiResponse) {
            Trace.d("papimr", "onNext: " + mrPapiResponse.data.size)
            if (!addToPapix.isEmpty()) {
                if (mrPapiResponse.status.equals("ok") && mrPapiResponse.data != null) {
                    if (!mrPapiResponse.data.isEmpty()) {
                        for (count in addToPapix.indices) {
                            val papiId: String? = mrPapiResponse.data[count].toString()
                            val time: Time = iOSToAndroidDataConversion.scheduleConversion(addToPapix[count])
                            papiHelper.sqlHelper.updatePapiId(time, papiId)
                            Trace.d("papimr", "Add Time papiId " + mrPapiResponse.data[count] + " to " + addToPapix[count].reminderGuid)
                        }
                    }
                }
            }
        }



        override fun onError(e: Throwable) {
            Trace.d("papimr", "onError " + e.localizedMessage)

        }


        override fun onComplete() {
            Trace.d("papimr", "onComplete")
        }
    }

    /**
     * Matches returned ids to posted adherence records by position, converting each back to an
     * Adherence for updatePapiId.
     */
    private class AddAdherencesObserver(private val addToPapix: List<PillReminderAdherence>, private val papiHelper: PapiXMrToSqlHelper) : Observer<MRPapiResponse> {

        override fun onSubscribe(d: Disposable) {
            Trace.d("papimr", "onSubscribe")
        }

        override fun onNext(mrPapiResponse: MRPapiResponse) {
            Trace.d("papimr", "onNext: " + mrPapiResponse.data.size)

            if (!addToPapix.isEmpty()) {
                if (mrPapiResponse.status.equals("ok") && mrPapiResponse.data != null) {
                    if (!mrPapiResponse.data.isEmpty()) {
                        for (count in addToPapix.indices) {
                            val papiId: String? = mrPapiResponse.data[count].toString()
                            val adherence: Adherence = iOSToAndroidDataConversion.adherenceConversion(addToPapix[count])
                            papiHelper.sqlHelper.updatePapiId(adherence, papiId)
                            Trace.d("papimr", "Add Adherence papiId " + mrPapiResponse.data[count] + " to " + addToPapix[count].scheduleGuid)
                        }
                    }
                }
            }
        }



        override fun onError(e: Throwable) {
            Trace.d("papimr", "onError " + e.localizedMessage)

        }


        override fun onComplete() {
            Trace.d("papimr", "onComplete")
        }
    }
}
