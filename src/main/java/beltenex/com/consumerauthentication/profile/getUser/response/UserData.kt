/*
 * Top-level JSON wrapper: "__type" maps to type, and the "userinfo" array maps to a Userinfo list.
 */
package beltenex.com.consumerauthentication.profile.getUser.response

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("__type")
    val type: String,
    @SerializedName("userinfo")
    val userInfo: List<Userinfo>
)
