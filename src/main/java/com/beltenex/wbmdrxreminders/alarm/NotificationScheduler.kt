/*
 * Builds the notification carried inside each alarm broadcast, and schedules or cancels those
 * alarms for reminder Time rows. getNotificationIntent builds the Notification and packs it with
 * the reminder and time IDs into an AlarmReceiver intent, which AlarmScheduler.createAlarm then
 * arms. The shared handlerClassName field decides which activity the notification opens and which
 * title it shows. scheduleNotifications sets that field before each intent is built, so other
 * callers of getNotificationIntent get whatever value was set last. Alarms, notifications and
 * PendingIntents are all keyed by the Int form of timeId, so the cancel paths rebuild the same
 * intent and request code.
 */
package com.beltenex.wbmdrxreminders.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity
import com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.receiver.AlarmReceiver
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.Trace
import com.beltenex.wbmdrxreminders.util.Util

import java.util.Calendar

import org.joda.time.DateTime
import org.joda.time.LocalTime

object NotificationScheduler {
    /**
     * Shared across every call on this object, and read by getNotification when the notification
     * is built.
     */
    private var handlerClassName: Class<*> = ReminderViewerActivity::class.java

    /**
     * A null list does nothing. Alarms are set only for the distinct times returned by Util, while
     * the full list is still used to detect shared times.
     */
    fun scheduleNotifications(context: Context, times: List<Time>?) {
        if (times != null) {
            // for each time get the distinct times to set
            val timesToSet = Util.getDistinctTimesToSetForAlarm(times)
            for (time in timesToSet) {
                if (time.timeId != null) {
                    // For example, two reminders due at 08:00 get one ReminderMainActivity
                    // notification titled "Medication Reminders: <time>". A single reminder gets a
                    // ReminderViewerActivity notification that names the drug.
                    handlerClassName = if (Util.isMultipleAlarmsForSameTime(times, time)) {
                        ReminderMainActivity::class.java
                    } else {
                        ReminderViewerActivity::class.java
                    }
                    var intent: Intent? = null
                    var notificationId = 0
                    val timeId = time.timeId
                    if (timeId != null) {
                        notificationId = Util.convertLongToInt(timeId)
                        intent = getNotificationIntent(context, timeId, time.reminderId, notificationId)
                    }
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Only the time of day from startDate is kept and moved onto today's date. A
                    // start date three days ago at 08:30 becomes today at 08:30. If that time has
                    // already passed today, AlarmManager fires the alarm right away.
                    val c = Calendar.getInstance()
                    c.timeInMillis = time.startDate.millis
                    val localTime = LocalTime.fromCalendarFields(c)
                    var triggeredTime = DateTime()
                    triggeredTime = triggeredTime.withTime(localTime)
                    if (intent != null) {
                        val pendingIntent = getBroadcastPendingIntent(context, intent, notificationId)
                        if (pendingIntent != null) AlarmScheduler.createAlarm(context, pendingIntent, triggeredTime.millis)
                    }
                }
            }
        }
    }
    /**
     * For each time with an ID, dismisses any shown notification and cancels its alarm. Times with
     * a null ID are skipped.
     */
    @JvmStatic
    fun cancelAlarmsAndNotifications(context: Context, times: List<Time>?) {
        if (times != null) {
            for (time in times) {
                val timeId = time.timeId

                if (timeId != null) {
                    val notificationId = Util.convertLongToInt(timeId)
                    // AlarmManager matches alarms by intent component and request code, not by
                    // extras, so the rebuilt intent finds the original alarm even though its
                    // notification is built again.
                    val intent = getNotificationIntent(context, timeId, time.reminderId, notificationId)
                    cancelNotification(context, timeId)
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(getBroadcastPendingIntent(context, intent, notificationId))
                }
            }
        }
    }
    /**
     * Removes the notification shown under the Int form of timeId, the same ID used as the alarm's
     * request code.
     */
    private fun cancelNotification(context: Context, timeId: Long) {
        val notificationId = Util.convertLongToInt(timeId)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
    @JvmStatic
    fun cancelAlarmAndNotification(context: Context, timeId: Long, reminderId: Long?) {
        val notificationId = Util.convertLongToInt(timeId)
        val intent = getNotificationIntent(context, timeId, reminderId, notificationId)
        cancelNotification(context, timeId)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getBroadcastPendingIntent(context, intent, notificationId))
    }

    /**
     * The request code is notificationId, so each time keeps its own PendingIntent.
     * FLAG_UPDATE_CURRENT swaps in new extras, and Android 12 and later require a mutability flag
     * such as FLAG_IMMUTABLE.
     */
    private fun getBroadcastPendingIntent(context: Context, intent: Intent, notificationId: Int): PendingIntent {
        val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getBroadcast(context, notificationId, intent,   flags)
    }

    /**
     * The intent carries "notification_id", the built Notification as a Parcelable, "timeId" and,
     * when present, "reminderId".
     */
    fun getNotificationIntent(context: Context, timeId: Long, reminderId: Long?, notificationId: Int): Intent {
        val notificationIntent = Intent(context, AlarmReceiver::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = getNotification(context, reminderId, notificationId)
        val intentExtras = Bundle()
        intentExtras.putInt("notification_id", notificationId)
        intentExtras.putParcelable("notification", notification)
        if (reminderId != null) intentExtras.putLong("reminderId", reminderId)
        intentExtras.putLong("timeId", timeId)
        notificationIntent.putExtras(intentExtras)
        return notificationIntent
    }

    /**
     * The parameter named timeId holds the Int notification ID; it is widened back to Long to look
     * up the Time row. A missing reminder leaves the name empty, so the text reads "Time to take:
     * ". A found reminder replaces reminderId with its own id.
     */
    private fun getNotification(context: Context, reminderId: Long?, timeId: Int): Notification {
        var reminderId: Long? = reminderId
        val calendar = Calendar.getInstance()
        val mReminderSqlHelper = ReminderSQLHelper.getInstance(context)
        val mTime = mReminderSqlHelper.getTime(timeId.toLong())
        val medName: String?
        val reminder = mReminderSqlHelper.getReminderByReminderId(reminderId)
        medName = if (reminder != null) {
            reminderId = reminder.id
            reminder.drugName
        } else {
            ""
        }
        val paramsBundle = Bundle()
        if (reminderId != null) paramsBundle.putLong("reminderId", reminderId)
        paramsBundle.putLong("timeId", timeId.toLong())
        if (reminderId != null) paramsBundle.putLong("reminderId", reminderId)
        // selectedDate is when the notification is built, not when the alarm fires.
        paramsBundle.putLong("selectedDate", calendar.timeInMillis)
        paramsBundle.putString("notification", "Notification")
        val resultIntent = Intent(context, handlerClassName)
        resultIntent.putExtra("notification_id", timeId)
        resultIntent.putExtras(paramsBundle)
        Trace.e("Notification id", timeId.toString())
        val stackBuilder = TaskStackBuilder.create(context)
        // addParentStack puts the activity's declared parent on the back stack, so pressing back
        // from the notification's activity goes to that parent.
        stackBuilder.addParentStack(handlerClassName)
        stackBuilder.addNextIntent(resultIntent)
        val mFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The content PendingIntent uses the same per-time request code, and FLAG_UPDATE_CURRENT
        // refreshes its extras on every rebuild.
        val resultPendingIntent = stackBuilder.getPendingIntent(timeId, mFlag)
        val mBuilder = NotificationCompat.Builder(context)
        // handlerClassName is only ever assigned these two classes, so exactly one branch sets the
        // title.
        if (handlerClassName == ReminderMainActivity::class.java) {
            mBuilder.setContentTitle(
                "Medication Reminders" + ": " +
                        CalendarUtil.formatTimeString(mTime)
            )
        } else if (handlerClassName == ReminderViewerActivity::class.java) {
            mBuilder.setContentTitle("Medication Reminder")
            mBuilder.setContentText("Time to take: $medName")
        }
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.setAutoCancel(true)
        mBuilder.setDefaults(Notification.DEFAULT_ALL)
        mBuilder.setSmallIcon(R.drawable.ic_reminder_clock)
        // Each notification is marked as the summary of one shared group.
        mBuilder.setGroupSummary(true)
        mBuilder.setGroup("BelteNex - Medication Reminders")
        mBuilder.setCategory(Notification.CATEGORY_ALARM)
        // On Android 8 and later the notification is shown only if a channel with this ID exists.
        mBuilder.setChannelId("Medication Reminders")
        mBuilder.priority = NotificationCompat.PRIORITY_HIGH
        mBuilder.color = context.resources.getColor(R.color.webmdblue)
        mBuilder.setShowWhen(false)
        return mBuilder.build()
    }
}
