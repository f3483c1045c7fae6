/*
 * Walks one tracked symptom through three screens under Robolectric on a fresh database: a new
 * entry in TrackSymptomAddNewEntryActivity, an edit of that entry in
 * TrackSymptomEditEntryActivity, and a swipe on TrackSymptomLandingActivity that stops tracking.
 * Each screen is built from an explicit intent carrying the extras it reads. entries re-reads the
 * symptom's entries on every call, so each count reflects the latest writes. swipeHandlers and
 * swipeAway find the ItemTouchHelper on the landing list and call its callback's onSwiped, so the
 * swipe arrives without any touch events.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.testing.StandIn
import com.google.gson.Gson
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.beltenex.testing.StandIn.waitUntil
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSymptomEntryActivitiesTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()
    private val db get() = database.db

    @Test
    fun logAnEntryWithSeverityEditItAndStopTrackingTheSymptom() {
        // Two entries are seeded, so saving a new one makes three.
        val headache = trackedSymptom("Headache", daysAgo(1) to "Mild", daysAgo(0, hour = 1) to "None")
        val entries = { runBlocking { db.getListOfEntriesForSymptom(headache.GUID) }!! }

        // A new entry from the entries screen's add button.
        val add = Robolectric.buildActivity(TrackSymptomAddNewEntryActivity::class.java, Intent(context, TrackSymptomAddNewEntryActivity::class.java)
            .putExtra("beltenex.track.symptom.guid", headache.GUID)
            .putExtra("beltenex.track.symptom.name", "Headache")).setup().get()
        val done = add.findViewById<Button>(R.id.symptomEditDetailsDone)
        // Done stays disabled until a severity is picked.
        assertEquals(false, done.isEnabled)
        add.findViewById<RadioButton>(R.id.radioButtonSevere).performClick()
        assertEquals(true, done.isEnabled)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.warningSymtomSevereLayout).visibility)
        // A value longer than the field takes is cut to its 100 characters.
        add.findViewById<View>(R.id.enterSymptomValues).findViewById<EditText>(R.id.inputFieldValue).setText("7 of 10 " + "x".repeat(120))
        // The value typed is 8 + 120 = 128 characters.
        done.performClick()
        waitUntil("the saved entry") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The result intent carries the saved entry as JSON under this key, and Gson rebuilds it
        // as a TSDetail.
        val saved = Gson().fromJson(shadowOf(add).resultIntent.getStringExtra("beltenex.track.symptom.new_entry"), TSDetail::class.java)
        assertEquals("Severe", saved.severity)
        assertEquals(100, saved.values.length)
        assertEquals(3, entries().size)

        // Edit it: the form opens filled in, the severity and notes change, the date stays.
        val edit = Robolectric.buildActivity(TrackSymptomEditEntryActivity::class.java, Intent(context, TrackSymptomEditEntryActivity::class.java)
            .putExtra("track.symptom.entry.details.guid", saved.GUID)
            .putExtra("beltenex.track.symptom.name", "Headache")).setup().get()
        val severity = edit.findViewById<RadioGroup>(R.id.radioGroupSymtopmTrackingDetails)
        // The form is filled only after setup returns, so the test waits for the severity before
        // it reads the value field.
        waitUntil("the entry in the form") { severity.checkedRadioButtonId == R.id.radioButtonSevere }
        assertEquals(saved.values, edit.findViewById<View>(R.id.enterSymptomValues).findViewById<EditText>(R.id.inputFieldValue).text.toString())
        edit.findViewById<RadioButton>(R.id.radioButtonModerate).performClick()
        edit.findViewById<View>(R.id.enterSymptomNotes).findViewById<EditText>(R.id.inputFieldValue).setText("after lunch")
        edit.findViewById<Button>(R.id.symptomEditDetailsDone).performClick()
        waitUntil("the edited entry") { edit.isFinishing }
        // single also fails if the GUID matches no row or two rows, so together with the count
        // below it shows that the edit changed the row in place.
        val edited = entries().single { it.GUID == saved.GUID }
        assertEquals("Moderate", edited.severity)
        assertEquals("after lunch", edited.factors)
        assertEquals(saved.date, edited.date)
        assertEquals(3, entries().size)

        // Stop tracking it: swiping the symptom away on the landing screen.
        val landing = Robolectric.buildActivity(TrackSymptomLandingActivity::class.java).setup().get()
        val list = landing.findViewById<RecyclerView>(R.id.track_symptoms_list)
        // It loads the list as it resumes and again with the first answer of the entries' flow (each
        // load adds its swipe handler): a swipe before the second load ends would be undone by it.
        waitUntil("the tracked symptom, loaded twice") { list.adapter?.itemCount == 1 && swipeHandlers(list).size == 2 }
        // Laid out by hand so that position 0 has a bound view holder for swipeAway.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        swipeAway(list, 0)
        waitUntil("the symptom no longer tracked") { runBlocking { db.getAllActiveTrackSymptoms() }!!.isEmpty() }
        // The row goes once the screen has taken in the delete (posted after the database write).
        waitUntil("the row gone") { list.adapter!!.itemCount == 0 }
        assertEquals(View.GONE, list.visibility)
        // Stopping tracking leaves the symptom's three entries in place.
        assertEquals(3, entries().size)
    }

    /**
     * ItemTouchHelper attaches itself to a RecyclerView as an item decoration, so the decorations
     * are where the handlers are found, one per load.
     */
    private fun swipeHandlers(list: RecyclerView) =
        (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>()

    private fun swipeAway(list: RecyclerView, position: Int) {
        // The newest handler, added by the latest load.
        val helper = swipeHandlers(list).last()
        // The helper's callback is not public, so it is read from the mCallback field by
        // reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // LEFT is the direction a left swipe reports.
        callback.onSwiped(list.findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.LEFT)
    }
}
