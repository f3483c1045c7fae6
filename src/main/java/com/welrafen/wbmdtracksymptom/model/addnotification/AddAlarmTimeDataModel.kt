/*
 * Holds one alarm time in epoch milliseconds and derives its clock fields in the device's default
 * time zone.
 */
package com.welrafen.wbmdtracksymptom.model.addnotification

import java.util.Calendar
import java.util.Date

data class AddAlarmTimeDataModel(
    var time: Long,
) {
    /**
     * Random value from 0 to 10000 drawn at construction; declared in the body, so equals,
     * hashCode and copy ignore it.
     */
    val id = (0..10000).random().toString()
    var status: Int = AlarmCellStatus.Inactive
    var shouldHaveAddButton = false

    override fun toString(): String {
        return Date(time).toString()
    }

    val alarmID: Int get() {
        return id.toInt()
    }

    /**
     * Each getter builds a fresh Calendar, so the value follows later changes to time.
     */
    val hourOfDay: Int get() {
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = time
        return c[Calendar.HOUR_OF_DAY]
    }

    val minute: Int get() {
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = time
        return c[Calendar.MINUTE]
    }

    val seconds: Int get() {
        val c: Calendar = Calendar.getInstance()
        c.timeInMillis = time
        return c[Calendar.SECOND]
    }
}
