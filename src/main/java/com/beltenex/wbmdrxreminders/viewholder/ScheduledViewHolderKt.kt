@file:JvmName("ScheduledViewHolderKt")

package com.beltenex.wbmdrxreminders.viewholder

import com.beltenex.wbmdrxreminders.model.Time
import java.util.Calendar

/**
 * A null Time is never ignored. With no selected date, today is used. Example: time 08:00 and now
 * 09:30 on the same day gives true.
 */
fun Time?.isReminderIgnored(selectedDate: Calendar?): Boolean {
    if (this != null) {
        val ignoreTime: Calendar = selectedDate ?: Calendar.getInstance()
        val currentTime = Calendar.getInstance()
        ignoreTime.set(Calendar.HOUR_OF_DAY, this.hour)
        ignoreTime.set(Calendar.MINUTE, this.minutes)
        return ignoreTime.timeInMillis < currentTime.timeInMillis
    }
    return false
}
