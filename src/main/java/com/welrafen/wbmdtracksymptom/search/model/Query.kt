/*
 * Maps the response's query object: the q text and a cache_2 string.
 */
package com.welrafen.wbmdtracksymptom.search.model

import com.google.gson.annotations.SerializedName

data class Query(
    @SerializedName("cache_2")
    var cache2: String,
    @SerializedName("q")
    var q: String
)
