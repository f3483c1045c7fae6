package com.welrafen.ads.nativecustomformat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sponsored podcast episode as its ad describes it, handed to the app when the ad is tapped.
 */
@Parcelize
data class SponsoredEpisodeModel(
    val jobCode: String,
    val audioUrl: String,
    val title: String,
    val subtitle: String,
    val posterImageUrl: String,
    val link1Text: String,
    val link1Url: String,
    val link2Text: String,
    val link2Url: String,
    val adLabel: String,
    val link1AnalyticsData: WBMDAdsAnalyticsEventData?,
    val link2AnalyticsData: WBMDAdsAnalyticsEventData?,
    val audioId: String
) : Parcelable
