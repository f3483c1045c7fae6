/*
 * Holds a page's title, meta description, keywords, Open Graph tags and external-search flag,
 * mapped through Gson.
 */
package com.beltenex.care.profile.data

import com.google.gson.annotations.SerializedName

/**
 * If no value is supplied, ogTags is a new OgTags instance rather than null.
 */
data class PageMetadata(
    @SerializedName("page_title")
    var pageTitle : String? = null,

    @SerializedName("meta_description")
    var metaDescription : String? = null,

    @SerializedName("meta_keywords")
    var metaKeywords : String? = null,

    @SerializedName("og_tags")
    var ogTags : OgTags? = OgTags(),

    @SerializedName("is_external_searchable")
    var isExternalSearchable : Boolean? = null
)
