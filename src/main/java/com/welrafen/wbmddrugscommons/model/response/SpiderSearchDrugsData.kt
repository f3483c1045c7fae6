/*
 * Pairs the docs wrapper, whose own docs key holds the result list, with the query details.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class SpiderSearchDrugsData(
        @SerializedName("docs")
        val spiderSearchResultDocs: SpiderSearchResultDocs,
        @SerializedName("query")
        val query: SpiderSearchDrugsQuery
)
