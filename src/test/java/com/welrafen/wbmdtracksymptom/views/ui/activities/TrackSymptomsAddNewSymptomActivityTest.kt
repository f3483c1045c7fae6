/*
 * Follows the first tracked symptom from the landing screen's add tile, through
 * TrackSymptomsAddNewSymptomActivity's typeahead, to the first entry in
 * TrackSymptomAddNewEntryActivity, then checks the tracked symptom and its entry in the database.
 * Each screen is built from the intent the previous one started, taken from Robolectric's shadow,
 * so it gets the extras the app really sent. The search is checked against the requests recorded
 * by standIn.server().
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.AppStartTest.texts
import com.beltenex.testing.StandIn
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.assertBelowToolbar
import com.beltenex.testing.StandIn.waitUntil
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSymptomsAddNewSymptomActivityTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()

    @Test
    fun typingFindsSymptomsAndPickingOneStartsTrackingIt() {
        // With nothing tracked yet, the landing screen's dotted tile says what it does and opens the search.
        val landing = Robolectric.buildActivity(TrackSymptomLandingActivity::class.java).setup().get()
        val tile = landing.binding.addTrackSymptom.root
        assertEquals(listOf("Track a symptom"), texts(tile))
        // isShown needs the tile and all its ancestors to be visible, and a height above 0 shows
        // that it was laid out with a size.
        assertTrue(tile.isShown && tile.height > 0)
        assertBelowToolbar(tile, landing.binding.toolbar)
        tile.performClick()
        // nextStartedActivity is the intent that the tile click started.
        val search = Robolectric.buildActivity(TrackSymptomsAddNewSymptomActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        val field = search.findViewById<EditText>(R.id.mSearchEditText)
        val list = search.findViewById<RecyclerView>(R.id.recyclerViewTrackSymptoms)

        // Only spaces: nothing is searched and the list stays empty.
        field.setText("   ")
        // idleFor moves the main looper's clock 100 ms ahead and runs what was due by then, so a
        // delayed search would already have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(standIn.server().received().none { it.path.endsWith("typeahead_symptoms_conditions") })
        assertEquals(0, list.adapter!!.itemCount)

        field.setText("he")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil("the typeahead results") { list.adapter!!.itemCount == 3 }
        // Laid out by hand so that all three positions have bound view holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.newSymptomName).text.toString() }
        assertEquals(listOf("Headache", "Migraine headache", "Heartburn"), names)

        // Position 2 is Heartburn, as the names above show.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val details: Intent = shadowOf(search).nextStartedActivity
        assertEquals(TrackSymptomAddNewEntryActivity::class.java.name, details.component!!.className)
        assertEquals("Heartburn", details.getStringExtra("beltenex.track.symptom.name"))
        // The id of the picked suggestion is passed on along with its name.
        assertEquals("symptom_heartburn_12", details.getStringExtra("beltenex.track.symptom.id"))

        // The first entry, with its severity, starts the tracking.
        val entry = Robolectric.buildActivity(TrackSymptomAddNewEntryActivity::class.java, details).setup().get()
        val done = entry.findViewById<Button>(R.id.symptomEditDetailsDone)
        // Done stays disabled until a severity is picked.
        assertEquals(false, done.isEnabled)
        entry.findViewById<RadioButton>(R.id.radioButtonModerate).performClick()
        done.performClick()
        // Polled until the entry screen starts the landing screen; the database is read only after
        // that.
        waitUntil("the landing screen") { shadowOf(entry).nextStartedActivity?.component?.className == TrackSymptomLandingActivity::class.java.name }

        val db = TSDbHelper.getInstance(context)
        val tracked = runBlocking { db.getAllActiveTrackSymptoms() }!!
        assertEquals(listOf("Heartburn"), tracked.map { it.symptomName })
        // The typeahead's id is stored as the symptom's symptomId.
        assertEquals("symptom_heartburn_12", tracked[0].symptomId)
        val logged = runBlocking { db.getListOfEntriesForSymptom(tracked[0].GUID) }!!
        // The only entry carries the severity picked, Moderate.
        assertEquals(listOf("Moderate"), logged.map { it.severity })
    }
}
