/*
 * Gson maps a JSON object onto these six nullable properties through the key named in each
 * @SerializedName.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Omniture and pageMetadata default to fresh empty objects; the other four properties default to
 * null.
 */
data class ReviewWritePagedata(
        @SerializedName("jsonlds")
        var jsonlds: String? = null,
        @SerializedName("omniture")
        var omniture: Omniture? = Omniture(),
        @SerializedName("ad")
        var ad: Ad? = null,
        @SerializedName("page_metadata")
        var pageMetadata: PageMetadata? = PageMetadata(),
        @SerializedName("disable_omniture_load")
        var disableOmnitureLoad: Boolean? = null,
        @SerializedName("disable_ads_onload")
        var disableAdsOnload: Boolean? = null
)
