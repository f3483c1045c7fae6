package com.beltenex.wbmdrxreminders.util

import java.util.Calendar
import kotlin.math.abs

object MaterialDateTimeUtil {
    /**
     * The local zone's offset from UTC now, in whole hours, also when the local date is not the
     * UTC date. For example, local 14 and UTC 19 gives -5.
     */
    private fun getDiffinHoursTimeZone(): Int {
        val calendarLocal = Calendar.getInstance()
        return (calendarLocal[Calendar.ZONE_OFFSET] + calendarLocal[Calendar.DST_OFFSET]) / (60 * 60 * 1000)
    }

    /**
     * Always adds the size of the offset, whatever its sign. -5 hours adds 18,000,000 ms.
     */
    fun getMillisecondsFromMaterialCalendar(time: Long): Long {
        return time + abs(convertHoursToMilliseconds(getDiffinHoursTimeZone()))
    }

    /**
     * Keeps the offset's sign, so -5 hours subtracts 18,000,000 ms.
     */
    fun getMillisecondsForMaterialCalendar(time: Long): Long {
        return time + convertHoursToMilliseconds(getDiffinHoursTimeZone())
    }

    private fun convertHoursToMilliseconds(hour: Int): Long {
        return hour.toLong() * 60 * 60 * 1000
    }
}
