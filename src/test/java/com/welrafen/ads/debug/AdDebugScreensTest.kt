/*
 * Drives the two ad debug activities under Robolectric. The list screen opens the input screen,
 * the input fields are filled and the load button pressed, and then the list screen, once resumed,
 * shows the requests AdDebugger recorded along with their totals. AdDebugger.instance is shared
 * across tests, so setUp configures AdSettings and clears the log before each test. type and error
 * reach into a TextInput through its inner field and error label. idle runs the main looper so
 * that posted ad results and validation messages appear before the checks.
 */
package com.welrafen.ads.debug

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.beltenex.android.ads.support.BeltenexAdAppSupport
import com.welrafen.ads.R
import com.welrafen.ads.appearance.AdSupportedApp
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.view.TextInput
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad debug screens: a test ad requested as typed on the input screen is listed, with the
 * totals, on the debug screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDebugScreensTest {

    @Before
    fun setUp() {
        AdSettings.configure(ApplicationProvider.getApplicationContext(), true, false, AdSupportedApp.Medscape, null, BeltenexAdAppSupport()) {}
        // The debugger's log outlives a single test; without clearing it, the totals checked later
        // would also count earlier tests' requests.
        AdDebugger.instance.clear()
    }

    private fun TextInput.type(text: String) {
        findViewById<EditText>(R.id.text_input_field).setText(text)
    }

    /**
     * Returns null while the error label is hidden, so a field that passed validation reads as
     * null rather than as leftover text.
     */
    private fun TextInput.error(): String? =
        findViewById<TextView>(R.id.text_input_error).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Ad answers and view updates are posted to the main looper, and Robolectric's paused looper
     * runs them only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun testAdsRequestedOnTheInputScreenAreListedWithTheirTotals() {
        val list = Robolectric.buildActivity(AdDebugActivity::class.java).setup()
        list.get().findViewById<Button>(R.id.ad_debug_input_test_button).performClick()
        // The list screen's button starts the input screen by intent, and the input activity is
        // built from that same intent so its extras carry over.
        val opened = shadowOf(list.get()).nextStartedActivity
        assertEquals(AdDebugInputActivity::class.java.name, opened.component?.className)

        val input = Robolectric.buildActivity(AdDebugInputActivity::class.java, opened).setup().get()
        val adUnit = input.findViewById<TextInput>(R.id.ad_debug_ad_unit_input)
        val pos = input.findViewById<TextInput>(R.id.ad_debug_pos_input)
        val sizes = input.findViewById<TextInput>(R.id.ad_debug_sizes_input)
        val parameters = input.findViewById<TextInput>(R.id.ad_debug_parameters_input)
        val load = input.findViewById<Button>(R.id.ad_debug_load_ad_button)
        val result = input.findViewById<TextView>(R.id.ad_debug_ad_result_text)

        adUnit.type("/4312434/app/news")
        pos.type("1030")
        sizes.type("300x250, 320x50")
        // The key-values go in as a JSON object and become the request's custom targeting, which
        // is checked later on the logged bundle.
        parameters.type("{\"art\": \"091e9c5e8\", \"pt\": \"1234\"}")
        load.performClick()
        idle()
        // The ad server has no ad for this unit, so the result label shows code 3, which goes with
        // the no-fill total counted below.
        assertEquals("No ad (error code 3)", result.text.toString())

        // The sticky position without sizes asks in the sizes of that position.
        pos.type("1006")
        // Blank sizes and parameters still send a request; the sizes it used are read from the log
        // after the list screen resumes.
        sizes.type("")
        parameters.type("")
        load.performClick()
        idle()

        // A parameter key must be letters and digits: nothing is requested.
        parameters.type("{\"pos_1\": \"x\"}")
        load.performClick()
        idle()
        assertEquals("Invalid Parameter key: pos_1", parameters.error())

        // Resuming refreshes the list screen from the debugger and picks up the requests made
        // while the input screen was in front.
        list.resume()
        val activity = list.get()
        val rows = activity.findViewById<RecyclerView>(R.id.ad_debug_recycler_view).adapter!!
        assertEquals(2, rows.itemCount)
        // Two requests, both unfilled and none served; the totals come from the same log as the
        // rows.
        assertEquals("2", activity.findViewById<TextView>(R.id.ad_debug_total_param_info_requests_value).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.ad_debug_total_no_fill_value).text.toString())
        assertEquals("0", activity.findViewById<TextView>(R.id.ad_debug_total_param_info_banner_served_value).text.toString())
        val sticky = AdDebugger.instance.logs().single { it.pos == 1006 }
        // Only the sticky position's own size is used, not the two sizes typed for the first
        // request.
        assertEquals(listOf("320x50"), sticky.requestAdSizes.map { "${it.width}x${it.height}" })
        val inline = AdDebugger.instance.logs().single { it.pos == 1030 }
        assertEquals("091e9c5e8", inline.bundle!!.getString("art"))
        assertEquals("1234", inline.bundle!!.getString("pt"))

        // Clearing through the menu empties both the shared log and the adapter already held in
        // rows, so that same reference now counts zero.
        shadowOf(activity).clickMenuItem(R.id.ad_debug_activity_clear_button)
        assertEquals(0, rows.itemCount)
        assertEquals("0", activity.findViewById<TextView>(R.id.ad_debug_total_param_info_requests_value).text.toString())
    }

    @Test
    fun aRequestWithAMistypedFieldIsNotSent() {
        // The extra prefills the ad unit field with a value that has no leading slash and no
        // network id, which validation rejects.
        val input = Robolectric.buildActivity(AdDebugInputActivity::class.java, Intent().putExtra(AdDebugInputActivity.EXTRA_AD_UNIT, "app/news"))
            .setup().get()
        input.findViewById<TextInput>(R.id.ad_debug_sizes_input).type("300by250")
        input.findViewById<TextInput>(R.id.ad_debug_parameters_input).type("[\"art\"]")
        input.findViewById<Button>(R.id.ad_debug_load_ad_button).performClick()
        idle()

        assertEquals("The ad unit is a path such as /4312434/app/home", input.findViewById<TextInput>(R.id.ad_debug_ad_unit_input).error())
        assertEquals("Invalid size: 300by250", input.findViewById<TextInput>(R.id.ad_debug_sizes_input).error())
        assertEquals("Invalid Parameters JSON string", input.findViewById<TextInput>(R.id.ad_debug_parameters_input).error())
        // All three fields show errors after a single click, so every field is checked before the
        // request is refused, and nothing reaches the debugger's log.
        assertEquals(0, AdDebugger.instance.logs().size)
    }
}
