/*
 * Gson body that wraps one location review with an app name that has a fixed default.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName

data class LocationRating(
  @SerializedName("appName") var appName: String = "lhd_practice",
  @SerializedName("review") var review: LocationReview? = LocationReview()
)
