/*
 * A response envelope holding a numeric code, a status string and a NewReviewOptions payload, each
 * read from JSON by Gson.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class DrugNewReviewsOptionsResponse(

	@SerializedName("code")
	var code: Int? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("data")
	var data: NewReviewOptions? = NewReviewOptions()
)
