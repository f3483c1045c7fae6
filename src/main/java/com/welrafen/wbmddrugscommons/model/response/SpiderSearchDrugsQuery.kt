/*
 * Holds the query details from the response. Every value is kept as a string, count included, so
 * any numeric use needs parsing first.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class SpiderSearchDrugsQuery(
        @SerializedName("cache_2")
        val cache2: String,
        @SerializedName("count")
        val count: String,
        @SerializedName("cursorMark")
        val cursorMark: String,
        @SerializedName("q")
        val q: String,
        @SerializedName("type")
        val type: String
)
