/*
 * Re-arms reminders after the device boots by firing the same broadcast that ScheduleAllReceiver
 * handles. Only ACTION_BOOT_COMPLETED is acted on. The receiver takes a ten-minute wake lock and
 * hands the work to a new thread. That thread logs an event, sends the broadcast, reports
 * "onboot_fail" on any throwable and releases the lock in finally.
 */
package com.beltenex.wbmdrxreminders.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.beltenex.wbmdrxreminders.constants.ReqResConstants
import com.beltenex.wbmdrxreminders.util.Util

class OnBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                TAG
            )
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
            // The work runs on its own thread, and the wake lock keeps the CPU awake until that
            // thread finishes or the timeout expires.
            val scheduleRunner = Thread(Runnable {
                try {
                    scheduleAlarms(context)
                } catch (t: Throwable) {
                    Util.sendMedReminderEvent(context, "onboot_fail")
                } finally {
                    // Releasing only while the lock is held avoids the exception a release after
                    // the timeout would throw.
                    if (wakeLock?.isHeld == true) wakeLock.release()
                }
            })
            scheduleRunner.start()
        }
    }

    private fun scheduleAlarms(context: Context) {
        try {
            Util.sendMedReminderEvent(context, "onboot_schedule_all")
            // Request code SCHEDULER_DAILY_ALL with FLAG_UPDATE_CURRENT matches the PendingIntent
            // SchedulerService builds, so both senders reuse one pending broadcast.
            val pi = PendingIntent.getBroadcast(
                context, ReqResConstants.SCHEDULER_DAILY_ALL, Intent(context, ScheduleAllReceiver::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            pi.send()
        } catch (e: PendingIntent.CanceledException) {
            // A canceled PendingIntent is only printed here, so it never reaches the "onboot_fail"
            // handler.
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "OnBootReceiver"
    }
}
