/*
 * Gson-mapped brand name and monograph id, both left null when absent from the JSON.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class CommonBrandName(

    @field:SerializedName("monograph_id")
    var monographId: String? = null,

    @field:SerializedName("name")
    var name: String? = null
)
