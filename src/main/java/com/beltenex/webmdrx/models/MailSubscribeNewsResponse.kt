/*
 * Holds the subscription reply that Gson maps from JSON keys onto these fields.
 */
package com.beltenex.webmdrx.models

import com.google.gson.annotations.SerializedName

/**
 * The usertype field is Any?, so it accepts any JSON value or null.
 */
data class MailSubscribeNewsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("stat")
    val stat: String,
    @SerializedName("subscriberKey")
    val subscriberKey: String,
    @SerializedName("usertype")
    val usertype: Any?
)
