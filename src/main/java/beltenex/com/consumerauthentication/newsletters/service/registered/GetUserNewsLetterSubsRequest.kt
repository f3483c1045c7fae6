/*
 * Body for the GetUserSubscriptions call, where UserIdType defaults to the string UserId.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class GetUserNewsLetterSubsRequest(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("UserIdType")
    val userIdType: String = "UserId"
)
