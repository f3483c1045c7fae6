/*
 * Gson body that links a photo URL to a person and a user, serialized with snake_case keys.
 */
package beltenex.com.consumerauthentication.profile.photo.model

import com.google.gson.annotations.SerializedName

data class ProfileUpdatePhotoRequest(
    @SerializedName("person_id")
    val personId: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("user_id")
    val userId: String
)
