/*
 * Gson request body mapping userID to "UserId" and newEmail to "EmailAddress".
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequestBody(
    @SerializedName("UserId")
    val userID: String,
    @SerializedName("EmailAddress")
    val newEmail: String,
)
