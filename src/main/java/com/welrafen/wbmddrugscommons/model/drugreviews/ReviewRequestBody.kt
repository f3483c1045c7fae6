/*
 * Holds a drug review as a mutable data class for Gson, which writes each property under its
 * SerializedName key instead of its Kotlin name, so satisfaction goes out as RatingCriteria3.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor; untouched
 * fields send empty strings, 0 or false, except TertiaryId "0" and PercentFoundHelpful 0.5.
 */
data class ReviewRequestBody(
    @SerializedName("DisplayName")
    var displayName: String = "",
    @SerializedName("IsAnonymous")
    var isAnonymous: Boolean = false,
    @SerializedName("RatingCriteria3")
    var satisfaction: Int = 0,
    @SerializedName("TertiaryId")
    var tertiaryId: String = "0",
    @SerializedName("UserExperience")
    var userExperience: String = "",
    @SerializedName("RatingCriteria6")
    var gender: Int = 0,
    @SerializedName("RatingCriteria2")
    var easeOfUse: Int = 0,
    @SerializedName("UserName")
    var userName: String = "",
    @SerializedName("LookupValue1")
    var age: String = "",
    @SerializedName("RatingCriteria5")
    var userType: Int = 0,
    @SerializedName("RatingCriteria1")
    var effectiveness: Int = 0,
    @SerializedName("LookupValue2")
    var timeOnMedication: String = "",
    @SerializedName("IsActive")
    var isActive: Boolean = false,
    @SerializedName("SecondaryId")
    var conditionId: String = "",
    @SerializedName("IsImmured")
    var isImmured: Boolean = false,
    @SerializedName("PrimaryId")
    var primaryId: String = "",
    @SerializedName("PercentFoundHelpful")
    var percentFoundHelpful: Double = 0.5
)
