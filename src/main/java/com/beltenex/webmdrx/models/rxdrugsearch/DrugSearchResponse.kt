/*
 * Maps a search reply's code, status, count and data list of items.
 */
package com.beltenex.webmdrx.models.rxdrugsearch

import com.google.gson.annotations.SerializedName

data class DrugSearchResponse(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("data")
    val data: List<DrugSearchDataItem?>?,

    @SerializedName("count")
    val count: Double = 0.0,

    @SerializedName("status")
    val status: String = ""
)
