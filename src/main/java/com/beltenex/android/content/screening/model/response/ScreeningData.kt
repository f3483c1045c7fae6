/*
 * Gson model that splits a screening response into Active and Completed item lists, each empty by
 * default.
 */
package com.beltenex.android.content.screening.model.response

import com.google.gson.annotations.SerializedName

data class ScreeningData (
	@SerializedName("Active")
	var activeScreening: List<ScreeningDataItem> = emptyList(),

	@SerializedName("Completed")
	var completedScreening: List<ScreeningDataItem> = emptyList()
)
