/*
 * Pairs an email address with a newsletter id, serialized under the keys EmailAddress and NLID.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class UpdateUserSubscribtionRequest(
    @SerializedName("EmailAddress")
    val emailAddress: String,
    @SerializedName("NLID")
    val nLID: String
)
