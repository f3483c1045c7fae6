/*
 * A Gson-mapped record of string identifiers and a secondary value, each bound to its JSON key by
 * @SerializedName.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent secondary
 * fields read as "0" and "".
 */
data class ConditionWritereviewMvs(
	@SerializedName("id")
	var id: String? = null,
	@SerializedName("id_s")
	var idS: String? = null,
	@SerializedName("secondaryid_s")
	var secondaryidS: String = "0",
	@SerializedName("secondaryvalue_s")
	var secondaryvalueS: String = "",
	@SerializedName("primaryid_s")
	var primaryidS: String? = null
)
