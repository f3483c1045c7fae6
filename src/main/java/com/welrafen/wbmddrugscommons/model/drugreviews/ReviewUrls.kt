/*
 * Maps a JSON object with url and monograph_id keys onto two mutable nullable fields that default
 * to null.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class ReviewUrls(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("monograph_id")
    var monographId: String? = null
    )
