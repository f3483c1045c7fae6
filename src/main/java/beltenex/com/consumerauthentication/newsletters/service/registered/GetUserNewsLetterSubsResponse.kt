/*
 * Gson target that lists a user's synced subscriptions under the key UserSyncSubscription.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class GetUserNewsLetterSubsResponse(
    @SerializedName("UserSyncSubscription")
    val userSyncSubscription: List<UserSyncSubscription>
)
