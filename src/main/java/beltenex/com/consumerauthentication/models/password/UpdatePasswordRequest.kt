/*
 * Carries a user's old and new password with the user id for a password change, serialized by Gson
 * under snake_case keys.
 */
package beltenex.com.consumerauthentication.models.password

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @field:SerializedName("new_password") val newPassword: String,
    @field:SerializedName("old_password") val oldPassword: String,
    @field:SerializedName("user_id") val userId: String
)
