/*
 * Computes whole years of age from a birth date using the device's current calendar and checks the
 * minimum age of 13.
 */
package beltenex.com.consumerauthentication.utils

import java.util.Calendar
import java.util.Date

class DateUtil {

    fun getAge(dateOfBirth: Date): Int {
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        dob.time = dateOfBirth
        val year = dob.get(Calendar.YEAR)
        val month = dob.get(Calendar.MONTH)
        val day = dob.get(Calendar.DAY_OF_MONTH)
        var age = today.get(Calendar.YEAR) - year
        // Subtracts one year if this year's birthday has not come yet. Example: born on day 15 of
        // a month and today is day 14 of that month, so a year difference of 13 gives 12.
        if (today.get(Calendar.MONTH) < month ||
            (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)
        ) {
            age--
        }
        return age
    }

    //We should restrict users younger then 13 years old, (based on date input)
    fun isUserOlderThanRequired(date: Date): Boolean {
        return getAge(date) >= 13
    }
}
