/*
 * Integer codes for reminder validation: 5 means valid, 6 means duplicate, and 0 to 4 name a
 * specific missing or inconsistent field.
 */
package com.beltenex.wbmdrxreminders.constants

object ReminderState {

    /**
     * Describes the validation state of a reminder.
     */
    const val IS_VALID = 5
    const val IS_DUPLICATE = 6
    const val DRUG_NAME_EMPTY = 0
    const val DOSAGE_EMPTY = 1
    const val NO_TIMES = 2
    const val START_AFTER_END = 3
    const val START_DATE_NOT_EXPLICITLY_SET = 4
    const val NOT_IN_THIS_YEAR = 4
}
