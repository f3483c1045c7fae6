/*
 * Gson shape of an unsubscribe reply, with a numeric code and string data, msg and stat fields.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class UnsubscribeNewsletterResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: String,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("stat")
    val stat: String
)
