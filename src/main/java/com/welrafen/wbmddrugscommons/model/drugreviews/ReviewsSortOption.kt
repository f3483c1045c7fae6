/*
 * Pairs a title with an integer sortVal; both are read-only, and neither has a @SerializedName
 * key.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

data class ReviewsSortOption(
    val title: String,
    val sortVal: Int
)
