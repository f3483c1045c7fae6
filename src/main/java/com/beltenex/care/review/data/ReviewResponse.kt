/*
 * Gson target for the server's reply to a review submission: status, code, message and a nested
 * SuccessData.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: SuccessData? = SuccessData()
)
