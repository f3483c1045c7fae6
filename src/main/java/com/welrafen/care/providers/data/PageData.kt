/*
 * Holds one page's data as read by Gson from the keys named in each annotation, with nested
 * section objects and several flags.
 */
package com.welrafen.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can build it through the no-argument constructor; absent
 * keys keep the empty nested objects, but an explicit JSON null still sets null.
 */
data class PageData(
    var profileData: Jsonlds? = null,
    @SerializedName("jsonlds")
    var jsonlds: String? = null,
    @SerializedName("breadcrumbs")
    var breadcrumbs: Breadcrumbs? = Breadcrumbs(),
    @SerializedName("omniture")
    var omniture: Omniture? = Omniture(),
    @SerializedName("ad")
    var ad: Ad? = Ad(),
    @SerializedName("page_metadata")
    var pageMetadata: PageMetadata? = PageMetadata(),
    @SerializedName("disable_omniture_load")
    var disableOmnitureLoad: Boolean? = null,
    @SerializedName("disable_ads_onload")
    var disableAdsOnload: Boolean? = null,
    @SerializedName("canonicalurl")
    var canonicalurl: String? = null
)
