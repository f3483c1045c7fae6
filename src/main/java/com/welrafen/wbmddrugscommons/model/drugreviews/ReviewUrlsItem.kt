/*
 * Holds the same url and monograph_id pair as ReviewUrls, but read-only and defaulting to empty
 * strings.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class ReviewUrlsItem(
    @SerializedName("monograph_id")
    val monographId: String = "",
    @SerializedName("url")
    val url: String = ""
)
