/*
 * Shows a reminder notification when an alarm broadcast arrives. onReceive holds a partial wake
 * lock and reads the prebuilt Notification and its id from the intent extras. It resets a snoozed
 * adherence record back to no-action, registers the high-importance reminder channel, posts the
 * notification, and logs a "reminder_displayed" event before releasing the lock. The database
 * update runs before the post, so the stored status has already changed by the time the
 * notification appears.
 */
package com.beltenex.wbmdrxreminders.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.util.Util

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            TAG
        )
        // The timeout releases the lock after ten minutes even if the release at the end is never
        // reached.
        wakeLock?.acquire(10 * 60 * 1000L) // 10 minutes

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @Suppress("DEPRECATION")
        val notification = intent.getParcelableExtra<Notification>("notification")
        // A missing extra gives 0, so notifications without an id share one slot and replace each
        // other.
        val notificationId = intent.getIntExtra("notification_id", 0)

        setSnoozedReminderStatus(context, intent)

        // Create notification channel
        val name = "Medication Reminders"
        val description = "Scheduled medication reminders"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The display name is also the channel id, and re-creating a channel with an existing id
        // does not add a second one.
        val channel = NotificationChannel(name, name, importance)
        channel.description = description
        notificationManager.createNotificationChannel(channel)

        notificationManager.notify(notificationId, notification)

        // The event is logged after notify, so it is skipped if posting throws.
        Util.sendMedReminderEvent(context, "reminder_displayed")
        wakeLock?.release()
    }


    // A snoozed reminder (status 3) that fires again goes back to status 2
    private fun setSnoozedReminderStatus(context: Context, intent: Intent) {
        val instance = ReminderSQLHelper.getInstance(context)
        val timeId = intent.getLongExtra("timeId", 0)
        val reminderId = intent.getLongExtra("reminderId", 0)
        val adherence = instance.getAdherenceForTimeAndReminder(timeId, reminderId)
        if ((adherence != null) && (adherence.status == DBConstants.STATUS_SNOOZE)) {
            adherence.status = DBConstants.STATUS_NO_ACTION
            instance.updateAdherence(adherence)
        }

    }

    companion object {
        private const val TAG = "AlarmReceiver"
    }
}
