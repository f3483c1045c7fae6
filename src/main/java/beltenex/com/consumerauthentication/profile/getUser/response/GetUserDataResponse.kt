/*
 * Gson model of the user-data reply: a numeric code, the UserData payload and a stat string.
 */
package beltenex.com.consumerauthentication.profile.getUser.response

import com.google.gson.annotations.SerializedName

data class GetUserDataResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: UserData,
    @SerializedName("stat")
    val stat: String
)
