/*
 * Gson-serialized request body for fetching screenings, sent with the JSON keys guid, page and
 * requestNumOfCompletedItems.
 */
package com.beltenex.android.content.screening.model.request

import com.google.gson.annotations.SerializedName

/**
 * The defaults are an empty guid, page 0 and requestNumOfCompletedItems 10.
 */
data class GetScreeningRequestBody(@SerializedName("guid")
                                   var guid: String = "",
                                   @SerializedName("page")
                                   var page: Int = 0,
                                   @SerializedName("requestNumOfCompletedItems")
                                   var requestNumOfCompletedItems: Int = 10
)
