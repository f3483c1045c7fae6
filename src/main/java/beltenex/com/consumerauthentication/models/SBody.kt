/*
 * Body element of the envelope, holding UpdateEmailAddressResponse as a list of strings.
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class SBody(
  @SerializedName("UpdateEmailAddressResponse")
  val updateEmailAddressResponse: List<String>,
)
