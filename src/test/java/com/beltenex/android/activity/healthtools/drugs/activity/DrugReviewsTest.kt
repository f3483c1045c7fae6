/*
 * Drives a drug's reviews inside DrugViewerActivity under Robolectric, with a Compose test rule
 * for the review form. setUp starts Picasso and opens the drug through
 * DrugViewerActivityTest.open. DrugViewerActivityTest's helpers find the sections fragment, its
 * tab titles and shown text, and lay out RecyclerViews so their children exist. pageRows takes the
 * visible child fragment of the pager's fragment, lays out its list and returns its rows;
 * seeAllRow and pageRow choose rows from that. reviewers reads names from the all-reviews fragment
 * in the top container. Two tests save state, destroy the activity and build a new one from the
 * Bundle alone, checking that the review screens keep their drug.
 */
package com.beltenex.android.activity.healthtools.drugs.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.beltenex.testing.StandIn
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.view.drug.reviews.AddNewReviewFragment
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewOptionsBottomSheet
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewSortOptionsBottomSheet
import com.beltenex.wbmddrugviewer.view.drug.reviews.SeeAllReviewsSectionFragment
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.NewReviewPageAction
import com.google.gson.JsonParser
import com.welrafen.wbmddrugscommons.DrugsTestSupport
import com.beltenex.testing.StandIn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A drug's reviews, from its monograph: the summary on the reviews tab, all reviews sorted, and
 * writing one, which the list then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrugReviewsTest {

    /**
     * Order 0 makes StandIn the outer rule, so it is set up before the compose rule and torn down
     * after it; the tests read its server's received requests.
     */
    @get:Rule(order = 0)
    val standIn = StandIn()

    /**
     * An empty compose rule works with the Compose content the activity shows, without launching
     * an activity of its own.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var activity: DrugViewerActivity

    @Before
    fun setUp() {
        DrugsTestSupport.startPicasso()
        activity = DrugViewerActivityTest.open(
            Intent(ApplicationProvider.getApplicationContext(), DrugViewerActivity::class.java)
                .putExtra("drug_id", "FDB_1001").putExtra("mono_id", "5001")
        )
    }

    @Test
    fun readSortAndWriteReviews() {
        // The sections fragment must already have its view, or the !! fails the test.
        val pager = DrugViewerActivityTest.sections(activity)!!.requireView().findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = DrugViewerActivityTest.titles(pager).indexOf("Reviews")
        // The review count appears only once the reviews have been fetched.
        waitUntil { DrugViewerActivityTest.shownText(pager).contains("(4 reviews)") }
        val summary = DrugViewerActivityTest.shownText(pager)
        assertTrue(summary, summary.contains("Works quickly for my back pain"))
        assertTrue(summary, summary.contains("Brought the fever down"))

        // All reviews, the drug's own and those of the drug it took over, newest first.
        seeAllRow(pager).performClick()
        waitUntil { reviewers().size == 4 }
        // Four reviewers, newest first.
        assertEquals(listOf("Anonymous", "Pat", "Sam", "Lee"), reviewers())

        allReviews().binding.reviewOptions.btnSort.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(ReviewSortOptionsBottomSheet.TAG)?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(ReviewSortOptionsBottomSheet.TAG)!!.requireView()
        val options = sheet.findViewById<RecyclerView>(R.id.rcv_sort_options)
        // Laying the sheet's list out creates its rows as children, so the option can be found by
        // its text rather than by its position.
        DrugViewerActivityTest.layout(options)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.dosage_item_text)).text == "Most helpful" }.performClick()
        // Sorting by helpfulness moves the anonymous review from first to third.
        waitUntil { reviewers().firstOrNull() == "Pat" }
        assertEquals(listOf("Pat", "Sam", "Anonymous", "Lee"), reviewers())
        // Back closes the all-reviews page and returns to the reviews tab.
        activity.onBackPressed()

        // Writing one: the condition and the three ratings are required.
        pageRow(pager, R.id.btn_add_review).findViewById<View>(R.id.btn_add_review).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(com.beltenex.android.R.id.top_fragment_container) is AddNewReviewFragment }
        // The page fetches its options (the conditions among them) as it opens: that fetch ends first.
        val viewModel = ViewModelProvider(activity)[DrugViewerViewModel::class.java]
        waitUntil("the fetch that the page started to end") { viewModel.newReviewUiState.value is NewReviewPageAction.InitIalDataFetch }
        compose.waitForIdle()
        // Submitting with nothing filled in shows the required-fields message instead of sending.
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        compose.onNodeWithText("Choose a condition and rate all three questions.").assertExists()

        compose.onNodeWithText("Select condition").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Pain").performClick()
        // With five stars per question in order, index 4 is the fifth star of the first question,
        // 8 the fourth of the second and 13 the fourth of the third, matching the 5, 4 and 4
        // asserted below.
        val stars = compose.onAllNodesWithContentDescription("Reviews")
        stars[4].performScrollTo().performClick()
        stars[8].performScrollTo().performClick()
        stars[13].performScrollTo().performClick()
        compose.onNodeWithText("Your experience").assertExists()
        // The first node that accepts text input is the experience field.
        compose.onAllNodes(androidx.compose.ui.test.hasSetTextAction())[0].performScrollTo().performTextInput("Eased my headache within an hour.")
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        // The SaveRating request reaching the server, and then the Continue button, mark the
        // submission as done.
        waitUntil { standIn.server().received().any { it.path.endsWith("SaveRating") } }
        waitUntil("\"Continue\"") { compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()

        // The last SaveRating body is the one just sent; its review object carries the drug id,
        // the condition id and the three ratings.
        val saved = JsonParser.parseString(standIn.server().received().last { it.path.endsWith("SaveRating") }.body)
            .asJsonObject.getAsJsonObject("review")
        assertEquals("FDB_1001", saved.get("PrimaryId").asString)
        assertEquals("310", saved.get("SecondaryId").asString)
        assertEquals(listOf(5, 4, 4), listOf("RatingCriteria1", "RatingCriteria2", "RatingCriteria3").map { saved.get(it).asInt })

        seeAllRow(pager).performClick()
        // The new review makes five in all and, being the newest, comes first.
        waitUntil { reviewers().size == 5 }
        assertEquals("Anonymous", reviewers().first())
        assertTrue(DrugViewerActivityTest.textOf(allReviews().binding.rcvReviews).contains("Eased my headache"))
    }

    /** The process is restored on the review page: the page keeps its drug and fetches its options, and the open option sheet closes. */
    @Test
    fun theReviewPageKeepsItsDrugWhenTheProcessIsRestored() {
        // A second activity is built from the same intent so this test controls its lifecycle; the
        // one from setUp is left as it is.
        val controller = Robolectric.buildActivity(DrugViewerActivity::class.java, activity.intent).setup()
        waitUntil { DrugViewerActivityTest.sections(controller.get())?.view != null }
        val pager = DrugViewerActivityTest.sections(controller.get())!!.requireView().findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = DrugViewerActivityTest.titles(pager).indexOf("Reviews")
        waitUntil { DrugViewerActivityTest.shownText(pager).contains("(4 reviews)") }
        pageRow(pager, R.id.btn_add_review).findViewById<View>(R.id.btn_add_review).performClick()
        waitUntil { ViewModelProvider(controller.get())[DrugViewerViewModel::class.java].newReviewUiState.value is NewReviewPageAction.InitIalDataFetch }
        compose.onNodeWithText("Select condition").performScrollTo().performClick()
        // The condition picker is a bottom sheet found by its tag; it is open when the state is
        // saved.
        waitUntil { controller.get().supportFragmentManager.findFragmentByTag(ReviewOptionsBottomSheet.TAG) != null }

        // A new activity from the saved state alone, with no view model kept: as in a new process.
        val saved = Bundle()
        // Pause, stop and save come before destroy in the order the platform uses, so the Bundle
        // holds only what saved state keeps.
        controller.pause().stop().saveInstanceState(saved).destroy()
        val restored = Robolectric.buildActivity(DrugViewerActivity::class.java, activity.intent).setup(saved).get()
        val viewModel = ViewModelProvider(restored)[DrugViewerViewModel::class.java]
        waitUntil { viewModel.newReviewUiState.value is NewReviewPageAction.InitIalDataFetch }
        // The option sheet is not brought back from saved state.
        assertNull(restored.supportFragmentManager.findFragmentByTag(ReviewOptionsBottomSheet.TAG))
        // The page's title still names the drug after the restore.
        compose.onNodeWithText("Review Ibuprofen").assertExists()
    }

    /** The process is restored on the list of all reviews: sorting it still fetches the drug's reviews. */
    @Test
    fun allReviewsKeepTheirDrugWhenTheProcessIsRestored() {
        val controller = Robolectric.buildActivity(DrugViewerActivity::class.java, activity.intent).setup()
        // The field is reassigned because allReviews and reviewers read it.
        activity = controller.get()
        waitUntil { DrugViewerActivityTest.sections(activity)?.view != null }
        val pager = DrugViewerActivityTest.sections(activity)!!.requireView().findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = DrugViewerActivityTest.titles(pager).indexOf("Reviews")
        waitUntil { DrugViewerActivityTest.shownText(pager).contains("(4 reviews)") }
        seeAllRow(pager).performClick()
        waitUntil { reviewers().size == 4 }

        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        // The field now points at the restored activity, so the helpers read that activity's
        // fragments.
        activity = Robolectric.buildActivity(DrugViewerActivity::class.java, activity.intent).setup(saved).get()
        waitUntil { reviewers().isNotEmpty() }
        allReviews().binding.reviewOptions.btnSort.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(ReviewSortOptionsBottomSheet.TAG)?.view != null }
        val options = activity.supportFragmentManager.findFragmentByTag(ReviewSortOptionsBottomSheet.TAG)!!.requireView()
            .findViewById<RecyclerView>(R.id.rcv_sort_options)
        DrugViewerActivityTest.layout(options)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.dosage_item_text)).text == "Most helpful" }.performClick()
        waitUntil { reviewers().firstOrNull() == "Pat" }
        assertEquals(listOf("Pat", "Sam", "Anonymous", "Lee"), reviewers())
    }

    @Test
    @Config(qualifiers = "de")
    fun aDeviceInGermanShowsTheRatingsToo() {
        val pager = DrugViewerActivityTest.sections(activity)!!.requireView().findViewById<ViewPager>(R.id.viewpager)
        pager.currentItem = DrugViewerActivityTest.titles(pager).indexOf("Reviews")
        waitUntil { DrugViewerActivityTest.shownText(pager).contains("(4 reviews)") }
        // The average rating keeps its dot decimal under the German locale.
        assertEquals("3.6", pageRow(pager, R.id.btn_add_review).findViewById<TextView>(R.id.txt_rating).text.toString())
    }

    private fun allReviews(): SeeAllReviewsSectionFragment =
        activity.supportFragmentManager.findFragmentById(com.beltenex.android.R.id.top_fragment_container) as SeeAllReviewsSectionFragment

    /** The reviewer of each review shown, up to the first " | ". */
    private fun reviewers(): List<String> {
        val fragment = activity.supportFragmentManager.findFragmentById(com.beltenex.android.R.id.top_fragment_container)
        // The list is empty while another fragment holds the container or the view is gone, so
        // waits on its size simply poll again.
        if (fragment !is SeeAllReviewsSectionFragment || fragment.view == null) return emptyList()
        val list = fragment.binding.rcvReviews
        DrugViewerActivityTest.layout(list)
        // Rows without a reviewer name view are skipped, and text from the first separator on is
        // dropped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_reviewer_name) }
            .map { it.text.toString().substringBefore(" | ") }
    }

    /** The "see all reviews" row of the reviews page (the summary row above it shows a rating too). */
    private fun seeAllRow(pager: ViewPager): View =
        pageRows(pager).first { it.findViewById<View>(R.id.txt_rating) != null && it.findViewById<View>(R.id.btn_add_review) == null }

    /** The row of the page shown that holds the view with this id. */
    private fun pageRow(pager: ViewPager, id: Int): View = pageRows(pager).first { it.findViewById<View>(id) != null }

    private fun pageRows(pager: ViewPager): List<View> {
        val page = androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(pager)
            .childFragmentManager.fragments.first { it.userVisibleHint && it.view != null }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out first so the visible rows exist as children.
        DrugViewerActivityTest.layout(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
