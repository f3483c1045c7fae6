/*
 * Pairs a URL with a monograph id; both are nullable and start as null.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class DrugUrls(

	@SerializedName("url")
	var url: String? = null,

	@SerializedName("monograph_id")
	var monographId: String? = null

)
