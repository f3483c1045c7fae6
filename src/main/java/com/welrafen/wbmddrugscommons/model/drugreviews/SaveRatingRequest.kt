/*
 * Pairs an app name with a ReviewRequestBody under the JSON keys appName and review; by default
 * the name is empty and the body is fresh.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class SaveRatingRequest(
    @SerializedName("appName")
    var appName: String = "",
    @SerializedName("review")
    var review: ReviewRequestBody = ReviewRequestBody()
)
