/*
 * Gson model of a profile status result: a numeric code, loosely typed data, a stat string and a
 * "__type" tag.
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class ProfileStatusResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: Any?,
    @SerializedName("stat") val stat: String,
    @SerializedName("__type") val type: String
)
