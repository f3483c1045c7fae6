/*
 * Gson maps these properties to the JSON keys in their annotations; unless the caller overrides
 * them, rx_ecd is "direct", savings is true and card is a fresh Card.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

data class RxEmailRequest(
		@SerializedName("recipientEmail") var recipientEmail: String? = null,
		@SerializedName("rx_ecd") val rxEcd: String = "direct",
		@SerializedName("savings") var savings: Boolean = true,
		@SerializedName("card") var rxcard: Card? = Card()
)
