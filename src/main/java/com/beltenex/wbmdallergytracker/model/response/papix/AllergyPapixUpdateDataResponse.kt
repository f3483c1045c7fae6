/*
 * Gson maps a papix update reply into a numeric code, an untyped data list and a status.
 */
package com.beltenex.wbmdallergytracker.model.response.papix

import com.google.gson.annotations.SerializedName

data class AllergyPapixUpdateDataResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Any>,
    @SerializedName("status")
    val status: String
)
