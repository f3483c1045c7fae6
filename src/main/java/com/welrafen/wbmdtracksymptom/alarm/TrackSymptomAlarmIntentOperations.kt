package com.welrafen.wbmdtracksymptom.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import com.welrafen.wbmdtracksymptom.util.Util
import com.beltenex.wbmdrxreminders.R

/**
 *
 * Class created to perform the operations with the intents for the alarms: creating an alarm,
 * canceling a specific alarm and canceling a list of alarms.
 */

class TrackSymptomAlarmIntentOperations {

    /**
     * Schedules the exact time alarm for every intent for each alarm created in the @param alarmTime
     * object.
     *
     * @param context got from caller
     * @param alarmTime object that contains the time in milliseconds, hours, minute, seconds and an unique id for the alarm.
     */
    fun createAlarm(context: Context, alarmTime: AddAlarmTimeDataModel) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // No extras, so the receiver treats every non-boot broadcast as a fired alarm.
        val intent = Intent(context, TrackSymptomAlarmReceiver::class.java)
        // With FLAG_UPDATE_CURRENT, the same alarmID yields the same PendingIntent. Setting it
        // again replaces that ID's earlier alarm instead of adding a second one.
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            //The alarm id is the request code, so each alarm gets its own pending intent
            alarmTime.alarmID,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Version code for S (API 31) or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Checks if alarm permissions are granted by the user
            if (alarmManager.canScheduleExactAlarms()) {
                // App is allowed, set up the alarm through the alarm manager
                setExactAlarm(alarmManager, alarmTime, alarmIntent)
            } else {
                // App is not allowed, show the Alert Dialog to redirect to settings and allow the permission
                val permissionsMessage = context.getString(R.string.alarms_permissions_message)
                // Without the exact-alarm permission, nothing is scheduled here, yet
                // scheduleMultipleAlarms still saves the times.
                Util.showPermissionsForAlarmsDialog(context, permissionsMessage)
            }
            // Version code older than S (API 31)
        } else {
            setExactAlarm(alarmManager, alarmTime, alarmIntent)
        }
    }

    //Sets the alarm through the Alarm Manager
    private fun setExactAlarm(
        alarmManager: AlarmManager,
        alarmTime: AddAlarmTimeDataModel,
        alarmIntent: PendingIntent
    ) {
        // RTC_WAKEUP reads time as wall-clock epoch milliseconds and wakes the device, and it may
        // fire during Doze. It fires once; the receiver reschedules afterwards.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTime.time,
            alarmIntent
        )
    }

    /**
     * called from a specific function to delete all the alarms created
     * @param context received from the function AlarmsTimeScheduler
     * @param list of the alarms to cancel
     */
    fun cancelAllTrackSymptomAlarms(context: Context, list: List<AddAlarmTimeDataModel>) {
        // An empty list cancels nothing.
        for (alarm in list) {
            cancelAlarm(context, alarm)
        }
    }

    /**** Method for canceling the Alarm  */
    fun cancelAlarm(context: Context, item: AddAlarmTimeDataModel) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

        val intent = Intent(context, TrackSymptomAlarmReceiver::class.java)
        // Must match createAlarm's intent (same receiver, request code alarmID, no extras), or
        // cancel finds no alarm.
        val alarmIntent = PendingIntent.getBroadcast(
            context, item.alarmID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Does nothing if the alarm service is unavailable.
        alarmManager?.cancel(alarmIntent)
    }
}
