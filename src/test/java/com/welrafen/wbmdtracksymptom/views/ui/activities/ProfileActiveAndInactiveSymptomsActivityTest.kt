/*
 * Robolectric tests for the screen that splits tracked symptoms into an "Actively Tracking" and an
 * "Inactive" section. Each test seeds symptoms through the FreshDatabase rule, builds the
 * activity, and reads the visible rows through rows(), which forces a layout so every position has
 * a bound view holder. The first test drives the stop and start buttons and the confirm dialog,
 * then checks both the list order and the status stored in the database. The second recreates the
 * activity while the dialog is open.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.testing.StandIn
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.beltenex.testing.StandIn.waitUntil
import com.welrafen.wbmdtracksymptom.dbhelper.TSDbHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileActiveAndInactiveSymptomsActivityTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()
    /**
     * A getter, so each access reads the rule's current database rather than one captured when the
     * test class is built.
     */
    private val db get() = database.db

    @Test
    fun trackedSymptomsShowAsActiveAndInactiveAndMoveBetweenThem() {
        trackedSymptom("Headache", daysAgo(1) to "Mild")
        // The pauses give the symptoms distinct creation times, so the newest-first order is
        // fixed: Insomnia, tracked after Headache, lists above it.
        Thread.sleep(10)
        trackedSymptom("Insomnia", daysAgo(2) to "Moderate")
        Thread.sleep(10)
        trackedSymptom("Heartburn", daysAgo(5) to "None", status = "Inactive")

        val screen = Robolectric.buildActivity(ProfileActiveAndInactiveSymptomsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewTrackedSymptoms)
        // Five items: two section headers plus three symptoms.
        waitUntil("the tracked symptoms") { list.adapter?.itemCount == 5 }
        assertEquals(listOf("Actively Tracking", "Insomnia", "Headache", "Inactive", "Heartburn"), rows(list))

        // Stop tracking Insomnia: cancelling the question changes nothing, confirming it moves it.
        row(list, 1).findViewById<TextView>(R.id.vhStopTracking).performClick()
        waitUntil("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnCancelDialog).performClick()
        // Waits for the dialog to close before asserting, so the unchanged list is checked after
        // the cancel has taken effect.
        waitUntil("the question closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(listOf("Actively Tracking", "Insomnia", "Headache", "Inactive", "Heartburn"), rows(list))

        row(list, 1).findViewById<TextView>(R.id.vhStopTracking).performClick()
        waitUntil("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnOkDialog).performClick()
        // Confirming moves Insomnia out of position 1 into the Inactive section, where it lists
        // above Heartburn; Heartburn is now at position 4.
        waitUntil("the list after the change") { rows(list) == listOf("Actively Tracking", "Headache", "Inactive", "Insomnia", "Heartburn") }

        // Start tracking Heartburn again; active symptoms list the newest first.
        row(list, 4).findViewById<TextView>(R.id.vhStartTracking).performClick()
        waitUntil("the list after the change") { rows(list) == listOf("Actively Tracking", "Heartburn", "Headache", "Inactive", "Insomnia") }

        // The database is polled rather than read once, because the stored status may be written
        // after the list has already changed.
        waitUntil("the stored states") {
            runBlocking { db.getAllActiveAndInactiveSymptoms() }!!.associate { it.symptomName to it.statusFlag } ==
                mapOf("Headache" to "Active", "Insomnia" to "Inactive", "Heartburn" to "Active")
        }
    }

    /** A rotation while the stop question shows: the screen comes back without it, and it opens again from the row. */
    @Test
    fun theStopQuestionClosesWhenTheScreenIsRecreatedAndOpensAgain() {
        trackedSymptom("Headache", daysAgo(1) to "Mild")
        val controller = Robolectric.buildActivity(ProfileActiveAndInactiveSymptomsActivity::class.java).setup()
        // The list is looked up again on each call because recreate() replaces the activity, so a
        // view from before it would belong to the destroyed screen. Two items means the header
        // plus Headache.
        fun stop() {
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerViewTrackedSymptoms)
            waitUntil("the tracked symptom") { list.adapter?.itemCount == 2 }
            assertEquals(listOf("Actively Tracking", "Headache"), rows(list))
            row(list, 1).findViewById<TextView>(R.id.vhStopTracking).performClick()
            waitUntil("the question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
        stop()
        controller.recreate()
        StandIn.waitUntilQuiet()
        // After recreation, no fragment tagged "confirmDialog" survives, so the second stop()
        // shows that the row can open the question again.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("confirmDialog"))
        stop()
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Measuring and laying out at 1080 by 5000 makes the RecyclerView bind a holder for every
     * position; without it, row() could hit a null holder. Header rows supply vhHeaderTitle, and
     * symptom rows fall back to viewHolderSymptomName.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.adapter!!.itemCount).map { position ->
            val view = row(list, position)
            (view.findViewById<TextView>(R.id.vhHeaderTitle) ?: view.findViewById(R.id.viewHolderSymptomName)).text.toString()
        }
    }
}
