/*
 * Gson model of a response envelope: a numeric code, a status string and an EmailResponseData
 * payload.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

data class EmailResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: EmailResponseData,
    @SerializedName("status")
    val status: String = ""
)
