/*
 * Records a skipped dose when a reminder notification is dismissed. Under a ten-minute wake lock,
 * onReceive reads the drug id, time id and selected date from the intent. It then finds the active
 * reminder for that drug and the day row matching that date's weekday, and writes a new Adherence
 * stamped with the current date.
 */
package com.beltenex.wbmdrxreminders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.util.CalendarUtil

import java.util.Calendar

/**
 * Builds and stores a status-0 Adherence for the dismissed dose's reminder, time and weekday.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            TAG
        )
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)

        val instance = ReminderSQLHelper.getInstance(context)
        val drugId = intent.getStringExtra("drugId")
        val timeId = intent.getLongExtra("timeId", 0L)
        val calendar = Calendar.getInstance()
        // With no date passed, this falls back to now; setting the calendar to the value makes
        // DAY_OF_WEEK reflect the dose's date, e.g. a Monday date gives Calendar.MONDAY (2).
        val selectedDate = intent.getLongExtra("selectedDate", calendar.timeInMillis)
        calendar.timeInMillis = selectedDate

        val reminder = instance.getActiveReminderByDrugId(drugId)
        val day = instance.getDayForTime(timeId, calendar[Calendar.DAY_OF_WEEK])
        // If no day row matches the time and weekday, daysId is stored as 0 instead of failing.
        val daysId = day?.id ?: 0L
        instance.getTime(timeId)
        val adherence = Adherence()
        adherence.daysId = daysId
        adherence.timeId = timeId
        adherence.reminderId = reminder.id
        adherence.status = DBConstants.STATUS_SKIPPED
        // updateDate is the day of dismissal, which can differ from the selected date used for the
        // weekday lookup.
        adherence.updateDate = CalendarUtil.currentDateToString()
        instance.createAdherence(adherence)
        wakeLock?.release()
    }

    companion object {
        private const val TAG = "NotificationDismissedReceiver"
    }
}
