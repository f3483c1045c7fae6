/*
 * Groups the page-level objects and flags that are decoded alongside a review record, each bound
 * to its JSON key.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * The omniture, ad and pageMetadata properties have no defaults, so a Kotlin caller must supply
 * all three.
 */
data class ReviewPagedata(
    @SerializedName("disable_omniture_load")
    val disableOmnitureLoad: Boolean = false,
    @SerializedName("omniture")
    val omniture: Omniture,
    @SerializedName("jsonlds")
    val jsonlds: String = "",
    @SerializedName("ad")
    val ad: Ad,
    @SerializedName("page_metadata")
    val pageMetadata: PageMetadata,
    @SerializedName("disable_ads_onload")
    val disableAdsOnload: Boolean = false
)
