/*
 * Maps the JSON keys mobileID, medCode and trigger onto strings that default to empty.
 */
package com.beltenex.webmdrx.models.manufacturercouponsms

import com.google.gson.annotations.SerializedName

data class ManufacturerSms (
	@SerializedName("mobileID")
	val mobileID : String = "",
	@SerializedName("medCode")
	val medCode : String = "",
	@SerializedName("trigger")
	val trigger : String = ""
)
