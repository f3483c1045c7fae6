/*
 * Cancels or rebuilds every reminder alarm on a background thread held awake by a ten-minute wake
 * lock. The boolean extra "cancel_all_alarms" chooses the mode. In cancel mode, every active alarm
 * and its notification are cancelled. Otherwise the alarms to set are computed first. Only if that
 * list is non-empty are all active alarms cancelled, the new ones scheduled and the daily alarm
 * armed. An empty list leaves the existing alarms in place. Each branch logs an analytics event,
 * and any throwable is reported as "schedule_fail".
 */
package com.beltenex.wbmdrxreminders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.beltenex.wbmdrxreminders.alarm.AlarmScheduler
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util

class ScheduleAllReceiver : BroadcastReceiver() {

    /**
     * The worker thread reads this field; it is assigned before the thread starts, so the thread
     * sees this broadcast's value.
     */
    private var cancelOnly = false

    override fun onReceive(context: Context, intent: Intent) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        cancelOnly = intent.getBooleanExtra("cancel_all_alarms", false)

        val wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            TAG
        )
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        val rescheduleRunner = Thread(Runnable {
            try {
                if (cancelOnly) {
                    val cancelList = AlarmScheduler.filterAllActiveAlarms(context)
                    NotificationScheduler.cancelAlarmsAndNotifications(context, cancelList)
                    Trace.d(TAG, "CancelAlarms: " + cancelList.size)
                    Util.sendMedReminderEvent(context, "cancel_all")

                } else {
                    val scheduleList = AlarmScheduler.filterAlarmsToSet(context)
                    // Checking the list first keeps the current alarms when there is nothing new
                    // to set, rather than cancelling them all.
                    if (scheduleList.isNotEmpty()) {
                        // Active alarms are cancelled before the new list is scheduled, so entries
                        // that are no longer wanted do not stay armed alongside the new ones.
                        val cancelList = AlarmScheduler.filterAllActiveAlarms(context)
                        NotificationScheduler.cancelAlarmsAndNotifications(context, cancelList)
                        NotificationScheduler.scheduleNotifications(context, scheduleList)
                        AlarmScheduler.setDailyAlarm(context)
                        Util.sendMedReminderEvent(context, "schedule_all")
                        Trace.d(
                            TAG,
                            "CancelAlarms: " + cancelList.size + " SetAlarms: " + scheduleList.size
                        )
                    } else {
                        Util.sendMedReminderEvent(context, "no_alarms_to_schedule")
                    }
                }
            } catch (t: Throwable) {
                Util.sendMedReminderEvent(context, "schedule_fail")
            } finally {
                // The isHeld check avoids releasing a lock the timeout already dropped, which
                // would throw.
                if (wakeLock?.isHeld == true) wakeLock.release()
            }
        })
        rescheduleRunner.start()
    }

    companion object {
        private const val TAG = "ScheduleAllReceiver"
    }
}
