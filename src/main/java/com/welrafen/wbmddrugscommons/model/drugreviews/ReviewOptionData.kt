/*
 * Pairs a display title with an integer value, where -1 is the default.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

data class ReviewOptionData(
    val title: String= "",
    val value: Int= -1
)
