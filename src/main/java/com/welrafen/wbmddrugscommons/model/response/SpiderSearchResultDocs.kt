/*
 * Holds the hit list and its facets, with a code of its own beside the outer response code. It
 * also carries the cursor and the two Int counters from the same JSON object.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class SpiderSearchResultDocs(
        @SerializedName("code")
        val code: Int,
        @SerializedName("docs")
        val docs: List<SpiderSearchResultDoc>,
        @SerializedName("facets")
        val facets: Facets,
        @SerializedName("nextCursorMark")
        val nextCursorMark: String,
        @SerializedName("numFound")
        val numFound: Int,
        @SerializedName("start")
        val start: Int
)
