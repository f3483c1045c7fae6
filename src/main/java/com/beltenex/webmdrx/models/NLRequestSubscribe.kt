/*
 * Wraps the NLIDS string that Gson nests under MailSubscribeNewsRequest's NLRequest key.
 */
package com.beltenex.webmdrx.models

import com.google.gson.annotations.SerializedName

data class NLRequestSubscribe(
    @SerializedName("NLIDS")
    val nLIDS: String
)
