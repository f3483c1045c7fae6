/*
 * Orders reminder bundles by time of day, and falls back to drug name only when the two times are
 * equal.
 */
package com.beltenex.wbmdrxreminders.model.comparator

import com.beltenex.wbmdrxreminders.model.ReminderBundle

import java.util.Comparator

class ReminderBundleComparator : Comparator<ReminderBundle> {
    private val timeComparator = TimeComparator()
    private val drugNameComparator = DrugNameComparator()

    override fun compare(a: ReminderBundle?, b: ReminderBundle?): Int {
        // A null bundle counts as equal to anything here, while DrugNameComparator would sort it
        // first.
        if ((a == null) || (b == null)) return 0
        val comp = timeComparator.compare(a.time, b.time)
        return if (comp != 0) comp
        else drugNameComparator.compare(a, b)
    }
}
