/*
 * The outermost of these Gson models, holding a numeric code and the search data object.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class SpiderDrugsSearchResponse(
        @SerializedName("code")
        val code: Int,
        @SerializedName("data")
        val data: SpiderSearchDrugsData
)
