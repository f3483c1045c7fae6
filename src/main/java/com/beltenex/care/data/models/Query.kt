/*
 * Gson holder for the "query" object's three optional strings, all null unless present.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("q")
    var q: String? = null,
    @SerializedName("pt")
    var pt: String? = null,
    @SerializedName("cache_2")
    var cache2: String? = null,
)
