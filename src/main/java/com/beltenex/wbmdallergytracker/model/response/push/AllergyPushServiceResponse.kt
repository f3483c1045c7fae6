/*
 * Gson maps the push service reply into a numeric code, a Boolean data flag and a status.
 */
package com.beltenex.wbmdallergytracker.model.response.push

import com.google.gson.annotations.SerializedName

data class AllergyPushServiceResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Boolean,
    @SerializedName("status")
    val status: String
)
