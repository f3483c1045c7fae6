/*
 * Schedules, snoozes and cancels exact wake-up alarms, and selects reminder Time rows from
 * ReminderSQLHelper to schedule. Every alarm is set through createAlarm; on Android 12 and later
 * it sets nothing and shows a permission dialog when exact alarms are not allowed. Snooze and
 * removal rebuild the AlarmReceiver intent through NotificationScheduler.getNotificationIntent
 * with the Int form of timeId as request code, so they match the PendingIntent that scheduled the
 * original alarm. setDailyAlarm arms a ScheduleAllReceiver broadcast ten seconds after the next
 * midnight.
 */
package com.beltenex.wbmdrxreminders.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.managers.MedReminderSharedPreferenceManager
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.receiver.ScheduleAllReceiver
import com.beltenex.wbmdrxreminders.util.PermissionsHelper
import com.beltenex.wbmdrxreminders.util.ReminderFilter
import com.beltenex.wbmdrxreminders.util.Util

import java.util.Calendar

object AlarmScheduler {
    private val TAG = "AlarmScheduler"

    /**
     * The "create_alarm" event is sent before the permission check, so it is logged even when the
     * dialog is shown and no alarm is set.
     */
    @JvmStatic
    fun createAlarm(context: Context, pendingIntent: PendingIntent, timeinMilli: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        Util.sendMedReminderEvent(context, "create_alarm")
        // canScheduleExactAlarms exists only from API 31 (S), so older versions set the alarm
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                setExactAlarm(alarmManager, timeinMilli, pendingIntent)
            } else {
                val alarmPermissionsMessage: String = context.getString(R.string.alarms_permissions_message)
                PermissionsHelper.showPermissionsForAlarmsDialog(context, alarmPermissionsMessage)
            }
        } else {
            setExactAlarm(alarmManager, timeinMilli, pendingIntent)
        }
    }

    private fun setExactAlarm(alarmManager: AlarmManager, timeinMilli: Long, pendingIntent: PendingIntent) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device, and AllowWhileIdle lets
        // the alarm fire during Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeinMilli, pendingIntent)
    }

    private fun cancelAlarm(context: Context, pendingIntent: PendingIntent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Sets the alarm to now plus the snooze minutes; for example, with a snooze value of 10 at
     * 08:00 it fires at 08:10. When no snooze value is stored, the calendar stays at the current
     * time. Reusing the timeId request code with FLAG_UPDATE_CURRENT gives the same PendingIntent,
     * so snoozing again replaces the pending alarm instead of adding a second one.
     */
    fun snoozeAlarm(context: Context, timeId: Long, reminderId: Long?) {
        val notificationId = Util.convertLongToInt(timeId)
        val calendar = Calendar.getInstance()
        val snoozeValue = snoozeTimerValue(context)
        if (snoozeValue != null) {
            calendar.add(Calendar.MINUTE, snoozeValue)
        }
        val intent = NotificationScheduler.getNotificationIntent(context, timeId, reminderId, notificationId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val broadcast = PendingIntent.getBroadcast(context, notificationId, intent, flags)
        createAlarm(context, broadcast!!, calendar.timeInMillis)
    }

    private fun snoozeTimerValue(context: Context): Int? {
        return MedReminderSharedPreferenceManager.getSnoozeTimerValue(context)?.toInt()
    }

    /**
     * A null timeId does nothing, because no request code can be derived without it.
     */
    fun removeSnoozedAlarm(context: Context, timeId: Long?, reminderId: Long?) {
        if (timeId != null) {
            val notificationId = Util.convertLongToInt(timeId)
            val intent = NotificationScheduler.getNotificationIntent(context, timeId, reminderId, notificationId)
            val flags: Int = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, flags)
            cancelAlarm(context, pendingIntent!!)
        }
    }

    /**
     * Returns today's active, enabled reminder times, filtered for the current date and sorted by
     * Util.sortRemindersByUpdateDate.
     */
    fun filterAlarmsToSet(context: Context?): List<Time> {
        val rsqli = ReminderSQLHelper.getInstance(context)
        val reminders = rsqli.allActiveEnabledReminders
        val selectedReminders = ReminderFilter.filterRemindersForSelectedDateAndEnabled(Calendar.getInstance(), reminders, rsqli, true)
        return Util.sortRemindersByUpdateDate(selectedReminders)
    }

    /**
     * Unlike filterAlarmsToSet, applies no date filter and includes every time of all active
     * reminders, enabled or not.
     */
    @JvmStatic
    fun filterAllActiveAlarms(context: Context?): List<Time> {
        val reminderSqlHelper = ReminderSQLHelper.getInstance(context)
        val reminders = reminderSqlHelper.allActiveReminders
        return ReminderFilter.filterTimeForAllRemindersAndActive(reminders, reminderSqlHelper)
    }

    /**
     * Targets 00:00:10 of the next day; for example, a call at 15:30 on the 4th targets 00:00:10
     * on the 5th.
     */
    fun setDailyAlarm(context: Context) {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 10)
        calendar.set(Calendar.MILLISECOND, 0)
        val triggeredTime = calendar.timeInMillis
        val intent = Intent(context, ScheduleAllReceiver::class.java)
        // The fixed request code makes every call resolve to the same PendingIntent, so a repeated
        // call replaces the pending daily alarm instead of stacking another.
        val requestCode = ReqResConstants.SCHEDULER_DAILY_ALL
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
        if (triggeredTime > Calendar.getInstance().timeInMillis) {
            createAlarm(context, pendingIntent!!, triggeredTime)
            // Create alarm only if alarm set time is beyond current time.
            Util.sendMedReminderEvent(context, "midnight_set")
        }
    }
}
