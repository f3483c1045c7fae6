/*
 * Gson maps these properties to the JSON keys named in their annotations.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

/**
 * Card has no default value, so each instance must be given one, while phone, engage_media and
 * gtinfo start empty and rx_ecd starts as "direct".
 */
data class RxSMSBody(
		@SerializedName("phone") var phone: String = "",
		@SerializedName("engage_media") val engageMedia: String = "",
		@SerializedName("gtinfo") var gtinfo: String = "",
		@SerializedName("rx_ecd") val rxEcd: String = "direct",
		@SerializedName("card") val card: Card
)
