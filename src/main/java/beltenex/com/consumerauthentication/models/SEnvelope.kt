/*
 * Envelope element under "s:Envelope", holding a list of SBody entries under "s:Body".
 */
package beltenex.com.consumerauthentication.models

import com.google.gson.annotations.SerializedName

data class SEnvelope(
  @SerializedName("s:Body")
  val sBody: List<SBody>,
)
