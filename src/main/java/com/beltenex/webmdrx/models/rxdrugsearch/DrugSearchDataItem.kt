/*
 * Maps one search hit's seo_name, display_name and ndc keys onto strings defaulting to empty.
 */
package com.beltenex.webmdrx.models.rxdrugsearch

import com.google.gson.annotations.SerializedName

data class DrugSearchDataItem(
    @SerializedName("seo_name")
    val seoName: String = "",

    @SerializedName("display_name")
    val displayName: String = "",

    @SerializedName("ndc")
    val ndc: String = ""
)
