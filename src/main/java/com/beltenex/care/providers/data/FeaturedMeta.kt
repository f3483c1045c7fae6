/*
 * Holds metadata read from JSON by Gson, each property bound to the same-named key.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave query as an empty FeaturedQuery and the
 * counts null.
 */
data class FeaturedMeta(
    @SerializedName("version") var version: String? = null,
    @SerializedName("query") var query: FeaturedQuery? = FeaturedQuery(),
    @SerializedName("spCountDef") var spCountDef: Int? = null,
    @SerializedName("epCountDef") var epCountDef: Int? = null,
    @SerializedName("spCountExt") var spCountExt: Int? = null,
    @SerializedName("epCountExt") var epCountExt: Int? = null,
    @SerializedName("spCountFinal") var spCountFinal: Int? = null,
    @SerializedName("epCountFinal") var epCountFinal: Int? = null
)
