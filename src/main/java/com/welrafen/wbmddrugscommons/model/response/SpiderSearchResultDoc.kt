/*
 * One search hit. Gson reads istop_s as a Boolean, while the other five values, the ids and url
 * included, stay strings.
 */
package com.welrafen.wbmddrugscommons.model.response

import com.google.gson.annotations.SerializedName

data class SpiderSearchResultDoc(
        @SerializedName("drug_id_s")
        val drugIdS: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("istop_s")
        val istopS: Boolean,
        @SerializedName("mono_id_s")
        val monoIdS: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("url_s")
        val urlS: String
)
