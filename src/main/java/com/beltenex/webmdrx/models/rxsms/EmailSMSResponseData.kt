/*
 * Inner result of an EmailSMSResponse: a code, a status and a Boolean data flag that defaults to
 * false.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

data class EmailSMSResponseData(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: Boolean = false,
    @SerializedName("status")
    val status: String = ""
)
