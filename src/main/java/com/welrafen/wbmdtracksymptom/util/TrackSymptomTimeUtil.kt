/*
 * Shifts epoch millis by the device zone for the material calendar picker and builds display
 * formats for the pickers. Both calendar helpers add the current whole-hour offset from
 * getDiffinHoursTimeZone. Each format call returns a new SimpleDateFormat set to the default zone
 * and locale.
 */
package com.welrafen.wbmdtracksymptom.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object TrackSymptomTimeUtil {

    /**
     * The local zone's offset from UTC now, in whole hours, also when the local date is not the
     * UTC date. For example, 14 local and 19 UTC gives -5.
     */
    fun getDiffinHoursTimeZone(): Int {
        val currentDate = Calendar.getInstance()
        // getOffset at this instant includes daylight saving; integer division drops minutes, so
        // +5:30 gives 5 and -3:30 gives -3.
        return currentDate.timeZone.getOffset(currentDate.timeInMillis) / (60 * 60 * 1000)
    }

    fun getMillisecondsFromMaterialCalendar(time: Long): Long {
        val hours = getDiffinHoursTimeZone()
        val timeMillis: Long = convertHoursToMilliseconds(hours)
        return time + abs(timeMillis)
    }

    fun getMillisecondsForMaterialCalendar(time: Long): Long {
        val hours = getDiffinHoursTimeZone()
        val timeMillis: Long = convertHoursToMilliseconds(hours)
        // With an offset of -5 hours, 18,000,000 ms is taken off the time.
        return time + timeMillis
    }

    fun getTimePickerFormatDisplay(): SimpleDateFormat {
        val timeFormatDisplay = SimpleDateFormat("h:mm aa", Locale.getDefault())
        timeFormatDisplay.timeZone = TimeZone.getDefault()
        return timeFormatDisplay
    }

    fun getDatePickerDisplayFormat(): SimpleDateFormat {
        val dateFormatDisplay = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        dateFormatDisplay.timeZone = TimeZone.getDefault()
        return dateFormatDisplay
    }

    fun getMillisecondsNowWithoutSecond(): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.set(Calendar.SECOND, 0)
        return cal.timeInMillis
    }

    private fun convertHoursToMilliseconds(hours: Int): Long {
        // The Long factors keep the product from overflowing Int; 5 hours gives 18,000,000.
        val milliseconds = hours * 60L * 60L * 1000L
        return milliseconds
    }
}
