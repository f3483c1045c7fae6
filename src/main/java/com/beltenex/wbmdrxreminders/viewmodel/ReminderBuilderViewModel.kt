/*
 * Keeps the refill reminder being edited in a reminder builder screen, starting from fixed
 * defaults, along with a wasRefillSet flag that starts false.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import androidx.lifecycle.ViewModel
import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.model.RefillReminder
import com.beltenex.wbmdrxreminders.util.Trace

class ReminderBuilderViewModel : ViewModel() {
    private val TAG = javaClass.simpleName
    var refillReminder: RefillReminder = generateDefaultRefillReminder()
    var wasRefillSet: Boolean = false

    /**
     * The defaults are 30 pills per bottle, 30 remaining, 1 taken per dose and a sendReminderAt of
     * 5. The set flag is DBConstants.DISABLED.
     */
    fun generateDefaultRefillReminder(): RefillReminder {
        return createReminder(
            30,
            30,
            1,
            5,
            DBConstants.DISABLED
        )
    }

    /**
     * Arguments map to fields by position, so swapping pillBottleSize and pillsLeft, both Int,
     * would compile without error.
     */
    private fun createReminder(pillBottleSize: Int,
                               pillsLeft: Int,
                               pillsTaken: Int,
                               reminderTime: Int,
                               reminderSet: Int) : RefillReminder {
        val reminder = RefillReminder()
        reminder.pillsPerBottle = pillBottleSize
        reminder.pillsRemaining = pillsLeft
        reminder.pillsTakenPerDose = pillsTaken
        reminder.sendReminderAt  = reminderTime
        reminder.refillReminderIsSet = reminderSet
        return reminder
    }

    override fun onCleared() {
        Trace.d(TAG, "onCleared called for ReminderBuilderViewModel")
        super.onCleared();
    }
}
