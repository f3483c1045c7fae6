/*
 * Drives SharedPrefUtil's saved-places list through add, set-active and remove calls, reading it
 * back after each step with places(), which renders every place as its zip code tagged (device)
 * and (active). The assertions fix three rules. A typed place is not stored twice for one zip
 * code. A device place replaces the earlier device place, not a typed place with the same zip. The
 * active flag is matched on zip code together with the device flag.
 */
package com.beltenex.wbmdallergytracker.util

import android.app.Application

import androidx.test.core.app.ApplicationProvider

import com.beltenex.wbmdallergytracker.model.UserLocation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved places: once per zip code, one device location, one active place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPrefUtilTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SharedPrefUtil.create()

    @Test
    fun placesAreKeptOncePerZipCodeWithOneDeviceLocationAndOneActivePlace() {
        prefs.addLocationToPrefs(context, UserLocation("New York", "NY", "10014"))
        // Same zip code as the line before, so only one 10014 entry stays in the list.
        prefs.addLocationToPrefs(context, UserLocation("New York", "NY", "10014"))
        prefs.addLocationToPrefs(context, UserLocation("Chicago", "IL", "60601"))
        prefs.addLocationToPrefs(context, UserLocation("Boston", "MA", "02108", isDeviceLocation = true))
        // The device moved to Chicago: its place replaces Boston and stands beside the typed Chicago.
        prefs.addLocationToPrefs(context, UserLocation("Chicago", "IL", "60601", isDeviceLocation = true))
        assertEquals(listOf("10014", "60601", "60601 (device)"), places())

        // Only the typed 60601 becomes active even though the device entry shares its zip code, so
        // the match includes the device flag.
        prefs.setLocationToActiveInPrefs(context, UserLocation(zipcode = "60601"))
        assertEquals(listOf("10014", "60601 (active)", "60601 (device)"), places())
        // Making the device entry active clears the typed one: at most one place is active at a
        // time.
        prefs.setLocationToActiveInPrefs(context, UserLocation(zipcode = "60601", isDeviceLocation = true))
        assertEquals(listOf("10014", "60601", "60601 (device) (active)"), places())

        // Removing a place that is not active leaves the active flag where it was.
        prefs.removeLocationFromPrefs(context, UserLocation(zipcode = "10014"))
        assertEquals(listOf("60601", "60601 (device) (active)"), places())
    }

    /**
     * Builds labels such as "60601 (device) (active)" in stored order, so the assertions check
     * order as well as content.
     */
    private fun places(): List<String> = prefs.readLocationsFromPrefs(context).map {
        it.zipcode + (if (it.isDeviceLocation) " (device)" else "") + (if (it.active) " (active)" else "")
    }
}
