/*
 * Tells whether a timestamp lies at or before now minus a given number of milliseconds.
 */
package com.beltenex.android.util;

import java.util.Calendar;

public class DateAndTimeUtil {
    public static boolean didMillisecondsElapseFromNow(long dateInMillis, int milliSecondsToReduceFromNow) {
        if(dateInMillis > 0 && milliSecondsToReduceFromNow > 0) {
            Calendar now = Calendar.getInstance();
            // Calendar is lenient by default, so a negative millisecond field rolls back earlier
            // fields. For example 400 − 2000 = −1600 moves the time back 1.6 s.
            now.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND) - milliSecondsToReduceFromNow);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(dateInMillis);
            // The check is inclusive: a timestamp equal to the shifted now counts as elapsed.
            // Non-positive inputs skip it and return false.
            if(endDate.before(now) || endDate.equals(now)) {
                return true;
            }
        }
        return false;
    }
}
