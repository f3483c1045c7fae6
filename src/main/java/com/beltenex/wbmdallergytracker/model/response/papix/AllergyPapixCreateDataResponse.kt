/*
 * Gson maps a papix create reply into a code, a data string and a status, each with a default.
 */
package com.beltenex.wbmdallergytracker.model.response.papix

import com.google.gson.annotations.SerializedName

data class AllergyPapixCreateDataResponse(
    @SerializedName("code")
    var code :Int = 0,
    @SerializedName("data")
    var dataResponse: String = "",
    @SerializedName("status")
    var status: String = ""
)
