/*
 * A response envelope whose data has no default, so direct construction must supply a ReviewData.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class DrugReviewsResponse(


	@SerializedName("code")
	val code: Int = 0,

	@SerializedName("data")
	val data: ReviewData,

	@SerializedName("status")
	val status: String = ""
)
