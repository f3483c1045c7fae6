/*
 * Gson maps the JSON reply of the screening upsert call onto this class, and each field keeps its
 * Kotlin default when its key is absent.
 */
package com.beltenex.android.content.screening.model.response

import com.google.gson.annotations.SerializedName

data class UpsertScreeningsDataResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var screeningData: String = "",
    @SerializedName("status")
    var status: String = ""
)
