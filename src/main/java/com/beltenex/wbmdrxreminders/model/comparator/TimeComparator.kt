/*
 * Orders times by hour, then by minutes, so 9:05 sorts after 8:59 and before 9:30; a null on
 * either side compares as equal.
 */
package com.beltenex.wbmdrxreminders.model.comparator

import com.beltenex.wbmdrxreminders.model.Time

import java.util.Comparator

class TimeComparator : Comparator<Time> {
    override fun compare(a: Time?, b: Time?): Int {
        if ((a == null) || (b == null)) return 0
        if (a.hour > b.hour) return 1
        if (a.hour < b.hour) return -1
        if (a.minutes > b.minutes) return 1
        if (a.minutes < b.minutes) return -1
        return 0
    }
}
