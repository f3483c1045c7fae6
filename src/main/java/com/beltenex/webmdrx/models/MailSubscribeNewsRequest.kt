/*
 * Models the newsletter subscription body that Gson serializes to JSON; only the email has no
 * default.
 */
package com.beltenex.webmdrx.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill the nested NLRequest object, send the opt-out flag as a JSON string rather than a
 * boolean, and set publisher.
 */
data class MailSubscribeNewsRequest(
    @SerializedName("Email")
    val email: String,
    @SerializedName("NLRequest")
    val nLRequest: NLRequestSubscribe = NLRequestSubscribe(nLIDS = "1040" ),
    @SerializedName("OptOutDefaultNewsLetters")
    val optOutDefaultNewsLetters: String = "true",
    @SerializedName("publisher")
    val publisher: String = "BelteNexRx"
)
