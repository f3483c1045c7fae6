/*
 * Converts date-time strings in both directions between ISO-8601 and the format handled by
 * UTCConverter. Each function returns an empty string when parsing fails.
 */
package com.beltenex.wbmdrxreminders.util

import com.welrafen.wbmdcommons.utils.UTCConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.text.ParseException
import java.util.Locale

object ConverterIsoToCustomUTC {

    fun convertToISO(dateTimeString: String): String {
        try {
            val calendar = UTCConverter.getUtcCalendarFromUtcString(dateTimeString)
            // Joda's toString renders the calendar's instant as ISO-8601 text.
            return DateTime(calendar).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun convertToCustom(dateTimeString: String): String {
        return try {
            // The parsed value is moved to UTC before it goes to UTCConverter.
            val calendar = ISODateTimeFormat.dateTimeParser().parseDateTime(dateTimeString).withZone(
                    DateTimeZone.UTC)
                    .toCalendar(Locale.US)
            UTCConverter.getUTCStringFromLocalCalendar(calendar)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ""
        }
    }
}
