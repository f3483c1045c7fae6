/*
 * Gson model for one review. The JSON keys differ from the property names, so renaming a property
 * leaves the wire format unchanged, while editing a SerializedName value changes it.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName

data class LocationReview(
  @SerializedName("PrimaryId") var practiceId: String? = null,
  @SerializedName("SecondaryId") var providerId: String? = null,
  @SerializedName("RatingCriteria1") var waitingTime: Int? = null,
  @SerializedName("RatingCriteria2") var officeCleanliness: Int? = null,
  @SerializedName("RatingCriteria3") var courteousStaff: Int? = null,
  @SerializedName("RatingCriteria4") var schedulingFlexibility: Int? = null,
  @SerializedName("UserName") var userName: String = "",
  @SerializedName("DisplayName") var displayName: String = "",
  @SerializedName("IsActive") var isActive: Boolean = true
)
