/*
 * Date helpers built on US-locale SimpleDateFormat. They normalise month/day/year strings to
 * two-digit month and day, and compute a whole-year age from the current calendar date, used for
 * an 18-or-older check.
 */
package com.beltenex.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatterUtil {
    val dateUIDisplayFormat: SimpleDateFormat
        get() = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    fun formatDateStringToLeadingZeros(dateString: String): String {
        return try {
            val formattedDate =
                SimpleDateFormat("M/d/yyyy", Locale.US).parse(dateString)
            // Example: "3/7/2020" parses and is re-formatted as "03/07/2020".
            dateUIDisplayFormat.format(formattedDate)
        } catch (ex: Exception) {
            // Input that cannot be parsed is returned unchanged rather than failing.
            dateString
        }
    }

    fun getAge(dateOfBirth: Date): Int {
        var age = 0
        val birthDate = Calendar.getInstance()
        birthDate.time = dateOfBirth

        val currDate = Calendar.getInstance()
        // Example: born in October and checked in March 24 years later gives a year difference of
        // 24, which drops to 23 because the birthday month has not arrived yet.
        age = currDate.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

        // Birthday not reached yet this year
        if (currDate.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH) ||
            (currDate.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) &&
                currDate.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))
        ) age--
        return age
    }

    fun isUserOlderThanRequired(date: Date): Boolean {
        return getAge(date) >= 18
    }
}
