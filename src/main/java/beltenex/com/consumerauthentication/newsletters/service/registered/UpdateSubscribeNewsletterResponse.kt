/*
 * Holds the JSON reply to a newsletter subscription update, with each property filled from the key
 * named in its SerializedName annotation.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

/**
 * Only code is numeric; the status, message and identifiers all arrive as strings.
 */
data class UpdateSubscribeNewsletterResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("stat")
    val stat: String,
    @SerializedName("subscriberKey")
    val subscriberKey: String,
    @SerializedName("usertype")
    val usertype: String
)
