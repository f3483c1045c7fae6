/*
 * Robolectric tests for the screen that shows one tracked symptom's entries as a line chart and,
 * after the list button, as a paged list. The activity is opened with the symptom's GUID and name
 * as intent extras. The tests check the chart's points and the list's rows, with a guest limited
 * to recent entries. They also check that the chart and header survive a recreation.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.testing.StandIn
import com.github.mikephil.charting.charts.LineChart
import com.welrafen.wbmdtracksymptom.FreshDatabase
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.context
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.daysAgo
import com.welrafen.wbmdtracksymptom.TrackSymptomTesting.trackedSymptom
import com.beltenex.testing.StandIn.waitUntil
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.views.ui.fragments.TrackSymptomListPagingDefaultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackSymptomMyEntriesListActivityTest {

    @get:Rule
    val standIn = StandIn()

    @get:Rule
    val database = FreshDatabase()

    @Test
    fun entriesShowAsChartAndAsListAndAGuestSeesOnlyTheLast30Days() {
        // Entries at 1, 3, 12 and 45 days ago; the 45-day entry falls outside both the chart
        // window and the guest's 30-day list.
        val backPain = trackedSymptom(
            "Back pain",
            daysAgo(1) to "Severe", daysAgo(3) to "Mild", daysAgo(12) to "Moderate", daysAgo(45) to "None"
        )
        val screen = Robolectric.buildActivity(TrackSymptomMyEntriesListActivity::class.java, Intent(context, TrackSymptomMyEntriesListActivity::class.java)
            .putExtra("tracked.symptoms.guid", backPain.GUID)
            .putExtra("tracked.symptoms.name", "Back pain")).setup().get()

        // The chart opens first: one point per entry of the last 37 days, at its severity.
        val chart = screen.findViewById<LineChart>(R.id.chart)
        waitUntil("the chart's points") { chart.data != null }
        val points = chart.data!!.getDataSetByIndex(0)
        assertEquals(3, points.entryCount)
        // The points run oldest first: 12 days ago at Moderate, 3 days at Mild, then 1 day at
        // Severe.
        assertEquals(listOf("Moderate", "Mild", "Severe"), (0 until 3).map { (points.getEntryForIndex(it).data as TSDetail).severity })
        // The y values map severity to numbers: Mild 1, Moderate 2, Severe 3.
        assertEquals(listOf(2f, 1f, 3f), (0 until 3).map { points.getEntryForIndex(it).y })
        assertEquals("Back pain", screen.findViewById<TextView>(R.id.symptomHeader).text.toString())

        // The list: newest first; a guest's entries older than 30 days stay hidden behind the sign-in banner.
        // It asks for its first page as it opens, while the IO threads are busy (as on a loaded machine).
        repeat(maxOf(64, Runtime.getRuntime().availableProcessors())) { GlobalScope.launch(Dispatchers.IO) { Thread.sleep(300) } }
        screen.findViewById<View>(R.id.btn_List).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.symptomsRecyclerView)
        // Three rows, because the 45-day entry is not shown.
        waitUntil("the list's rows") { list.childCount == 3 }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TrackSymptomListPagingDefaultFragment
        // The adapter's items are read through the fragment to confirm newest-first order: Severe
        // at 1 day, Mild at 3 days, Moderate at 12 days.
        assertEquals(listOf("Severe", "Mild", "Moderate"), fragment.bannerAdapter.listItems.map { it.item!!.severity })
        // The sign-in banner shows because older entries are being held back, while the no-result
        // text stays gone since rows exist.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sign_in_banner2).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txt_no_result).visibility)
    }

    /** A rotation rebuilds the chart: it shows the same symptom and its points. */
    @Test
    fun theChartShowsTheSameSymptomWhenTheScreenIsRecreated() {
        val cough = trackedSymptom("Cough", daysAgo(1) to "Mild", daysAgo(2) to "Severe")
        val controller = Robolectric.buildActivity(TrackSymptomMyEntriesListActivity::class.java, Intent(context, TrackSymptomMyEntriesListActivity::class.java)
            .putExtra("tracked.symptoms.guid", cough.GUID)
            .putExtra("tracked.symptoms.name", "Cough")).setup()
        waitUntil("the chart's points") { controller.get().findViewById<LineChart>(R.id.chart).data != null }
        // Waiting for the chart first makes the recreation happen after the first activity has
        // loaded its data.
        controller.recreate()
        // The chart is fetched from the new activity, since recreate() replaces the old one.
        val chart = controller.get().findViewById<LineChart>(R.id.chart)
        waitUntil("the chart's points again") { chart.data != null }
        assertEquals(2, chart.data!!.getDataSetByIndex(0).entryCount)
        // The header still reads "Cough", so the name extra is still available to the recreated
        // activity.
        assertEquals("Cough", controller.get().findViewById<TextView>(R.id.symptomHeader).text.toString())
    }
}
