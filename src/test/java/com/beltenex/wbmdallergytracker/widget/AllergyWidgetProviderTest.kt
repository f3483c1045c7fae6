/*
 * Drives AllergyWidgetProvider through Robolectric's AppWidgetManager shadow. A widget is created
 * while only the placeholder place is stored; then New York is saved and made active, and the
 * provider receives system update broadcasts. The first update after a place is chosen starts a
 * network load, whose end the provider announces with a WIDGET_NETWORK_DONE broadcast. A second
 * update follows, and the test reads the drawn views for the title, the city and five levels. A
 * tap on the widget root must start HeatMapBaseAllergyActivity with the WIDGET_LAUNCHED_APP action
 * and extra.
 */
package com.beltenex.wbmdallergytracker.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.beltenex.testing.StandIn
import com.beltenex.testing.StandIn.waitUntil
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.activity.HeatMapBaseAllergyActivity
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home-screen widget: the levels of the active place, and a tap opens the tracker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllergyWidgetProviderTest {

    @get:Rule
    val standIn = StandIn()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shadow of the platform widget manager. Its createWidget and getViewFor build and inflate the
     * provider's views with no launcher present.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val prefs = SharedPrefUtil.create()

    @Test
    fun showsTheLevelsOfTheActivePlaceAndOpensTheTracker() {
        // Only the tracker's "Current Location" placeholder is stored: the widget waits and asks nothing.
        prefs.addLocationToPrefs(context, UserLocation("Current Location", zipcode = "0"))
        val id = widgets.createWidget(AllergyWidgetProvider::class.java, R.layout.empty_state_allergy_levels_appwidget)
        // Runs the main-thread work posted by the widget's creation before its view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Waiting for data…", text(widgets.getViewFor(id), R.id.shimmer_widget_todays_allergy_levels))
        // No request under /weather/ was made while only the placeholder was stored.
        assertTrue(standIn.server().received().none { it.path.startsWith("/weather/") })

        // New York chosen in the tracker by its zip code (the search also finds 10014 in Italy).
        val newYork = UserLocation("New York", "NY", "10014")
        prefs.addLocationToPrefs(context, newYork)
        prefs.setLocationToActiveInPrefs(context, newYork)
        systemUpdate(id)
        // shadowOf(context) records every broadcast sent, so this waits until the provider reports
        // that its network load ended.
        waitUntil { shadowOf(context).broadcastIntents.any { it.action == AllergyWidgetProvider.WIDGET_NETWORK_DONE } }
        // The widget redraws every instance with the levels it saved; the next system update shows them too.
        systemUpdate(id)

        val view = widgets.getViewFor(id)
        assertEquals("Today's allergy levels for", text(view, R.id.widget_todays_allergy_levels))
        assertEquals("New York, NY", text(view, R.id.widget_display_city_state))
        // Expected order is tree, grass, ragweed, mold, dust, each as its level text followed by
        // its number.
        assertEquals(listOf("Very High 4", "Moderate 2", "Low 1", "High 3", "Moderate 3"), listOf(
            text(view, R.id.widget_tree_level) + " " + text(view, R.id.widget_tree_level_number),
            text(view, R.id.grass_level) + " " + text(view, R.id.widget_grass_level_number),
            text(view, R.id.widget_ragweed_level) + " " + text(view, R.id.widget_ragweed_level_number),
            text(view, R.id.widget_mold_level) + " " + text(view, R.id.widget_mold_level_number),
            text(view, R.id.widget_dust_level) + " " + text(view, R.id.widget_dust_level_number)))

        // The click fires the pending intent set on the widget root, which the shadow records as
        // the next started activity.
        view.findViewById<View>(R.id.widget_widget_root).performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(HeatMapBaseAllergyActivity::class.java.name, opened.component?.className)
        assertEquals(AllergyWidgetProvider.WIDGET_LAUNCHED_APP, opened.action)
        assertTrue(opened.getBooleanExtra(AllergyWidgetProvider.WIDGET_LAUNCHED_APP, false))
    }

    /**
     * Sends the update broadcast the system sends for this widget id, addressed to the provider
     * alone. It then idles the main looper so onReceive and whatever it posts finish before
     * returning.
     */
    private fun systemUpdate(id: Int) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(context, AllergyWidgetProvider::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Reads a TextView's text from the inflated widget view by id.
     */
    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()
}
