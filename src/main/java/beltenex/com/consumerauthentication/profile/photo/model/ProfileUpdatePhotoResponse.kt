/*
 * Gson model of the update reply, where data stays untyped and nullable and status arrives under
 * "stat".
 */
package beltenex.com.consumerauthentication.profile.photo.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdatePhotoResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Any?,
    @SerializedName("stat")
    val stat: String
)
