/*
 * Holds an hour and minute, defaulting to 6:30; setTime replaces both together.
 */
package com.beltenex.wbmdallergytracker.util

data class TimeAllergyPushModel(
    var hour: Int = 6, var minutes: Int = 30,
) {
    fun setTime(hour: Int, minutes: Int) {
        this.hour = hour
        this.minutes = minutes
    }
}
