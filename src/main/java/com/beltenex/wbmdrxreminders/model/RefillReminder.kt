package com.beltenex.wbmdrxreminders.model

import com.beltenex.wbmdrxreminders.db.DBConstants
import com.beltenex.wbmdrxreminders.util.Util

import java.io.Serializable

/**
 * This class contains Methods and Fields of a Refill Reminder.
 * Contains Refill Reminder's ID and ReminderID.
 * Also, contains pills remaining, pills per bottle, pills taken per dose, and last refilled Date.
 */
class RefillReminder(
        var id: Long = 0L,
        var reminderId: Long = 0L,
        var pillsPerBottle: Int = 30,
        var pillsTakenPerDose: Int = 1,
        var sendReminderAt: Int = 5,
        var refillReminderIsSet: Int = DBConstants.ENABLED,
        var lastRefillDate: String? = null,
        var pillsRemaining: Int = 30) : Serializable {


    /**
     * Helper Method
     * Identifies a Reminder to be refillable.
     *
     * A Reminder is refillable when its refill reminder is set and
     * when the pills remaining in the bottle is equal or less than sendReminderAt.
     *
     * @return Returns Boolean representation of a Refill Reminder being refillable
     */
    val isRefillable: Boolean
        get() {
            // A disabled reminder is never refillable. An enabled one is refillable at or below
            // the threshold, e.g. 5 pills left with sendReminderAt 5 gives true.
            val enabled = Util.convertIntToBoolean(refillReminderIsSet)
            return if (enabled) pillsRemaining <= sendReminderAt else false
        }

    /**
     * Reverses takeDose by adding one dose back. The total is not capped at pillsPerBottle.
     */
    fun restoreDose() {
        val count = this.pillsTakenPerDose
        this.pillsRemaining += count
    }

    /**
     * Action Method
     * Executed upon administering refill reminder attached to reminder.
     *
     * Decrements the value of pills remaining by the amount of
     * pills taken per dose.
     *
     * @return Whether or not the action was successfully executed.
     */
    fun takeDose(): Boolean {
        // With 3 left and 2 per dose, 1 remains and the method returns true. With 1 left,
        // pillsLeft is -1, so an enabled reminder is clamped to 0 and returns false. A disabled
        // reminder is never changed.
        val pillsLeft = pillsRemaining - pillsTakenPerDose

        if (!(pillsLeft < 0 || !Util.convertIntToBoolean(refillReminderIsSet))) {
            pillsRemaining = pillsLeft
            return true
        } else if (Util.convertIntToBoolean(refillReminderIsSet)) {
            pillsRemaining = 0
        }

        return false
    }

    /**
     * Comparator method. Identifies the *Local* Refill Reminder has
     * the same fields as another refill reminder
     *
     * @param cmp Another Reminder to compare with
     * @return whether or not two reminders are the same
     */
    fun isLocalRefillInfoSame(cmp: RefillReminder): Boolean {

        val sameId = this.id == cmp.id
        val sameReminderId = this.reminderId == cmp.reminderId
        val samePillsPerBottle = this.pillsPerBottle == cmp.pillsPerBottle
        val samePillsTakenPerDose = this.pillsTakenPerDose == cmp.pillsTakenPerDose
        val sendReminderAt = this.sendReminderAt == cmp.sendReminderAt
        val refillReminderIsSet = this.refillReminderIsSet == cmp.refillReminderIsSet
        // Two null lastRefillDate values count as different, so reminders that were never refilled
        // never match.
        val sameLastRefilled = if (this.lastRefillDate != null && cmp.lastRefillDate != null)
            this.lastRefillDate == cmp.lastRefillDate
        else
            false
        val samePillsRemaining = this.pillsRemaining == cmp.pillsRemaining

        return sameId && sameReminderId && samePillsPerBottle && samePillsTakenPerDose &&
                sendReminderAt && refillReminderIsSet && sameLastRefilled && samePillsRemaining
    }


    fun refillBottleAction() {
        // Adds a full bottle to whatever is left, with no cap. For example, 3 left plus 30 per
        // bottle gives 33.
        this.pillsRemaining += pillsPerBottle
    }
}
