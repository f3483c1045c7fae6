/*
 * Runs the directory activity end to end under Robolectric with Compose, driving it by on-screen
 * text and reading the requests the rule's server receives. launch builds the activity from the
 * Intent the app would send and tears down the one before, so a test can move between the finder,
 * a profile and the saved medical team in one run. waitFor and scrollTo poll, because content
 * arrives from the server after the screen is set up. The tests cover searching and paging, a
 * profile's sections and its dialer, submitting a rating, and saving and removing doctors, with
 * the saved team carried from one launch to the next within a test.
 */
package com.beltenex.care

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.care.home.CareHomePageFragment
import com.beltenex.testing.StandIn
import com.beltenex.wbmdrxreminders.ReminderTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindDoctorTest {

    /**
     * Order 0 keeps the server's rule outside the compose rule, so the server outlives every
     * screen the compose rule watches.
     */
    @get:Rule(order = 0)
    val standIn = StandIn()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var screen: ActivityController<LHDirectoryMainActivity>? = null

    @Before
    fun setUp() {
        // The app's analytics read its version, which the test manifest does not give.
        ApplicationProvider.getApplicationContext<Application>().let {
            shadowOf(it.packageManager).getInternalMutablePackageInfo(it.packageName).versionName = "1.0"
        }
        // A fresh install: the medical team another test saved is not this one's.
        ReminderTestSupport.setUp()
    }

    @After
    fun close() {
        // The last screen is destroyed before the main looper is idled, so the work its own
        // teardown posts runs as well.
        screen?.pause()?.stop()?.destroy()
        // Work that Compose posted to the main thread must run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the directory with the Intent the app builds (the bottom navigation's "Find a Doctor"
     * puts no extras, saved doctors the tag "from_save"), closing the one opened before.
     */
    private fun launch(extras: Intent.() -> Unit = {}): LHDirectoryMainActivity {
        // Only one directory screen is alive at a time: the previous one goes through pause, stop
        // and destroy before the next is built.
        screen?.pause()?.stop()?.destroy()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LHDirectoryMainActivity::class.java).apply(extras)
        // setup runs create, start and resume, so the screen is showing when launch returns.
        screen = Robolectric.buildActivity(LHDirectoryMainActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /** A doctor's profile, as the push wbmd://lhd/doctor/<id> opens it. */
    private fun launchProfile(id: String) = launch { putExtra("tag", "from_push_deep_link"); putExtra("PhysicianId", id) }

    /** A profile's page keeps its doctor when another directory page is made after it. */
    @Test
    fun aProfilePageKeepsItsDoctorWhenAnotherPageIsMade() {
        val activity = launch()
        val profile = CareHomePageFragment.newInstance("p1001", "from_push_deep_link")
        // This second page is made after the profile page is created but before it is committed,
        // so the check fails if making it changes what the profile loads.
        CareHomePageFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().replace(R.id.care_home_page_container, profile).commitNow()
        waitFor("Dr. Sarah Lee, MD")
    }

    private fun waitFor(text: String, substring: Boolean = false) = StandIn.waitUntil("\"$text\"") {
        // Any matching node is enough, so a text shown twice also passes; substring lets a count
        // such as 12 Results match inside a longer line.
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Scrolls the list to the row with this text once it is there. */
    private fun scrollTo(text: String) = StandIn.waitUntil("a row \"$text\"") {
        // performScrollToNode throws while the list or the row is not there yet, and runCatching
        // turns that throw into another try.
        runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    /**
     * Only the ending of each path is compared with the name given.
     */
    private fun requests(path: String) = standIn.server().received().filter { it.path.endsWith(path) }

    /** Opens the finder and picks Austin, TX as the place to search from. */
    private fun launchInAustin() {
        launch()
        waitFor("Location")
        compose.onNodeWithText("Location").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Aus")
        // Waiting for another suggestion that starts with Aus makes sure the list has loaded
        // before Austin, TX is tapped.
        waitFor("Austell, GA")
        compose.onNodeWithText("Austin, TX").performClick()
        waitFor("Austin, TX 78701")
    }

    @Test
    fun searchesBySpecialtyAndPlaceThenFiltersAndPages() {
        launchInAustin()

        compose.onNodeWithText("Specialty, condition or procedure").performClick()
        // Two letters are not enough for a search: nothing is asked.
        compose.onNode(hasSetTextAction()).performTextInput("ca")
        // Waiting until the app is quiet gives any typeahead request time to go out, so the empty
        // check that follows means something.
        StandIn.waitUntilQuiet()
        assertTrue(requests("lhd_v_typeahead2").isEmpty())
        // Replacing the text rather than adding to it leaves exactly car in the field.
        compose.onNode(hasSetTextAction()).performTextReplacement("car")
        waitFor("Cardiac Catheterization")
        compose.onNodeWithText("Cardiologist").performClick()

        waitFor("12 Results", substring = true)
        compose.onNodeWithText("Dr. Sarah Lee, MD").assertExists()
        // Each card gives its practice's distance from the searched place.
        assertTrue(compose.onAllNodesWithText("null miles", substring = true).fetchSemanticsNodes().isEmpty())
        scrollTo("View more providers")
        compose.onNodeWithText("View more providers").performClick()
        scrollTo("Dr. Peter Walsh, MD")
        // After View more providers, the last search asks for start 10 instead of the first page.
        assertEquals("10", requests("allresults").last().query["start"])

        scrollTo("Accepts new patients")
        compose.onNodeWithText("Accepts new patients").performClick()
        // The count drops to 2 Results, so it is taken from the filtered answer.
        waitFor("2 Results", substring = true)
        assertEquals("true", requests("allresults").last().query["newpatient"])
        // A new filter starts from the first page: its rows show.
        scrollTo("Dr. Maria Gomez, DO")
    }

    @Test
    fun showsAProfileWithItsLocationsEducationAwardsAndReviewsAndCalls() {
        // A provider id that does not exist gives the error page.
        launchProfile("p9999")
        waitFor("Unable to load Provider profile")

        val activity = launchProfile("p1001")
        waitFor("Dr. Sarah Lee, MD")
        listOf("Lee Heart Clinic North", "Baylor College of Medicine", "St. David's Medical Center",
            "PATIENTS' CHOICE AWARD", "Explained everything clearly.", "Caught my arrhythmia early.")
            .forEach { scrollTo(it) }
        scrollTo("(512) 555-0101")
        // The number can appear more than once on the page, so the first node is tapped.
        compose.onAllNodesWithText("(512) 555-0101")[0].performClick()
        // peek leaves the Intent in the queue, and the nextStartedActivity read that follows takes
        // it off.
        StandIn.waitUntil("the dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialer gets the number exactly as it is shown, with brackets and space, after tel:.
        assertEquals("tel:(512) 555-0101", dial.data.toString())
    }

    @Test
    fun writesAReviewThenSeesItAmongAllReviews() {
        launchProfile("p1002")
        waitFor("Dr. James Patel, MD")
        scrollTo("Write review")
        compose.onAllNodesWithText("Write review")[0].performClick()
        waitFor("Share your experience with James Patel")
        // Index 3 is the fourth rating star, which the request below carries as RatingCriteria1 4.
        compose.onAllNodesWithContentDescription("Ratings")[3].performClick()
        val fields = compose.onAllNodes(hasSetTextAction())
        // fields[0] takes the written text and fields[1] the e-mail; both are found once and
        // reused when the form is sent again.
        fields[0].performTextInput("Listened carefully and explained my options.")
        // An e-mail address without a domain is refused before anything is sent.
        fields[1].performTextInput("me@")
        compose.onNodeWithText("Submit review").performScrollTo().performClick()
        waitFor("Enter a valid email address.")
        fields[1].performTextReplacement("me@example.com")
        compose.onNodeWithText("Submit review").performScrollTo().performClick()
        // An accepted first submit leads to an ALMOST DONE step, which needs a second tap on the
        // same button.
        waitFor("ALMOST DONE")
        compose.onNodeWithText("Submit review").performScrollTo().performClick()
        waitFor("Review submitted")
        // single fails if the save request was sent more than once or not at all, and the body is
        // the assertion message when a check fails.
        val sent = requests("d_savereview").single().body
        assertTrue(sent, sent.contains("\"RatingCriteria1\":4") && sent.contains("me@example.com"))
        compose.onNodeWithText("OK").performClick()
        waitFor("Dr. James Patel, MD")

        // A fresh launch of the same profile gives the page whose View more link is followed
        // below.
        launchProfile("p1002")
        scrollTo("View more reviews")
        // A bar with the call button covers the bottom of the page: the link is tapped through its
        // click action.
        compose.onAllNodesWithText("View more reviews").onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The profile shows the latest three reviews; all five, the new one first, are one tap away.
        waitFor("Very kind.")
        listOf("Listened carefully and explained my options.", "Thorough.", "Good follow-up.", "Long wait.").forEach { compose.onNodeWithText(it).assertExists() }
    }

    /** The "<zip> <distance> miles" line of the first card of this doctor. */
    private fun milesOn(name: String) = compose.onAllNodesWithText(name).fetchSemanticsNodes().firstNotNullOf { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.firstNotNullOfOrNull { Regex("\\d{5} \\S+ miles").find(it.text)?.value }
    }

    @Test
    fun medicalTeamCardGivesTheDistanceTheSearchGave() {
        launchInAustin()
        compose.onNodeWithText("Specialty, condition or procedure").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("car")
        waitFor("Cardiologist")
        compose.onNodeWithText("Cardiologist").performClick()
        waitFor("Dr. Sarah Lee, MD")
        // The line from the search result is kept so it can be compared with the saved team's card
        // later.
        val searched = milesOn("Dr. Sarah Lee, MD")
        compose.onAllNodesWithText("Dr. Sarah Lee, MD")[0].performClick()
        StandIn.waitUntil("the Save button") { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Save").performClick()
        // The toast shows that the save has finished before the medical team is opened.
        StandIn.waitUntil("\"Saved\"") { ShadowToast.getTextOfLatestToast() == "Saved" }

        launch { putExtra("tag", "from_save") }
        waitFor("Dr. Sarah Lee, MD")
        assertEquals(searched, milesOn("Dr. Sarah Lee, MD"))
    }

    @Test
    fun savesProvidersToTheMedicalTeamAndRemovesOne() {
        for (id in listOf("p1001", "p1002")) {
            launchProfile(id)
            waitFor("Dr.", substring = true)
            compose.onNodeWithContentDescription("Save").performClick()
            StandIn.waitUntil("\"Saved\"") { ShadowToast.getTextOfLatestToast() == "Saved" }
            // Clearing the toasts makes the next wait look for a new Saved rather than the one
            // just seen.
            ShadowToast.reset()
        }

        launch { putExtra("tag", "from_save") }
        waitFor("Dr.", substring = true)
        // The last medicalteam request carries one providerid per saved doctor, and sorting keeps
        // their order out of the check.
        assertEquals(listOf("p1001", "p1002"), requests("medicalteam").last().body.let { body ->
            Regex("\"providerid\":\"(\\w+)\"").findAll(body).map { it.groupValues[1] }.sorted().toList()
        })
        scrollTo("Dr. James Patel, MD")
        scrollTo("Dr. Sarah Lee, MD")
        compose.onNodeWithContentDescription("Edit").performClick()
        // Taking back the first tap on delete keeps the doctor.
        val deleteLee = hasContentDescription("Delete") and hasAnyAncestor(hasText("Dr. Sarah Lee, MD"))
        // The click action runs without a touch at the node's place on screen.
        compose.onNode(deleteLee).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("No, keep doctor").performClick()
        compose.onNodeWithText("Dr. Sarah Lee, MD").assertExists()
        compose.onNode(deleteLee).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Yes, remove doctor").performClick()
        StandIn.waitUntil("Dr. Lee removed") { compose.onAllNodesWithText("Dr. Sarah Lee, MD").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Dr. James Patel, MD").assertExists()
    }

    @Test
    fun removingTheLastDoctorLeavesTheMedicalTeamEmpty() {
        launchProfile("p1003")
        waitFor("Dr. Maria Gomez, DO")
        compose.onNodeWithContentDescription("Save").performClick()
        StandIn.waitUntil("\"Saved\"") { ShadowToast.getTextOfLatestToast() == "Saved" }

        launch { putExtra("tag", "from_save") }
        waitFor("Dr. Maria Gomez, DO")
        compose.onNodeWithContentDescription("Edit").performClick()
        // With one doctor left there is a single Delete node, so no ancestor match is needed.
        compose.onNodeWithContentDescription("Delete").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Yes, remove doctor").performClick()
        // Nothing here yet is the text of the empty team.
        waitFor("Nothing here yet")
        compose.onNodeWithText("Dr. Maria Gomez, DO").assertDoesNotExist()
    }
}
