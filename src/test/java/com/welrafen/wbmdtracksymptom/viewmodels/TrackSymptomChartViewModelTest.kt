/*
 * Checks that TrackSymptomChartViewModel.getDaysBetween counts calendar days across a
 * daylight-saving change, with the JVM default zone pinned to New York for the test and restored
 * in finally.
 */
package com.welrafen.wbmdtracksymptom.viewmodels

import android.app.Application
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chart's day axis: on which day after the range's start an entry is plotted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSymptomChartViewModelTest {

    @get:Rule
    val database = FreshDatabase()

    @Test
    fun anEntryTwoDaysAfterTheStartAcrossTheSpringClockChangeIsOnDayTwo() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Noon keeps both ends clear of the 2 a.m. change. From 9 March noon to 11 March noon
            // is only 47 hours, so dividing milliseconds by 24 hours would give about 1.96, not 2.
            fun noonOn(day: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, day, 12, 0) }
            // The clocks went forward on 10 March 2024 there, so that day had 23 hours.
            assertEquals(2f, TrackSymptomChartViewModel(context as Application).getDaysBetween(noonOn(9), noonOn(11)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
