package com.welrafen.wbmdtracksymptom.alarm

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity

/**
 * In charge of receiving the intents sent by the AlarmManager per every alarm scheduled,
 * it renders a simple notification.
 *
 * The intents are sent according to the schedule defined in the method setExactAlarm in the
 * TrackSymptomAlarmIntentOperations class.
 *
 */

class TrackSymptomAlarmReceiver : BroadcastReceiver() {

    /**
     * Assigned at the start of every onReceive; reading it earlier throws.
     */
    lateinit var timeScheduler : ITimeAlarmScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val trackSymptomAlarmIntentOperations = TrackSymptomAlarmIntentOperations()
            timeScheduler = AlarmsTimeScheduler(trackSymptomAlarmIntentOperations, AlarmStorage())

            // A boot broadcast only reschedules the saved times. Any other broadcast is a fired
            // alarm.
            if (Intent.ACTION_BOOT_COMPLETED == intent?.action ) {
                setAlarmOnBoot(context)
            } else {
                displayNotification(context)
                // The fired time now counts as past, so it moves to the next day. This is what
                // repeats the reminder daily.
                timeScheduler.rescheduleAllAlarms(context)
            }
        }
    }

    /***
     * Set alarm once the device boots. The function onBootDevice add the condition to check if
     * the alarm time is in the past and how to reschedule it
     * @param context to reschedule the times for the alarms that are saved when the device boot
     */

    private fun setAlarmOnBoot(context: Context) = timeScheduler.onBootDevice(context)

    /**
     * Renders a simple notification when the date and time of an Alarm is met
     * @param context received from onReceive()
     */
    private fun displayNotification(context: Context){
            val toTrackSymptomLandingActivity = Intent(context, TrackSymptomLandingActivity::class.java)
            toTrackSymptomLandingActivity.putExtra("push_is_deep_link", true)
            val resultPendingIntent =
                TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(toTrackSymptomLandingActivity)
                    // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares this
                    // one PendingIntent.
                    getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                }

        resultPendingIntent?.let{
            // On Android 8 and newer the notification is shown only if a channel with this id
            // exists.
            val notification = NotificationCompat.Builder(context, context.getString(R.string.notification_id_alarms_ts))
                .setContentTitle("How are you feeling?")
                .setContentText("Tap to add a new entry")
                .setContentIntent(resultPendingIntent)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setSmallIcon(R.drawable.beltenex_logo)
                .setAutoCancel(true)
                .build()

            // The fixed id makes each new alarm replace the previous notification rather than
            // stack.
            NotificationManagerCompat.from(context).notify(10001, notification)
        }

    }
}
