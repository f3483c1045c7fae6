/*
 * Drives the allergy tracker's main screen, opened the way the widget opens it, and its places
 * screen against the rule's server, reading what they show from their views. A place comes either
 * from the zip code dialog, reached by refusing location access, or from saveActivePlace, which
 * writes places to the tracker's preferences before the screen starts. The places screen is built
 * by hand from the Intent the main screen starts for a result, and its result is handed back with
 * receiveResult. Lists are measured and laid out before their rows are read, and a lost network is
 * shown by clearing the active network info.
 */
package com.beltenex.wbmdallergytracker.activity

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.beltenex.testing.StandIn
import com.beltenex.testing.StandIn.waitUntil
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil
import com.beltenex.wbmdallergytracker.widget.AllergyWidgetProvider
import com.google.android.material.textfield.TextInputLayout
import com.welrafen.wbmdcommons.firebase.FirebaseUserPropertiesModel
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.google.gson.JsonParser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import java.time.Duration
import java.util.Calendar

/** The tracker's screen as the widget opens it: local levels and forecast, places, daily alerts, news. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeatMapBaseAllergyActivityTest {

    @get:Rule
    val standIn = StandIn()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The tracker's own preference store, used to seed places and to check what the screens saved.
     */
    private val prefs = SharedPrefUtil.create()

    @Test
    fun showsTheLevelsAndForecastOfAZipCodeAndOfAPlaceAddedLater() {
        val activity = start()
        // No place yet: location access is asked for; refused, the zip code dialog opens.
        denyLocation(activity)
        // A mistyped zip code is refused in the dialog.
        enterZip(activity, "1234")
        // The dialog fragment is still there after the refused zip code, so its error is read from
        // that same view.
        val dialogRoot = activity.supportFragmentManager.findFragmentByTag("zipcode_dialog")!!.requireView()
        assertEquals("Please enter a valid ZIP code", dialogRoot.findViewById<TextInputLayout>(R.id.edittext_layout).error)
        // 10014 is found in Italy and in New York: the tracker takes the place it supports.
        enterZip(activity, "10014")
        // The five level rows appear only after the lookup answers, so the test polls for them.
        waitUntil { levels(activity).size == 5 }
        assertEquals("New York, NY", text(activity, R.id.current_location_text))
        assertEquals("54°/71°F", text(activity, R.id.current_temperature_text))
        assertEquals(listOf("Mold High", "Dust Moderate", "Tree Very High", "Grass Moderate", "Ragweed Low"), levels(activity))

        // Change location: Chicago added by its zip code becomes the active place.
        shadowOf(activity).clickMenuItem(R.id.location_button)
        // The menu tap starts the places screen for a result, and Robolectric records the Intent
        // instead of opening it.
        val toLocations = shadowOf(activity).nextStartedActivityForResult
        val locations = Robolectric.buildActivity(ChangeLocationsAllergyActivity::class.java, toLocations.intent).setup().get()
        // Current Location is listed before the saved place.
        assertEquals(listOf("Current Location", "New York, NY 10014 (active)"), places(locations))
        locations.findViewById<View>(R.id.fab).performClick()
        // Running the main looper lets the zip code dialog open before enterZip looks it up by
        // tag.
        idle()
        enterZip(locations, "60601")
        waitUntil { places(locations).size == 3 }
        assertEquals(listOf("Current Location", "New York, NY 10014", "Chicago, IL 60601 (active)"), places(locations))
        // The path names 348308, the same key saveActivePlace gives Chicago. Waiting for it means
        // the places screen has asked for Chicago's forecast before it is left.
        waitUntil { standIn.server().received().any { it.path.endsWith("/daily/1day/348308.json") } }
        locations.onBackPressed()
        // Robolectric does not pass a result between activities built apart, so the places
        // screen's result code and Intent are handed to the main screen here.
        shadowOf(activity).receiveResult(toLocations.intent, shadowOf(locations).resultCode, shadowOf(locations).resultIntent)
        // Waits for both the new name and Chicago's first level before the remaining values are
        // read.
        waitUntil { text(activity, R.id.current_location_text) == "Chicago, IL" && levels(activity).firstOrNull() == "Mold Extremely High" }
        assertEquals("48°/63°F", text(activity, R.id.current_temperature_text))
        assertEquals(listOf("Mold Extremely High", "Dust Very High", "Tree High", "Grass Very High", "Ragweed Very High"), levels(activity))
        // The choice is also stored as the active place.
        assertEquals("Chicago", prefs.getActiveLocationFromPrefs(context)?.city)
    }

    @Test
    fun turningOnDailyAlertsSchedulesTomorrowsAlertAtTheAlertTime() {
        // The app has been opened before (its start saves the user properties) and a place chosen.
        FirebaseUserPropertyManager().saveUserProperties(context, FirebaseUserPropertiesModel())
        saveActivePlace()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Notifications start off for the app, and that is what makes the toggle below open the
        // settings dialog.
        notifications.setNotificationsEnabled(false)
        val activity = start()
        // The toggle is used only after the screen's start has stored a server guid.
        waitUntil { prefs.getServerGuid(context) != null }
        val toggle = activity.findViewById<Switch>(R.id.notification_toggle_button)

        // With the app's notifications off, the user is sent to the settings; cancelled, nothing is scheduled.
        toggle.isChecked = true
        idle()
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button turns down going to the settings.
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(toggle.isChecked)
        assertTrue(standIn.server().received().none { it.path.startsWith("/push/service/") })

        notifications.setNotificationsEnabled(true)
        // Taken just before the toggle. The expected time is counted both from here and from after
        // the request, as the comment below allows.
        val toggled = Calendar.getInstance()
        toggle.isChecked = true
        waitUntil { standIn.server().received().any { it.path.startsWith("/push/service/") } }
        val userId = standIn.server().received().last { it.path.startsWith("/push/service/") }.query["userid"]
        // The schedule is read back from the server for the user id that the push request carried.
        val schedule = JsonParser.parseString(standIn.send("GET", "/push/service/source/26/appid/7/schedule/5?userid=$userId", null)).asJsonObject
        // Tomorrow at 6:30, counted from the day of the toggle (a run across midnight may be on either day).
        val expected = listOf(toggled, Calendar.getInstance()).map {
            // apply changes each Calendar in place and returns it, so timeInMillis is read from
            // the shifted time.
            it.apply {
                add(Calendar.DATE, 1)
                set(Calendar.HOUR_OF_DAY, 6)
                set(Calendar.MINUTE, 30)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
        // The date arrives as /Date(millis)/, and cutting the prefix and suffix leaves the number.
        val scheduled = schedule.get("date").asString.removePrefix("/Date(").removeSuffix(")/").toLong()
        // A schedule up to 999 ms past either expected time passes.
        assertTrue("scheduled at $scheduled, expected $expected", expected.any { scheduled - it in 0..999 })
        assertEquals(userId, schedule.get("deviceId").asString)

        // The profile says the user opted in, with each saved place and which one is active.
        val profile = JsonParser.parseString(standIn.send("GET", "/papix/api/data/anons?userid=$userId", null)).asJsonObject
        assertTrue(profile.get("AllergyAlertsOptIn").asBoolean)
        // Chicago was added first, so it comes first with isPrimary 0, and New York, the active
        // place, has 1.
        assertEquals("[{\"isPrimary\":\"0\",\"zipCode\":\"60601\"},{\"isPrimary\":\"1\",\"zipCode\":\"10014\"}]",
            profile.get("Locations").toString())
        assertEquals(View.GONE, toggle.visibility)
    }

    @Test
    fun listsAllergyNewsOnceAPlaceIsKnown() {
        val activity = start()
        denyLocation(activity)
        // A place outside the US, Canada and Puerto Rico is not taken: the news stays hidden.
        enterZip(activity, "10117")
        // The test polls because the dialog shows only once the lookup has answered.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val unsupported = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.unsupported_contry_dialog_title_text),
            unsupported.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.allergy_news).visibility)
        unsupported.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        enterZip(activity, "10014")
        val news = activity.findViewById<RecyclerView>(R.id.allergy_news_list)
        // The adapter holds four items, but only three laid-out children carry a title view, and
        // mapNotNull below drops the other one.
        waitUntil { news.adapter?.itemCount == 4 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.allergy_news).visibility)
        news.measure(0, 0)
        news.layout(0, 0, 1000, 4000)
        val titles = (0 until news.childCount).mapNotNull { news.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        assertEquals(listOf("Daily Walks Linked to Lower Blood Pressure", "A Good Night's Sleep Helps Memory",
            "Flu Season Starts Early This Year"), titles)
    }

    @Test
    fun offlineTheZipCodeLookupIsRetriedFromTheSnackbar() {
        val activity = start()
        denyLocation(activity)
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // A null active network is what the app sees as offline.
        connectivity.setActiveNetworkInfo(null)
        enterZip(activity, "10014")
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("You appear to be offline.", text(activity, com.google.android.material.R.id.snackbar_text))
        // No postal code lookup went out while offline.
        assertTrue(standIn.server().received().none { it.path.contains("postalcodes") })

        // The network info saved earlier is put back so the retry can go out.
        connectivity.setActiveNetworkInfo(network)
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { levels(activity).size == 5 }
        assertEquals("New York, NY", text(activity, R.id.current_location_text))
    }

    @Test
    fun offlineAZipCodeAddedAfterChoosingAPlaceIsLookedUpOnRetry() {
        saveActivePlace()
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.location_button)
        val locations = Robolectric.buildActivity(ChangeLocationsAllergyActivity::class.java,
            shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val list = locations.findViewById<RecyclerView>(R.id.recycler_view)
        // places lists the rows in screen order, so its index finds the Chicago row among the
        // children.
        list.getChildAt(places(locations).indexOf("Chicago, IL 60601")).performClick()
        waitUntil { places(locations).contains("Chicago, IL 60601 (active)") }

        val manager = context.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        locations.findViewById<View>(R.id.fab).performClick()
        idle()
        // A Canadian postal code, space included, goes through the same dialog.
        enterZip(locations, "M5V 2T6")
        waitUntil { locations.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        shadowOf(manager).setActiveNetworkInfo(network)
        locations.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { places(locations).contains("Toronto, ON M5V 2T6 (active)") }
    }

    @Test
    fun aLevelsDetailsShowTheSameLevelAfterTheScreenIsRecreated() {
        saveActivePlace()
        val screen = Robolectric.buildActivity(HeatMapBaseAllergyActivity::class.java, Intent(context, HeatMapBaseAllergyActivity::class.java)).setup()
        waitUntil { levels(screen.get()).size == 5 }
        // Taps the first level row to open its details.
        screen.get().findViewById<View>(R.id.local_levels_fragment).findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        idle()
        // recreate takes the activity down and builds it again from its saved state.
        screen.recreate()
        // The details fragment is found again by its tag, so it was restored with the screen.
        val details = screen.get().supportFragmentManager.findFragmentByTag("local_details_fragment")!!.requireView()
        // The title and level texts are joined as they are, so one of them carries the dash.
        assertEquals("Mold - High", details.findViewById<TextView>(R.id.title_text).text.toString() + details.findViewById<TextView>(R.id.level_text).text)
    }

    /** Opened from the home-screen widget. */
    private fun start(): HeatMapBaseAllergyActivity {
        val intent = Intent(context, HeatMapBaseAllergyActivity::class.java)
            .setAction(AllergyWidgetProvider.WIDGET_LAUNCHED_APP)
            .putExtra(AllergyWidgetProvider.WIDGET_LAUNCHED_APP, true)
        val activity = Robolectric.buildActivity(HeatMapBaseAllergyActivity::class.java, intent).setup().get()
        // Runs main-looper work due within the next 200 ms, so the screen's delayed start-up steps
        // are done before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return activity
    }

    /** New York, with Chicago saved before it, as the tracker stores them once chosen. */
    private fun saveActivePlace() {
        val newYork = UserLocation("New York", "NY", "10014", "349727")
        // Chicago is added first; New York is added second and made the active place.
        prefs.addLocationToPrefs(context, UserLocation("Chicago", "IL", "60601", "348308"))
        prefs.addLocationToPrefs(context, newYork)
        prefs.setLocationToActiveInPrefs(context, newYork)
    }

    private fun denyLocation(activity: Activity) {
        // This is the permission request the screen made at start, and its request code goes back
        // with the refusal.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
    }

    private fun enterZip(activity: FragmentActivity, zip: String) {
        // !! fails the test if the zip code dialog is not open, so callers must open it first.
        val dialog = activity.supportFragmentManager.findFragmentByTag("zipcode_dialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.zipcode_edittext).setText(zip)
        dialog.findViewById<View>(R.id.enter_button).performClick()
        idle()
    }

    /** The level rows: "Title Level". */
    private fun levels(activity: Activity): List<String> {
        val list = activity.findViewById<View>(R.id.local_levels_fragment).findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out in a 1000 by 4000 box makes the list create child views for its
        // rows before they are read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Only rows that have a level text are kept, so any other kind of row in the list is
        // skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.level_text) != null }
            .map { it.findViewById<TextView>(R.id.title_text).text.toString() + " " + it.findViewById<TextView>(R.id.level_text).text }
    }

    /** The saved places, "(active)" after the active one. */
    private fun places(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            // " (active)" is added only where the row's checkmark is visible.
            it.findViewById<TextView>(R.id.vh_title_text).text.toString() +
                if (it.findViewById<View>(R.id.vh_checkmark_icon).visibility == View.VISIBLE) " (active)" else ""
        }
    }

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}
