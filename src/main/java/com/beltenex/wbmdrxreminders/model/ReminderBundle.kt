/*
 * Groups one reminder with its time, adherence and refill records.
 */
package com.beltenex.wbmdrxreminders.model

data class ReminderBundle(
    val reminder: Reminder,
    val time: Time,
    val adherence: Adherence,
    val refill: RefillReminder
)
