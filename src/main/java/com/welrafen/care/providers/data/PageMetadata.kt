/*
 * Holds page metadata that Gson reads from the snake_case keys in its annotations; keys absent
 * from the JSON stay null.
 */
package com.welrafen.care.providers.data

import com.google.gson.annotations.SerializedName

/**
 * ogTags is typed Any, so the value Gson gives it follows the JSON's shape: a map, a list or a
 * primitive.
 */
data class PageMetadata(
    @SerializedName("page_title")
    var pageTitle: String? = null,
    @SerializedName("meta_description")
    var metaDescription: String? = null,
    @SerializedName("meta_keywords")
    var metaKeywords: String? = null,
    @SerializedName("og_tags")
    var ogTags: Any? = null,
    @SerializedName("is_external_searchable")
    var isExternalSearchable: Boolean? = null
)
