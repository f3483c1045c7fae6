/*
 * Holds one prescriber-plan record read from JSON, with each property bound to its JSON key by the
 * SerializedName annotation on its backing field. Most values are strings, the ids and plan rank
 * are integers, and the release date is a nested Releasedate object.
 */
package com.welrafen.ads.formulary.model

import com.google.gson.annotations.SerializedName

/**
 * Property names need not match keys: compCopay reads comp1copay. Since releasedate has no
 * default, there is no no-argument constructor, so when Gson builds an instance without calling
 * the constructor, the Kotlin defaults are skipped and absent keys leave fields null or zero.
 */
data class PresPrecisionPrescriberPlansItem(

	@field:SerializedName("winlossflag")
	val winlossflag: String = "",

	@field:SerializedName("productid")
	val productid: String = "",

	@field:SerializedName("prescribermessage_id")
	val prescribermessageId: Int = 0,

	@field:SerializedName("messagecode")
	val messagecode: String = "",

	@field:SerializedName("channel")
	val channel: String = "",

	@field:SerializedName("comp1copay")
	val compCopay: String = "",

	@field:SerializedName("releasedate")
	val releasedate: Releasedate,

	@field:SerializedName("prescriberplan_id")
	val prescriberplanId: Int = 0,

	@field:SerializedName("recordtype")
	val recordtype: String = "",

	@field:SerializedName("planname")
	val planname: String = "",

	@field:SerializedName("custom3")
	val custom3: String = "",

	@field:SerializedName("custom4")
	val custom4: String = "",

	@field:SerializedName("custom1")
	val custom1: String = "",

	@field:SerializedName("copay")
	val copay: String = "",

	@field:SerializedName("custom2")
	val custom2: String = "",

	@field:SerializedName("custom5")
	val custom5: String = "",

	@field:SerializedName("coverage")
	val coverage: String = "",

	@field:SerializedName("prescriberid")
	val prescriberid: String = "",

	@field:SerializedName("comp3copay")
	val comp3Copay: String = "",

	@field:SerializedName("comp2coverage")
	val comp2Coverage: String = "",

	@field:SerializedName("comp3coverage")
	val comp3Coverage: String = "",

	@field:SerializedName("planid")
	val planid: String = "",

	@field:SerializedName("planrank")
	val planrank: Int = 0,

	@field:SerializedName("comp1coverage")
	val comp1Coverage: String = "",

	@field:SerializedName("comp2copay")
	val comp2Copay: String = ""
)
