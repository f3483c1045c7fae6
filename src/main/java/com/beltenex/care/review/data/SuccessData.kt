/*
 * Success payload of a review reply; the JSON key review maps to reviewId.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName

data class SuccessData(
    @SerializedName("review")
    var reviewId: Int? = null,

    @SerializedName("executiontime")
    var executiontime: Int? = null
)
