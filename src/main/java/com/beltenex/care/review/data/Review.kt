/*
 * Holds one review's provider IDs, text, display flags and four numeric ratings for Gson; the JSON
 * keys differ from the property names, so the SerializedName values set the wire format.
 */
package com.beltenex.care.review.data

import com.google.gson.annotations.SerializedName
import com.beltenex.care.util.getNewUserNameForReview

/**
 * A default userName comes from getNewUserNameForReview, which runs anew for each instance built
 * without one.
 */
data class Review(
    @SerializedName("PrimaryId")
    var providerId: String? = null,

    @SerializedName("SecondaryId")
    var secondaryId: String = "0",

    @SerializedName("UserExperience")
    var userExperience: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("IsActive")
    var isActive: Boolean = true,

    @SerializedName("IsAnonymous")
    var isAnonymous: Boolean = false,

    @SerializedName("RatingCriteria1")
    var overAllRating: Int? = null,

    @SerializedName("RatingCriteria2")
    var conditionsTreatment: Int? = null,

    @SerializedName("RatingCriteria3")
    var takesTimeToAnswer: Int? = null,

    @SerializedName("RatingCriteria4")
    var followup: Int? = null,

    @SerializedName("UserName")
    var userName: String = getNewUserNameForReview()
)
