/*
 * Holds a star-rating breakdown read from JSON: one count and one percentage for each star level
 * from one to five, plus an average, all stored as Double.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to 0.0. The counts are Doubles as well, and the properties are not
 * declared in star order, so match fields by key, not by position.
 */
data class Satisfaction(
    @SerializedName("percent_2star_rating")
    val percent2StarRating: Double = 0.0,
    @SerializedName("percent_3star_rating")
    val percent3StarRating: Double = 0.0,
    @SerializedName("percent_4star_rating")
    val percent4StarRating: Double = 0.0,
    @SerializedName("number_of_2star_rating_i")
    val numberOf2StarRatingI: Double = 0.0,
    @SerializedName("number_of_1star_rating_i")
    val numberOf1StarRatingI: Double = 0.0,
    @SerializedName("number_of_5star_rating_i")
    val numberOf5StarRatingI: Double = 0.0,
    @SerializedName("number_of_4star_rating_i")
    val numberOf4StarRatingI: Double = 0.0,
    @SerializedName("percent_5star_rating")
    val percent5StarRating: Double = 0.0,
    @SerializedName("number_of_3star_rating_i")
    val numberOf3StarRatingI: Double = 0.0,
    @SerializedName("percent_1star_rating")
    val percent1StarRating: Double = 0.0,
    @SerializedName("rating_avg_f")
    val ratingAvgF: Double = 0.0
)
