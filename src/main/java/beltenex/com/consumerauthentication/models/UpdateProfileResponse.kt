/*
 * Gson wrapper whose only key, "d", holds the ProfileStatusResponse.
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
  @SerializedName("d")
  val statusResponse: ProfileStatusResponse,
)
