/*
 * Gson request body carrying a user ID and an app ID as "UserId" and "AppId".
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class ResendEmailBody(
    @SerializedName("UserId")
    val userID: String,
    @SerializedName("AppId")
    val appID: String,
)
