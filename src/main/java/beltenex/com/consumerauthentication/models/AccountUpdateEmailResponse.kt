/*
 * Gson model for the email-update reply, whose root key is "s:Envelope".
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class AccountUpdateEmailResponse(
  @SerializedName("s:Envelope")
  val sEnvelope: SEnvelope,
)
