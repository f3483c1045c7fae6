/*
 * Checks that TrackSymptomTimeUtil.getDiffinHoursTimeZone gives the default zone's offset from UTC
 * in whole hours with its sign, by swapping the JVM default zone and restoring it in finally.
 */
package com.welrafen.wbmdtracksymptom.util

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The offset the add-entry screen's date picker converts its days with. */
class TrackSymptomTimeUtilTest {

    @Test
    fun theOffsetKeepsItsSignWhenTheLocalDateIsNotTheUtcDate() {
        // A zone whose date differs from UTC's now: twelve hours behind before noon UTC, fourteen ahead after.
        val offset = if (Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) < 12) -12 else 14
        val zone = TimeZone.getDefault()
        // In Etc/GMT names the sign is reversed: GMT+12 is UTC−12.
        TimeZone.setDefault(TimeZone.getTimeZone(if (offset < 0) "Etc/GMT+12" else "Etc/GMT-14"))
        try {
            assertEquals(offset, TrackSymptomTimeUtil.getDiffinHoursTimeZone())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
