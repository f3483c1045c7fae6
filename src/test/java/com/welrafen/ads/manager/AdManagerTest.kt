/*
 * Loads ads through AdManager into list rows the way the app's adapters do. It then reads what
 * each request carried from AdDebugger's log, and what reached the bidding service from the
 * StandIn rule's server. configureWithBidderAt rebuilds AdSettings with a single bidder whose URL
 * is the server's base plus a path, so a test can point bidding at a different handler; setUp uses
 * the root path and clears the shared log. loadIntoRow waits until the listener fires, so every
 * check after it sees a finished request. tearDown turns ad targeting back on because
 * AdTargetingSDKManager keeps that switch from one test to the next.
 */
package com.welrafen.ads.manager

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.beltenex.android.ads.DefaultAdParams
import com.beltenex.android.ads.support.BeltenexAdAppSupport
import com.beltenex.standin.StandInServer
import com.beltenex.testing.StandIn
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.BaseAdViewHolder
import com.welrafen.ads.IAdParams
import com.welrafen.ads.appearance.AdSupportedApp
import com.welrafen.ads.bidders.proclivity.ProclivityBidder
import com.welrafen.ads.bidders.proclivity.ProclivitySettings
import com.welrafen.ads.bidding.AdBiddingProvider
import com.welrafen.ads.debug.AdDebugInfo
import com.welrafen.ads.debug.AdDebugger
import com.welrafen.ads.debug.sample.bidding.AdBiddingSupport
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType
import com.welrafen.ads.utils.AdTargetingSDKManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ad slots of a screen asking for their ads, as the app's screens do: AdManager().loadAd with the
 * slot's parameters, the answer bound to the slot. The ad library is set up as the app's Application
 * sets it up, in debug mode so each request is logged, with the Proclivity bidder pointed at the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {

    /**
     * Gives each test its own server; the bidder is pointed at it, and the requests it received
     * are inspected afterwards.
     */
    @get:Rule
    val standIn = StandIn()

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        configureWithBidderAt("/")
        AdDebugger.instance.clear()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Sets the ad library up as the app does, with the Proclivity bidder at this path of the stand-in server. */
    private fun configureWithBidderAt(path: String) {
        // The URL is the server's base plus path, so with "/" the bids are requested at
        // /adpredictionservice/transform, and with "/unreadable/" at
        // /unreadable/adpredictionservice/transform, the paths the checks filter on.
        val bidder = ProclivityBidder(ProclivitySettings().apply { serviceUrl = standIn.server().baseUrl() + path }, false)
        val appSupport = BeltenexAdAppSupport()
        appSupport.adBiddingSupport = object : AdBiddingSupport {
            override val profileSegVar: String? = null
            override val listOfBiddingProviders: List<AdBiddingProvider> = listOf(bidder)
        }
        // Configuring again replaces the earlier setup, so the bidder passed here is the only one
        // asked.
        AdSettings.configure(ApplicationProvider.getApplicationContext(), true, false, AdSupportedApp.Medscape, null, appSupport) {}
    }

    @After
    fun tearDown() {
        // One test switches targeting off; restoring it here keeps that switch from carrying into
        // later tests.
        AdTargetingSDKManager.setAdTargetingEnabled(true)
    }

    /** Loads the ad into a list row the way the app's adapters do; returns the row and the answer. */
    private fun loadIntoRow(adParams: IAdParams): Pair<View, Pair<AdContainer, Int>> {
        // The holder is created with View.GONE and bound to null first, as an adapter does for a
        // row whose ad has not arrived yet.
        val holder = BaseAdViewHolder.create(FrameLayout(activity), View.GONE, 0, 0, 0, 0)
        holder.bindAd(null, true)
        var answer: Pair<AdContainer, Int>? = null
        // Each load uses a new AdManager. Both callbacks bind the container, so the row reflects
        // the outcome either way.
        AdManager().loadAd(activity, adParams, object : IAdListener {
            override fun onAdLoaded(adContainer: AdContainer) {
                // A success is stored with code 0, so both outcomes share one pair shape.
                answer = adContainer to 0
                holder.bindAd(adContainer, true)
            }

            override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                answer = adContainer to errorCode
                holder.bindAd(adContainer, true)
            }
        })
        // The callbacks arrive later, and answer is set only inside them, so the non-null read
        // below cannot fail once the wait returns.
        StandIn.waitUntil("the ad's answer") { answer != null }
        return holder.itemView to answer!!
    }

    /**
     * single throws unless exactly one logged request has this position, so a slot logged twice or
     * not at all also fails the test.
     */
    private fun logOf(pos: Int): AdDebugInfo = AdDebugger.instance.logs().single { it.pos == pos }

    @Test
    fun slotsAskWithTheirTargetingAndBidsAndCloseUpOnNoFill() {
        // DefaultAdParams gives the inline position, whose request is logged under 1030 below.
        val inline = DefaultAdParams("/4312434/app/news", hashMapOf("art" to "091e9c5e8", "app" to "600"))
        val sticky = object : IAdParams {
            override fun getAdUnitID() = "/4312434/app/news"
            override fun getPos() = PosBuilder.stickyAdhesive()
            override fun getADParams() = hashMapOf("app" to "600")
        }

        val (inlineRow, inlineAnswer) = loadIntoRow(inline)
        // Each load waits for its answer before the next one starts, so the inline slot's bid
        // request is the first one the server received.
        val (stickyRow, stickyAnswer) = loadIntoRow(sticky)

        // The ad server has no ad: each slot fails with no fill and takes no room on the screen.
        assertEquals(3, inlineAnswer.second)
        assertEquals(AdStatus.failed, inlineAnswer.first.status)
        assertEquals(3, stickyAnswer.second)
        assertEquals(View.GONE, inlineRow.findViewById<View>(com.welrafen.ads.R.id.ad_root_view).visibility)
        assertEquals(View.GONE, stickyRow.findViewById<View>(com.welrafen.ads.R.id.ad_root_view).visibility)

        // What the inline slot asked for: its position, sizes and formats, its key-values, and the
        // highest bid among those for a size it takes (2.5 for 300x250; the 728x90 bid is no size of
        // the slot).
        val inlineLog = logOf(1030)
        assertEquals(listOf("300x50", "320x50", "300x250"), inlineLog.requestAdSizes.map { "${it.width}x${it.height}" })
        // Formats are compared by the ids getFormatId gives for a null argument, the form in which
        // the request logs them.
        assertEquals(listOf(NativeCustomFormatAdType.NATIVE_CONNECT, NativeCustomFormatAdType.INSTREAM_VIDEO).map { it.getFormatId(null) },
            inlineLog.requestCustomNativeIds)
        val sent = inlineLog.bundle!!
        // Position, the slot's own key-values and the winning bid's keys all end up in the same
        // targeting bundle.
        assertEquals("1030", sent.getString("pos"))
        assertEquals("091e9c5e8", sent.getString("art"))
        assertEquals("600", sent.getString("app"))
        assertEquals("2.5", sent.getString("price"))
        assertEquals("pc-1030-c", sent.getString("asid"))
        assertEquals("derm", sent.getString("seg"))
        // KEY_OAW is added only along with a bid that is used, as its absence in the test of
        // unsupported sizes shows.
        assertEquals("proc", sent.getString(ProclivityBidder.KEY_OAW))
        assertEquals("No fill", inlineLog.errorMessage)

        // The sticky slot got the one bid for its position.
        assertEquals("pc-1006-a", logOf(1006).bundle!!.getString("asid"))

        // Both bid requests reached the bidding service with the slots' targeting.
        val bidRequests = standIn.server().received().filter { it.path == "/adpredictionservice/transform" }
        assertEquals(2, bidRequests.size)
        // The bid request body carries the slot's key-values as JSON.
        assertTrue(bidRequests[0].body.contains("\"art\":\"091e9c5e8\""))
    }

    @Test
    fun aSlotWithNoSizeAndNoFormatIsNotSentAndFailsAtOnce() {
        val empty = object : IAdParams {
            override fun getAdUnitID() = "/4312434/app/news"
            // Neither sizes nor formats, so no valid request can be built.
            override fun getPos() = Pos(1040, arrayOf(), arrayOf())
            override fun getADParams() = hashMapOf<String, String>()
        }

        val (row, answer) = loadIntoRow(empty)

        // The failure still comes through onAdFailed, with AdManager's own invalid-request code
        // rather than the no-fill code, and the row still collapses.
        assertEquals(AdManager.ERROR_CODE_INVALID_REQUEST, answer.second)
        assertEquals(View.GONE, row.findViewById<View>(com.welrafen.ads.R.id.ad_root_view).visibility)
        assertEquals("Missing Ad Size or Format ID", logOf(1040).errorMessage)
        // The bundle is null: the request was refused before any targeting was assembled, and no
        // bid was requested either.
        assertNull(logOf(1040).bundle)
        assertTrue(standIn.server().received().none { it.path == "/adpredictionservice/transform" })
    }

    @Test
    fun bidsOfSizesTheSlotDoesNotTakeAddNothing() {
        val leaderboardOnly = object : IAdParams {
            override fun getAdUnitID() = "/4312434/app/news"
            // Only 970x250. The bids for this position are for 300x250 and 728x90, and the slot
            // takes neither size.
            override fun getPos() = PosBuilder.custom(1030, arrayOf(), arrayOf(AdSize(970, 250)))
            override fun getADParams() = hashMapOf("app" to "600")
        }

        loadIntoRow(leaderboardOnly)

        val sent = logOf(1030).bundle!!
        // No bid fits, so neither the bid id nor KEY_OAW is added, while the slot's own key-values
        // still are.
        assertFalse(sent.containsKey("asid"))
        assertFalse(sent.containsKey(ProclivityBidder.KEY_OAW))
        assertEquals("600", sent.getString("app"))
    }

    @Test
    fun withoutTargetingConsentNoBidderIsAsked() {
        // With targeting off the bidder is skipped, but the ad request itself still goes out and
        // ends in no fill.
        AdTargetingSDKManager.setAdTargetingEnabled(false)

        val (_, answer) = loadIntoRow(DefaultAdParams("/4312434/app/news", hashMapOf("app" to "600")))

        assertEquals(3, answer.second)
        assertTrue(standIn.server().received().none { it.path == "/adpredictionservice/transform" })
        assertFalse(logOf(1030).bundle!!.containsKey("asid"))
    }

    @Test
    fun aBiddingAnswerThatIsNotJsonStillLetsTheSlotAsk() {
        // Set explicitly because the switch is shared state across tests.
        AdTargetingSDKManager.setAdTargetingEnabled(true)
        // The handler answers with plain text that is not JSON, on the path the reconfigured
        // bidder will call.
        standIn.server().handle("/unreadable/adpredictionservice/transform") { StandInServer.Response.text("Service unavailable") }
        // Reconfiguring after setUp replaces the root-path bidder, so only the unreadable path is
        // asked.
        configureWithBidderAt("/unreadable/")

        val (_, answer) = loadIntoRow(DefaultAdParams("/4312434/app/news", hashMapOf("app" to "600")))

        // The bidder was asked, its answer could not be read, and the slot asked without bids.
        assertTrue(standIn.server().received().any { it.path == "/unreadable/adpredictionservice/transform" })
        assertEquals(3, answer.second)
        // No asid: a bid answer that cannot be read counts as no bids, and the load still
        // finishes.
        assertFalse(logOf(1030).bundle!!.containsKey("asid"))
    }
}
