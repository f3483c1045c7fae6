/*
 * Holds the same two JSON keys as DrugUrls, but read-only, non-null and defaulting to empty
 * strings.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class DrugUrlsItem(

	@SerializedName("monograph_id")
	val monographId: String = "",

	@SerializedName("url")
	val url: String = ""
)
