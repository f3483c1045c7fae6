/*
 * Holds one review record parsed from JSON by Gson. Each annotated property is bound to the exact,
 * case-sensitive key named in its SerializedName annotation. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and keys missing from the JSON keep
 * their empty-string, zero or false defaults. Counts, including IsPublished, are Double, while the
 * rating, lookup and float fields stay as raw strings.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * The JSON key Boolean3 lands in the property named boolean, not boolean3. The keys userReviewId,
 * reply, ishighlighted and secondaryid_s are written lower-case in the JSON. isLoader has no
 * SerializedName, so Gson matches it by its field name. Because it is a var in the primary
 * constructor, it is the only field that can change after parsing, and it still takes part in the
 * generated equals, hashCode and copy.
 */
data class ReviewNimvsItem(

    @SerializedName("FoundHarmfulCount")
    val foundHarmfulCount: Double = 0.0,

    @SerializedName("RatingCriteria2")
    val ratingCriteria2: String = "",

    @SerializedName("RatingCriteria3")
    val ratingCriteria3: String = "",

    @SerializedName("Boolean1")
    val boolean1: String = "",

    @SerializedName("Boolean2")
    val boolean2: String = "",

    @SerializedName("IsActive")
    val isActive: Boolean = false,

    @SerializedName("SecondaryName_s")
    val secondaryNameS: String = "",

    @SerializedName("AgeRange")
    val ageRange: String = "",

    @SerializedName("RatingCriteria1")
    val ratingCriteria1: String = "",

    @SerializedName("Boolean3")
    val boolean: String = "",

    @SerializedName("SourceId")
    val sourceId: String = "",

    @SerializedName("RatingCriteria6")
    val ratingCriteria6: String = "",

    @SerializedName("RatingCriteria4")
    val ratingCriteria4: String = "",

    @SerializedName("RatingCriteria5")
    val ratingCriteria5: String = "",

    @SerializedName("Gender")
    val gender: String = "",

    @SerializedName("DatePosted")
    val datePosted: String = "",

    @SerializedName("UserExperience")
    val userExperience: String = "",

    @SerializedName("OverAll_UserReviewRating")
    val overAllUserReviewRating: Double = 0.0,

    @SerializedName("IsImmured")
    val isImmured: Boolean = false,

    @SerializedName("userReviewId")
    val userReviewId: String = "",

    @SerializedName("DisplayName")
    val displayName: String = "",

    @SerializedName("LookupValue4")
    val lookupValue4: String = "",

    @SerializedName("LookupValue3")
    val lookupValue3: String = "",

    @SerializedName("LookupValue2")
    val lookupValue2: String = "",

    @SerializedName("reply")
    val reply: String = "",

    @SerializedName("LookupValue1")
    val lookupValue1: String = "",

    @SerializedName("Usertype")
    val usertype: String = "",

    @SerializedName("UserName")
    val userName: String = "",

    @SerializedName("FoundHelpfulCount")
    val foundHelpfulCount: Double = 0.0,

    @SerializedName("IsPublished")
    val isPublished: Double = 0.0,

    @SerializedName("ishighlighted")
    val ishighlighted: Boolean = false,

    @SerializedName("TotalVotedCount")
    val totalVotedCount: Double = 0.0,

    @SerializedName("Float1")
    val float1: String = "",

    @SerializedName("Float2")
    val float2: String = "",

    @SerializedName("TimeRange")
    val timeRange: String = "",

    @SerializedName("secondaryid_s")
    val secondaryidS: String = "",

    @SerializedName("IsAnonymous")
    val isAnonymous: Boolean = false,

    @SerializedName("CreatedDate")
    val createdDate: String = "",

    @SerializedName("PercentFoundHelpful")
    val percentFoundHelpful: Double = 0.0,

    var isLoader: Boolean = false
)
