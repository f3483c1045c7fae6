/*
 * Holds the state for the sponsored episode ad. At construction it reads the label, title and job
 * code, derives visibility flags from whether they are empty, and records one impression. A click
 * builds a SponsoredEpisodeModel from the ad's assets and hands it, with a context, to the
 * listener. The context is held through a WeakReference, so once it has been collected a click
 * does nothing.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.SponsoredEpisodeModel
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLink
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLinkType
import com.welrafen.ads.nativecustomformat.model.WBMDSponsoredEpisodeAdModel
import java.lang.ref.WeakReference

/**
 * ViewModel for WBMD Native Audio Ad. It calculates values of each assets and set its visibility.
 */

internal class WBMDSponsoredEpisodeAdViewModel(
    private val context: WeakReference<Context>,
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {
    /**
     * No asset key is set here, and the click path below passes none to the listener.
     */
    override var assetClickKey: String? = null
    var adLabel: String = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.AdLabel)
    val title: String = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.Title)
    val titleVisibility = title.isNotEmpty()
    val jobCode: String = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.JobCode)
    val jobCodeVisibility: Boolean = jobCode.isNotEmpty()

    init {
        nativeCustomFormatAd.recordImpression()
    }

    fun onSponsoredEpisodeAdClicked() {
        // Each asset is read again at click time rather than taken from the fields above, and only
        // the label goes through AdLabel.parse. Link 1 is typed MedicationGuide with the id
        // "res-link_1", and link 2 is typed PrescribingInformation with the id "res-link_2".
        context.get()?.let { safeContext ->
            val model = SponsoredEpisodeModel(
                jobCode = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.JobCode),
                audioUrl = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.AudioURL),
                title = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.Title),
                subtitle = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.Subtitle),
                posterImageUrl = nativeCustomFormatAd.string(
                    WBMDSponsoredEpisodeAdModel.PosterImage
                ),
                link1Text = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkText1),
                link1Url = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkURL1),
                link2Text = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkText2),
                link2Url = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkURL2),
                adLabel = AdLabel.parse(safeContext, adLabel),
                link1AnalyticsData = WBMDAdsAnalyticsEventData.Builder.build(
                    WBMDAdsAdditionalLink(
                        text = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkText1),
                        type = WBMDAdsAdditionalLinkType.MedicationGuide,
                        url = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkURL1)
                    ),
                    nativeCustomFormatAd,
                    "res-link_1"
                ),
                link2AnalyticsData = WBMDAdsAnalyticsEventData.Builder.build(
                    WBMDAdsAdditionalLink(
                        text = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkText2),
                        type = WBMDAdsAdditionalLinkType.PrescribingInformation,
                        url = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.PiLinkURL2)
                    ),
                    nativeCustomFormatAd,
                    "res-link_2"
                ),
                audioId = nativeCustomFormatAd.string(WBMDSponsoredEpisodeAdModel.AudioId)
            )
            // If the listener is null, the model is built and then dropped.
            listener?.onSponsoredEpisodeAdTapped(safeContext, model)
        }
    }
}
