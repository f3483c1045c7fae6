/*
 * Drives AdLibrary under Robolectric with AllergyAdLibrarySetup switched to Mocean mode. A single
 * IAppAdCallBack records every onAdAvailable and onError call into the available and errors lists,
 * and a fresh Activity is built before each test. Requests and their callbacks run through the
 * main looper, so each test idles it before reading those lists. The tests cover the parameter
 * check before a request, what a request sends and how an empty answer is reported, a descriptor
 * handed straight to loadAd, and the background-time broadcast being stored in AdLibrarySetting.
 */
package com.beltenex.adLibrary

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.beltenex.adLibrary.adInterface.AdCallBackErrorCode
import com.beltenex.adLibrary.adInterface.IAdModel
import com.beltenex.adLibrary.adInterface.IAppAdCallBack
import com.beltenex.adLibrary.adType.AdType
import com.beltenex.adLibrary.exception.MissingAdUrlParameterException
import com.beltenex.adLibrary.setup.AllergyAdLibrarySetup
import com.beltenex.adLibrary.util.AdLibrarySetting
import com.moceanmobile.mast.AdDescriptor
import com.moceanmobile.mast.MASTAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The legacy Mocean ad library, set up as the allergy screens set it up, asking the MAST stand-in
 * (no ad network behind it) for a screen's ads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLibraryTest {

    private lateinit var activity: Activity
    /**
     * Filled by callBack in arrival order, so index 0 is the first reported ad.
     */
    private val available = mutableListOf<Pair<List<View>, IAdModel>>()
    /**
     * Each error keeps the view, the code and the ad type of the reporting model, which lets the
     * assertions tell sponsor errors from banner errors.
     */
    private val errors = mutableListOf<Triple<View?, AdCallBackErrorCode, AdType>>()

    private val callBack = object : IAppAdCallBack {
        override fun onAdAvailable(viewList: List<View>, adModel: IAdModel) {
            available += viewList to adModel
        }

        override fun onAdClosed(adView: View, adModel: IAdModel) {}

        override fun onError(adView: View?, errorCode: AdCallBackErrorCode, adModel: IAdModel) {
            errors += Triple(adView, errorCode, adModel.adType)
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * setIsMocean(true) is applied to the setup from getInstance on every call, before an
     * AdLibrary is built around the shared callBack and the current activity.
     */
    private fun library(type: AdType): AdLibrary {
        val setup = AllergyAdLibrarySetup.getInstance(activity.applicationContext)
        setup.setIsMocean(true)
        return AdLibrary(setup, callBack, activity).apply { setAdType(type) }
    }

    @Test
    fun screenAdsAreAskedWithTheScreenParametersAndRemovedWhenNoneComes() {
        val sponsor = library(AdType.MoceanSponsorAd)
        // The code checks that the screen's parameters were given before asking.
        try {
            // getAd without setScreenSpecificMap must throw MissingAdUrlParameterException;
            // reaching the next line means no check took place.
            sponsor.getAd()
            throw AssertionError("asked for an ad without the screen's parameters")
        } catch (expected: MissingAdUrlParameterException) {
        }

        // site maps to null to check how a missing value is sent; a HashMap accepts null values.
        sponsor.setScreenSpecificMap(hashMapOf("zone" to "238704", "sponsorrow" to "1", "pos" to "2020", "site" to null))
        sponsor.setViewTag("row-3")
        sponsor.getAd()
        val banner = library(AdType.MoceanBannerAd)
        banner.setScreenSpecificMap(hashMapOf("zone" to "88120", "pos" to "101"))
        banner.getAdMoceanRefresh()
        // Idling the main looper lets both requests finish and report before the lists are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Both requests report REMOVE_AD, the sponsor ad first and then the banner, and nothing
        // ever becomes available.
        assertEquals(listOf(AdType.MoceanSponsorAd, AdType.MoceanBannerAd), errors.map { it.third })
        assertTrue(errors.all { it.second == AdCallBackErrorCode.REMOVE_AD })
        assertTrue(available.isEmpty())

        // The sponsor row carries the screen's tag; its request sent the parameters but the zone,
        // a missing value as "", and a transaction id.
        val sponsorView = errors[0].first!!
        assertEquals("row-3", sponsorView.tag)
        // The request parameters are read from the MASTAdView with id image inside the reported
        // sponsor view.
        val sent = sponsorView.findViewById<MASTAdView>(R.id.image).adRequestParameters
        assertEquals("1", sent["sponsorrow"])
        assertEquals("2020", sent["pos"])
        assertEquals("", sent["site"])
        // zone is absent from the request parameters even though it was in the screen map.
        assertFalse(sent.containsKey("zone"))
        // transactionID must parse as a positive long; a non-numeric value fails here with
        // NumberFormatException rather than an assertion message.
        assertTrue(sent["transactionID"]!!.toLong() > 0)
        // With no setViewTag call, the banner's view carries the tag banner.
        assertEquals("banner", errors[1].first!!.tag)
    }

    @Test
    fun aHandedInWalgreensSponsorAdHidesTheAdBar() {
        val sponsor = library(AdType.MoceanSponsorAd)
        sponsor.setScreenSpecificMap(hashMapOf("zone" to "238700"))
        // The descriptor is handed in directly, so no request is made; its content is a single
        // link whose target decides the layout checked below.
        sponsor.loadAd(AdDescriptor(mapOf("content" to "<a href=\"wbmd://walgreensrx\">Refill</a>", "track" to "WH=50")), true)
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one onAdAvailable call arrived, carrying exactly one view.
        val view = available.single().first.single()
        // For this link the ad bar is hidden while the gray gradient stays visible.
        assertEquals(View.GONE, view.findViewById<View>(R.id.ad_bar).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.gray_gradient).visibility)
        // The model reported with the view keeps the descriptor's track value.
        assertEquals("WH=50", available.single().second.adDescriptor.track)
    }

    @Test
    fun theBackgroundTimeBroadcastIsKeptForTheAdLibrary() {
        // onReceive is called directly with an intent carrying app_background_time as a string, so
        // no broadcast delivery is involved.
        AdLibraryReceiver().onReceive(activity, Intent().putExtra("app_background_time", "1700000000000"))

        // The value is stored unchanged under ad_app_background_time_shared_pref; if nothing had
        // been stored, the default given here would come back instead.
        assertEquals("1700000000000", AdLibrarySetting.getInstance(activity).getSetting("ad_app_background_time_shared_pref", ""))
    }
}
