/*
 * Counts symptom detail entries whose stored date string falls on a given day. Each
 * filterListByDates overload runs the matching predicateDate over the list, and a null list counts
 * as 0.
 */
package com.welrafen.wbmdtracksymptom.model.editmodel

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.Util
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class EntriesDateCompare(
    private val list: List<TSDetail>?,
) {

    fun filterListByDates(calendarDate: Date): Int = list?.filter {
        predicateDate(it.date, calendarDate)
    }?.size ?: 0

    fun filterListByDates(cal: Calendar): Int =
        list?.filter {
            predicateDate(it.date, cal)
        }?.size ?: 0

    /**
     * Parses the database-format string and matches year and day of year, both read in UTC; a
     * string that fails to parse yields false.
     */
    fun predicateDate(dateString: String, calendarDate: Date): Boolean {
        val selectedDateCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dateStringCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        selectedDateCal.time = calendarDate

        val date: Date? = try { Util.getDatabaseDateFormat().parse(dateString) } catch (e: Exception) { null }
        date?.let {
            dateStringCal.time = it
            return (dateStringCal.get(Calendar.YEAR) == selectedDateCal.get(Calendar.YEAR) &&
                dateStringCal.get(Calendar.DAY_OF_YEAR) == selectedDateCal.get(Calendar.DAY_OF_YEAR))
        }
        return false
    }

    /**
     * Formats both instants with the compare-day format and compares the text ignoring case, so
     * the day is judged in that formatter's zone rather than forced to UTC; any exception gives
     * false.
     */
    fun predicateDate(dateString: String, calendarDate: Calendar): Boolean {
        return try {
            Util.getDatabaseDateFormat().parse(dateString).let {
                Util.getCompareDayDateFormat().format(it)
                    .equals(Util.getCompareDayDateFormat().format(calendarDate.timeInMillis), ignoreCase = true)
            }
        } catch (e: Exception) {
            false
        }
    }

}
