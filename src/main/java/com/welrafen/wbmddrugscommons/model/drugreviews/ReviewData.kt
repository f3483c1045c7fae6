/*
 * Holds one drug's review record as decoded by Gson, with each property bound to its JSON key
 * through SerializedName; the nested lists and the page data object use separate model classes.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * List properties are nullable and have no default, so callers must check them for null. The
 * property gpS reads the key gp10_s, and overallRating, typed Any?, keeps whatever JSON value
 * arrives: Gson gives a Double, String or map.
 */
data class ReviewData(
    @SerializedName("common_brand_name")
    val commonBrandName: List<CommonBrandNameItem>?,
    @SerializedName("drug_name")
    val drugName: String = "",
    @SerializedName("generic_names")
    val genericNames: List<String>?,
    @SerializedName("images")
    val images: String = "",
    @SerializedName("review_urls")
    val reviewUrls: List<ReviewUrlsItem>?,
    @SerializedName("display_names_mvs")
    val displayNamesMvs: List<String>?,
    @SerializedName("content_text")
    val contentText: String = "",
    @SerializedName("testing")
    val testing: String = "",
    @SerializedName("total_review")
    val totalReview: Int = 0,
    @SerializedName("drug_review_nimvs")
    val drugReviewNimvs: List<DrugReviewNimvsItem>?,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("drug_urls")
    val drugUrls: List<DrugUrlsItem>?,
    @SerializedName("is_pem")
    val isPem: Boolean = false,
    @SerializedName("is_generic_s")
    val isGenericS: String = "",
    @SerializedName("primary_topic_name_s")
    val primaryTopicNameS: String = "",
    @SerializedName("condition_mvs")
    val conditionMvs: List<ConditionMvsItem>?,
    @SerializedName("primary_topic_id")
    val primaryTopicId: String = "",
    @SerializedName("gp10_s")
    val gpS: String = "",
    @SerializedName("overall_rating")
    val overallRating: Any? = null,
    @SerializedName("review_pagedata")
    val reviewPagedata: ReviewPagedata
)
