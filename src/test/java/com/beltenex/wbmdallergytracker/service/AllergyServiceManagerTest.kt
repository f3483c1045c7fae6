/*
 * Checks that a profile update sent before any profile id is stored falls back to creating the
 * anonymous profile. Three saved places, with New York made active, go through
 * AllergyServiceManager.sendPapixUpdateRequest. The listener's create callback captures the
 * returned id. The test then reads the stored profile and the alert schedule back from the StandIn
 * server, using the userid query value that the create request carried. It waits for both the
 * callback and a request under /push/service/, so it does not rely on which of the two comes
 * first.
 */
package com.beltenex.wbmdallergytracker.service

import android.app.Activity
import android.app.Application

import com.beltenex.testing.StandIn
import com.beltenex.testing.StandIn.waitUntil
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixCreateDataResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixUpdateDataResponse
import com.beltenex.wbmdallergytracker.repository.IResponsePapixService
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil
import com.google.gson.JsonParser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import beltenex.com.environmentswitcher.EnvironmentManager

/** The anonymous profile and the alert schedule sent when the saved places change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllergyServiceManagerTest {

    @get:Rule
    val standIn = StandIn()

    @Test
    fun anUpdateBeforeTheProfileExistsCreatesItWithTheSavedPlacesAndSchedulesTheAlert() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = SharedPrefUtil.create()
        // The first start's profile never reached the server, so no profile id is stored.
        val newYork = UserLocation("New York", "NY", "10014", "349727")
        // Stored under zip code "0". With New York active, the expected profile lists 10014 as
        // isPrimary "1" and 60601 as "0", in saved order, with nothing for this entry.
        prefs.addLocationToPrefs(activity, UserLocation("Current Location", zipcode = "0"))
        prefs.addLocationToPrefs(activity, newYork)
        prefs.addLocationToPrefs(activity, UserLocation("Chicago", "IL", "60601", "348308"))
        prefs.setLocationToActiveInPrefs(activity, newYork)
        // Set only by onCreatePapixDataSuccess. The other two callbacks are empty, so an update
        // reply or an error leaves it null and the wait's first condition never holds.
        var created: String? = null
        val listener = object : IResponsePapixService {
            override fun onSuccess(allergyPapixUpdateDataResponse: AllergyPapixUpdateDataResponse) {}
            override fun onCreatePapixDataSuccess(allergyPapixUpdateDataResponse: AllergyPapixCreateDataResponse) {
                created = allergyPapixUpdateDataResponse.dataResponse
            }
            override fun onError(throwable: Throwable) {}
        }

        AllergyServiceManager.sendPapixUpdateRequest(activity, listener, EnvironmentManager.getInstance(activity))
        waitUntil { created != null && standIn.server().received().any { it.path.startsWith("/push/service/") } }

        val received = standIn.server().received()
        // No update request reached the server, because with no stored profile id only the create
        // path ran.
        assertFalse(received.any { it.path.startsWith("/papix/api/update/") })
        // The userid sent with the anons request is the device id under which the profile and the
        // schedule are both looked up.
        val userId = received.first { it.path == "/papix/api/data/anons" }.query["userid"]
        val profile = JsonParser.parseString(standIn.send("GET", "/papix/api/data/anons?userid=$userId", null)).asJsonObject
        // The id handed to the listener must equal the _id the server stored for that userid.
        assertEquals(created, profile.get("_id").asString)
        // The placeholder of the device's place is left out.
        assertEquals("[{\"isPrimary\":\"1\",\"zipCode\":\"10014\"},{\"isPrimary\":\"0\",\"zipCode\":\"60601\"}]",
            profile.get("Locations").toString())
        val schedule = JsonParser.parseString(standIn.send("GET", "/push/service/source/26/appid/7/schedule/5?userid=$userId", null)).asJsonObject
        assertEquals(userId, schedule.get("deviceId").asString)
    }
}
