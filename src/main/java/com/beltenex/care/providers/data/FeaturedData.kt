package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * The featured providers of a search, with the query they answer.
 */
data class FeaturedData(
    @SerializedName("meta") var meta: FeaturedMeta? = FeaturedMeta(),
    @SerializedName("docs") var response: ArrayList<Response> = arrayListOf()
)
