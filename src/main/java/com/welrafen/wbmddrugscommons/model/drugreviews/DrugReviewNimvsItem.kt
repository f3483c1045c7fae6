/*
 * Holds one drug's review summary as decoded from JSON, with each property bound to a JSON key
 * through Gson's @SerializedName, so Kotlin names can differ from the keys. The star counts are
 * spread over five star levels and three rating criteria. They sit beside per-criterion averages,
 * overall totals, and helpful and harmful review counts and texts. The nested easeofuse,
 * effectiveness and satisfaction objects and the reviewNimvs list carry further detail. The class
 * has no logic of its own and only carries parsed values.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class DrugReviewNimvsItem(
    @SerializedName("helpful_review_userexperience")
    val helpfulReviewUserexperience: String? = "",
    @SerializedName("harmful_review_userexperience")
    val harmfulReviewUserexperience: String? = "",
    @SerializedName("primaryid_s")
    val primaryidS: String = "",
    @SerializedName("SecondaryName_s")
    val secondaryNameS: String = "",
    @SerializedName("easeofuse")
    val easeofuse: Easeofuse,
    @SerializedName("ratingcriteria1avg_f")
    val ratingcriteria1AvgF: Double = 0.0,
    @SerializedName("first_index")
    val firstIndex: Double = 0.0,
    @SerializedName("tertiaryid_s")
    val tertiaryidS: String = "",
    @SerializedName("appid_i")
    val appidI: Double = 0.0,
    @SerializedName("review_nimvs")
    val reviewNimvs: List<ReviewNimvsItem>?,
    @SerializedName("number_of_5star_rating_criteria3_i")
    val numberOf5StarRatingCriteria3I: Double = 0.0,
    @SerializedName("number_of_3star_rating_criteria1_i")
    val numberOf3StarRatingCriteriaI: Double = 0.0,
    @SerializedName("number_of_5star_rating_criteria2_i")
    val numberOf5StarRatingCriteria2I: Double = 0.0,
    @SerializedName("last_index")
    val lastIndex: Double = 0.0,
    @SerializedName("number_of_5star_rating_criteria1_i")
    val numberOf5StarRatingCriteria1I: Double = 0.0,
    @SerializedName("number_of_3star_rating_criteria2_i")
    val numberOf3StarRatingCriteria2I: Double = 0.0,
    @SerializedName("number_of_1star_rating_criteria1_i")
    val numberOf1StarRatingCriteria1I: Double = 0.0,
    @SerializedName("number_of_1star_rating_criteria2_i")
    val numberOf1StarRatingCriteria2I: Double = 0.0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("number_of_1star_rating_criteria3_i")
    val numberOf1StarRatingCriteria3I: Double = 0.0,
    @SerializedName("number_of_3star_rating_criteria3_i")
    val numberOf3StarRatingCriteria3I: Double = 0.0,
    @SerializedName("totalratingscore_f")
    val totalratingscoreF: Double = 0.0,
    @SerializedName("ratingcriteria2avg_f")
    val ratingcriteria2AvgF: Double = 0.0,
    @SerializedName("effectiveness")
    val effectiveness: Effectiveness,
    @SerializedName("last_indexed_date")
    val lastIndexedDate: String = "",
    @SerializedName("helpful_review_count")
    val helpfulReviewCount: Int = 0,
    @SerializedName("harmful_review_count")
    val harmfulReviewCount: Int = 0,
    @SerializedName("data_source_s")
    val dataSourceS: String = "",
    @SerializedName("satisfaction")
    val satisfaction: Satisfaction,
    @SerializedName("number_of_4star_rating_criteria1_i")
    val numberOf4StarRatingCriteria1I: Double = 0.0,
    @SerializedName("number_of_4star_rating_criteria3_i")
    val numberOf4StarRatingCriteria3I: Double = 0.0,
    @SerializedName("number_of_4star_rating_criteria2_i")
    val numberOf4StarRatingCriteria2I: Double = 0.0,
    @SerializedName("secondaryid_s")
    val secondaryidS: String = "",
    @SerializedName("ratingcriteria3avg_f")
    val ratingcriteria3AvgF: Double = 0.0,
    @SerializedName("number_of_2star_rating_criteria1_i")
    val numberOf2StarRatingCriteria1I: Double = 0.0,
    @SerializedName("totalratingcount_i")
    val totalratingcountI: Double = 0.0,
    @SerializedName("number_of_2star_rating_criteria2_i")
    val numberOf2StarRatingCriteria2I: Double = 0.0,
    @SerializedName("source_id")
    val sourceId: String = "",
    @SerializedName("number_of_2star_rating_criteria3_i")
    val numberOf2StarRatingCriteria3I: Double = 0.0,
    @SerializedName("ratingcount_i")
    val ratingcountI: Double = 0.0
) {
}
