/*
 * Read-only counterpart of CommonBrandName over the same two keys, with non-null empty-string
 * defaults.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class CommonBrandNameItem(

    @field:SerializedName("monograph_id")
    val monographId: String = "",

    @field:SerializedName("name")
    val name: String = ""
)
