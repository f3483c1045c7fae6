/*
 * Drives the provider search model and the directory screen against the rule's server, then reads
 * back the requests the server gets. Filter events on a ProvidersViewModel become the query of its
 * allresults request, which queryAfter captures. The card parser is checked to pick the nearest
 * practice, a geocoder shadow answers from its own thread, and a search with the server closed
 * must end empty. setUp saves Austin as the current place, which searches send as pt, and close
 * stops the models' work and takes the screen down before the next test.
 */
package com.beltenex.care

import android.app.Application
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.care.data.ProviderProfileParseHelper
import com.beltenex.care.data.models.Location
import com.beltenex.care.location.updateLocationDetail
import com.beltenex.care.providers.ProvidersContract.Event
import com.beltenex.care.providers.ProvidersViewModel
import com.beltenex.care.providers.data.Response
import com.beltenex.care.ui.view.commons.InsuranceFilterData
import com.beltenex.care.util.SharedPref
import com.beltenex.testing.StandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import kotlin.concurrent.thread

/** The rules the find-a-doctor jobs rest on: filters as the server reads them, nearest practice, failures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareRulesTest {

    /**
     * Order 0 makes this the outer rule: the server is up before the compose rule starts and stays
     * up until after it ends.
     */
    @get:Rule(order = 0)
    val standIn = StandIn()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private var screen: ActivityController<LHDirectoryMainActivity>? = null
    /**
     * Each model a test makes is kept here so close can cancel its searches and wait for them.
     */
    private val models = ArrayList<ProvidersViewModel>()

    @Before
    fun setUp() {
        // The app's analytics read its version, which the test manifest does not give.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // Searches in these tests start from this saved place: its coordinates come back as the pt
        // value the reset check asserts, and its label is the text the failing-search test waits
        // for.
        SharedPref.saveCurrentLocation(app, Location("78701", "Austin", "TX", "Travis", 30.2672, -97.7431))
    }

    @After
    fun close() {
        // A model's searches still running would write its state after the test, when Robolectric
        // empties the main looper: Compose's main-thread dispatcher would lose its run (see StandIn).
        models.forEach { it.viewModelScope.cancel() }
        // Cancelling only asks the coroutines to stop; waiting until each job has completed keeps
        // a search from finishing after teardown.
        StandIn.waitUntil("the models' searches to end") { models.all { it.viewModelScope.coroutineContext.job.isCompleted } }
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends the event and returns the query of the all-results request it causes. */
    private fun ProvidersViewModel.queryAfter(event: Event): Map<String, String> {
        // The count taken before the event lets the wait skip earlier requests, so each call sees
        // only the searches its own event caused. If there are several, the last allresults
        // request is the one used.
        val before = standIn.server().received().size
        setEvent(event)
        var query: Map<String, String>? = null
        StandIn.waitUntil("a search after $event") {
            query = standIn.server().received().drop(before).lastOrNull { it.path.endsWith("allresults") }?.query
            query != null
        }
        return query!!
    }

    @Test
    fun filterChoicesBecomeTheQueryTheServerReads() {
        val model = ProvidersViewModel(app).also { models += it }
        assertEquals("5" to "max", model.queryAfter(Event.UpdateFilter(4, "5y, Max")).let { it["exp_min"] to it["exp_max"] })
        // Miles are sent as whole kilometres.
        assertEquals("80.0", model.queryAfter(Event.UpdateFilter(2, "50 miles"))["distance"])
        assertEquals("n", model.queryAfter(Event.UpdateFilter(5, "Non-binary"))["amagender"])
        val sorted = model.queryAfter(Event.UpdateFilter(1, "Ratings"))
        // Sorting by rating keeps the 80.0 distance set two steps earlier, so filter choices add
        // up until a reset.
        assertEquals("rating" to "80.0", sorted["sortby"] to sorted["distance"])
        assertEquals("true", model.queryAfter(Event.CheckedFilterOption(6, true))["isvirtualvisit"])
        // Resetting brings every filter back to its default, keeping the place.
        val reset = model.queryAfter(Event.UpdateFilter())
        assertEquals(listOf("bestmatch", "40.0", "All", "min", "max", "false", "30.2672,-97.7431"),
            listOf("sortby", "distance", "amagender", "exp_min", "exp_max", "isvirtualvisit", "pt").map { reset[it] })
    }

    @Test
    fun aNewFilterAfterPagingAsksForTheFirstPage() {
        val model = ProvidersViewModel(app).also { models += it }
        assertEquals("10", model.queryAfter(Event.FetchProviders(true))["start"])
        // The previous call asked for the next page (start 10), and the checkbox filter then goes
        // back to 0.
        assertEquals("0", model.queryAfter(Event.CheckedFilterOption(7, true))["start"])
        // Paging forward again means the insurance filter also starts from a page past the first.
        model.queryAfter(Event.FetchProviders(true))
        assertEquals("0", model.queryAfter(Event.UpdateInsuranceFilter(InsuranceFilterData(isMediCare = true)))["start"])
    }

    @Test
    fun aCardShowsThePracticeNearestToTheUser() {
        val far = """{"LocationName":"North","geolocation":"30.5100,-97.6800","formattedPhone":"(512) 555-0102","city":"Round Rock","state":"TX","zipcode":"78664"}"""
        val near = """{"LocationName":"Downtown","geolocation":"30.2650,-97.7440","formattedPhone":"(512) 555-0101","city":"Austin","state":"TX","zipcode":"78701"}"""
        // far is listed first, so getting Downtown shows that the parser compares distances rather
        // than keeping list order.
        val card = ProviderProfileParseHelper.getProfileForCard("30.2672,-97.7431", Response(locationNimvs = arrayListOf(far, near)))
        assertEquals("Downtown", card.closestLocation?.locationName)
        assertEquals("(512) 555-0101", card.contactNo)
        assertEquals(listOf("Downtown", "North"), card.practiceLocations?.map { it.locationName })
        // Downtown lies about 0.16 miles from 30.2672,-97.7431 and North about 17 miles, so
        // Downtown is the closest and is listed first.
        assertEquals("0.16", card.closestLocation?.distance)
    }

    /**
     * The device's geocoder from API 33 on: it answers on its own thread, here once the asking
     * thread waits for it or has gone on.
     */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            val asking = Thread.currentThread()
            thread {
                // The loop spins until the asking thread is WAITING, as in a wait with no time
                // limit, or has returned. A wait with a time limit shows as TIMED_WAITING instead,
                // so in that case the answer comes only after the call has gone on.
                while (asking.state != Thread.State.WAITING && !askerWentOn) Thread.onSpinWait()
                listener.onGeocode(mutableListOf(Address(Locale.US).apply { locality = "Round Rock"; adminArea = "TX"; postalCode = "78664" }))
            }
        }

        companion object {
            /**
             * Volatile so the spinning thread sees the test's write. The flag lives in the
             * companion and outlives a test, so each test sets it before the call.
             */
            @Volatile
            var askerWentOn = false
        }
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun thePlaceFoundIsSavedWithTheAddressTheDeviceGives() {
        DeviceGeocoder.askerWentOn = false
        val place = updateLocationDetail(Location(latitude = 30.5100, longitude = -97.6800), app)
        // Once the call has returned, this lets a geocoder thread that is still spinning deliver
        // its answer and end.
        DeviceGeocoder.askerWentOn = true
        assertEquals("Round Rock, TX 78664", place.getReadableAddress())
        // The same address must also be saved as the current location, not only returned.
        assertEquals("Round Rock, TX 78664", SharedPref.getSavedCurrentLocation(app)?.getReadableAddress())
    }

    @Test
    fun aSearchTheServerCannotAnswerEndsInNoResults() {
        screen = Robolectric.buildActivity(LHDirectoryMainActivity::class.java, Intent(app, LHDirectoryMainActivity::class.java)).setup()
        StandIn.waitUntil("the place") { compose.onAllNodesWithText("Austin, TX 78701").fetchSemanticsNodes().isNotEmpty() }
        // The server is closed before the tap, so the search request cannot be answered.
        standIn.server().close()
        compose.onNodeWithText("SEARCH").performClick()
        StandIn.waitUntil("\"No results found\"") { compose.onAllNodesWithText("No results found").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("0 Results", substring = true).assertExists()
    }
}
