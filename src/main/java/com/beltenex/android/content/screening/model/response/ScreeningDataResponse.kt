/*
 * Wraps a screening reply, holding a numeric code and a status string around the payload that Gson
 * reads from the JSON key data.
 */
package com.beltenex.android.content.screening.model.response

import com.google.gson.annotations.SerializedName

data class ScreeningDataResponse (
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("data")
        var screeningData: ScreeningData = ScreeningData(),
        @SerializedName("status")
        var status: String = ""
)
