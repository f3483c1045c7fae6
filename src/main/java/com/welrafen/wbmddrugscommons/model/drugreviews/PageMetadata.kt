/*
 * Holds page metadata that Gson fills from snake_case JSON keys; because every field has a
 * default, keys missing from the JSON leave empty strings or false.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class PageMetadata(
    @SerializedName("meta_description")
    val metaDescription: String = "",

    @SerializedName("is_external_searchable")
    val isExternalSearchable: Boolean = false,

    @SerializedName("page_title")
    val pageTitle: String = "",

    @SerializedName("og_tags")
    val ogTags: String = "",

    @SerializedName("meta_keywords")
    val metaKeywords: String = "",
)
