/*
 * Sorts reminder bundles by drug name, trimmed and compared ignoring case, with null bundles and
 * null drug names placed before non-null ones.
 */
package com.beltenex.wbmdrxreminders.model.comparator

import com.beltenex.wbmdrxreminders.model.ReminderBundle

import java.util.Comparator

class DrugNameComparator : Comparator<ReminderBundle> {

    override fun compare(a: ReminderBundle?, b: ReminderBundle?): Int {
        if (a == null) {
            return if (b != null) -1 else 0
        }
        if (b == null) {
            return 1
        }
        if (a.reminder.drugName == null) {
            return if (b.reminder.drugName != null) -1 else 0
        }
        if (b.reminder.drugName == null) {
            return 1
        }
        val left = a.reminder.drugName!!.trim()
        val right = b.reminder.drugName!!.trim()
        // Trimming plus ignoreCase makes " Aspirin" and "aspirin" compare as 0.
        return left.compareTo(right, true)
    }
}
