/*
 * Holds the reply to a password change: a numeric code, an untyped payload and a status string
 * read from the "stat" key.
 */
package beltenex.com.consumerauthentication.models.password

import com.google.gson.annotations.SerializedName

data class UpdatePasswordResponse(
    @field:SerializedName("code") val code: Int,
    @field:SerializedName("data") val data: Any?,
    @field:SerializedName("stat") val status: String
)
