/*
 * Turns stored times of day into concrete alarm instants and hands them to
 * TrackSymptomAlarmIntentOperations, saving the updated records back through AlarmStorage. Each
 * record's hour, minute and second are placed on today's date, or on tomorrow's when that moment
 * has already passed. Rescheduling and boot handling both reload the saved list and run it through
 * scheduleMultipleAlarms, which first cancels the same alarm IDs before creating them again.
 */
package com.welrafen.wbmdtracksymptom.alarm

import android.content.Context
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import java.util.Calendar

class AlarmsTimeScheduler constructor(val alarmIntentOperations: TrackSymptomAlarmIntentOperations, private val alarmStorage: AlarmStorage) : ITimeAlarmScheduler {

    override fun deleteAlarms(context: Context, list: List<AddAlarmTimeDataModel>) {
        alarmIntentOperations.cancelAllTrackSymptomAlarms(context, list)
    }

    override fun deleteAllSavedAlarms(context: Context) {

        // Cancelling needs the saved alarm IDs, so it must run before storage is cleared.
        alarmStorage.loadAllAlarms(context)?.let {
            deleteAlarms(context,it)
        }
        alarmStorage.deleteAllAlarms(context)
    }

    override fun onBootDevice(context: Context) {
        rescheduleAllAlarms(context)
    }

    override fun rescheduleAllAlarms(context: Context) {
        alarmStorage.loadAllAlarms(context)?.let {
            scheduleMultipleAlarms(context, it)
        }
    }

    /**
     * Records are changed in place: their time field is overwritten, and the resulting list
     * replaces whatever was saved before.
     */
    override fun scheduleMultipleAlarms(context: Context, alarmList: List<AddAlarmTimeDataModel>) {

        //delete previous alarms
        deleteAlarms(context, alarmList)

        val newList: MutableList<AddAlarmTimeDataModel> = mutableListOf()

        for (time in alarmList) {
            // At 14:30, a 09:00 record is past and moves to 09:00 tomorrow, while an 18:00 record
            // is set for 18:00 today.
            if (isTimeInThePast(time)) {
                logDebugMsg("alarm is old $time}")
                val newTime = createNewTimeForAlarm(time)
                logDebugMsg("new alarm $time")
                scheduleAlarm(newTime, context)
                newList.add(newTime)
            } else {
                time.time = todayAt(time).timeInMillis
                scheduleAlarm(time, context)
                logDebugMsg("schedule today alarm $time")
                newList.add(time)
            }
        }
        alarmStorage.saveNewAlarmTimes(context, newList)
    }

    private fun scheduleAlarm(timeRecord: AddAlarmTimeDataModel, context: Context) {
        alarmIntentOperations.createAlarm(context, timeRecord)
    }

    override fun removeSpecificAlarm(context: Context, alarmTime: AddAlarmTimeDataModel) {
        alarmIntentOperations.cancelAlarm(context,alarmTime)
    }

    /**
     * Only the current clock time is compared with the record, and the record's stored date is
     * ignored. An exact match counts as past: now 08:00:00 against a record of 08:00:00 returns
     * true.
     */
    override fun isTimeInThePast(timeRecord: AddAlarmTimeDataModel): Boolean {

        val today = Calendar.getInstance()
        val nowHour = today[Calendar.HOUR_OF_DAY]
        val nowMinute = today[Calendar.MINUTE]
        val nowSeconds = today[Calendar.SECOND]

        if (nowHour > timeRecord.hourOfDay)
            return true
        //if the time in the past is only minutes
        else if (nowHour >= timeRecord.hourOfDay && nowMinute > timeRecord.minute)
            return true
        // if is only seconds
        else return nowHour >= timeRecord.hourOfDay && nowMinute >= timeRecord.minute && nowSeconds >= timeRecord.seconds
    }

    fun createNewTimeForAlarm(alarmField: AddAlarmTimeDataModel): AddAlarmTimeDataModel {
        val today = todayAt(alarmField)

        // Adding one day of year rolls over month and year ends, so 31 December becomes 1 January.
        today.add(Calendar.DAY_OF_YEAR,1)

        alarmField.time = today.timeInMillis

        return alarmField
    }

    /** Today's date at the record's hour, minute and second. */
    private fun todayAt(timeRecord: AddAlarmTimeDataModel): Calendar {
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = timeRecord.hourOfDay
        today[Calendar.MINUTE] = timeRecord.minute
        today[Calendar.SECOND] = timeRecord.seconds
        return today
    }

    private fun logDebugMsg(message: String) {
    }
}
