/*
 * Registers a high-importance channel for reminder notifications, taking its id from a string
 * resource and its display name from a fixed string, and skips creation when a channel with that
 * id is already registered.
 */
package com.welrafen.wbmdtracksymptom.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.welrafen.wbmdtracksymptom.R

object NotificationsChannelUtil {
    fun createAlarmsNotificationChannel(context: Context) {
        val id: String = context.getString(R.string.notification_id_alarms_ts)
        val name: CharSequence = "Track Symptom Reminders"

        // Importance applies to all notifications in this channel
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Create NotificationChannel
        val mChannel = NotificationChannel(id, name, importance)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Register channel with system
        if (notificationManager.getNotificationChannel(id) == null) {
            // Reached only when no channel with this id exists, so a repeated call creates nothing
            // and leaves the registered channel as it is.
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
