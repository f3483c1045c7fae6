/*
 * Groups the home reminder cards and picks the reminder time that lies closest to the current
 * clock time.
 */
package com.beltenex.android.activity.home.viewmodels

import com.beltenex.android.activity.home.homedata.HomeItemType
import com.beltenex.wbmdrxreminders.model.Time

import java.util.Calendar

/*
    This is wrapper for the group of reminder cards.
*/
class HomeReminderListViewModel : BaseHomeViewModel(HomeItemType.REMINDER_LIST) {

    /**
     * Returns the index of the time with the smallest absolute minute gap to cur. Ties keep the
     * earlier index, and a null or empty list gives 0. At 9:30 with [8:00, 10:00], the gaps are 90
     * and 30, so the result is 1.
     */
    fun timeComparison(cur: Calendar, times: List<Time>?): Int {
        var foundIndex = 0
        if (times != null) {
            if (!times.isEmpty()) {
                var biggestValue = getMinuteDifference(times[0], cur)
                for (i in 1 until times.size) {
                    val temp = getMinuteDifference(times[i], cur)
                    if (temp < biggestValue) {
                        foundIndex = i
                        biggestValue = temp
                    }
                }
            }
        }
        return foundIndex
    }

    /**
     * Compares only hour and minute within one day, with no wrap past midnight, so 23:50 against
     * 00:10 gives 1420.
     */
    private fun getMinuteDifference(time: Time, cur: Calendar): Int {
        val minutes = cur[Calendar.MINUTE]
        val hour = (cur[Calendar.HOUR_OF_DAY] - time.hour) * 60
        return Math.abs(minutes - time.minutes + hour)
    }
}
