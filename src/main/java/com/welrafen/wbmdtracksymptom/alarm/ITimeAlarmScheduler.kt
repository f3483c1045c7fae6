package com.welrafen.wbmdtracksymptom.alarm

import android.content.Context
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel

/**
 * Scheduling contract used by TrackSymptomAlarmReceiver. A record's alarmID selects its system
 * alarm, and its hour, minute and seconds decide whether it has passed today.
 */
interface ITimeAlarmScheduler {

    /**
     * schedule more than one time
     * @param context
     * @param alarmList
     */
    fun scheduleMultipleAlarms (context: Context, alarmList: List<AddAlarmTimeDataModel>)

    /**
     * cancel the alarms in the list
     * @param context
     * @param list
     */
    fun deleteAlarms(context: Context, list: List<AddAlarmTimeDataModel>)

    /**
     * delete all saved alarms from shared preferences
     * @param context
     */
    fun deleteAllSavedAlarms(context: Context)

    /**
     * resets all alarms saved per the device boot
     * @param context
     */
    fun onBootDevice(context: Context)

    /**
     * reschedule the times saved
     * @param context
     */
    fun rescheduleAllAlarms(context: Context)

    /**
     * remove a specific alarm
     * @param context
     * @param alarmTime
     */
    fun removeSpecificAlarm(context: Context, alarmTime: AddAlarmTimeDataModel)

    /**
     * checks if time is in the past
     * @param timeRecord
     * @return
     */
    fun isTimeInThePast(timeRecord: AddAlarmTimeDataModel): Boolean

}
