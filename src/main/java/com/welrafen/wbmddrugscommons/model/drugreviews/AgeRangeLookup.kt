/*
 * Gson-mapped lookup row whose JSON keys carry an _s suffix, with every value, including ids and
 * sort order, held as a string.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent lookupid_s keeps "0" and an absent lookupvalue_s
 * keeps its default.
 */
data class AgeRangeLookup(

    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("id_s")
    var idS: String? = null,

    @field:SerializedName("lookupid_s")
    var lookupidS: String = "0",

    @field:SerializedName("lookuptype_s")
    var lookuptypeS: String? = null,

    @field:SerializedName("lookupvalue_s")
    var lookupvalueS: String = "",

    @field:SerializedName("sortorder_s")
    var sortorderS: String? = null,

    )
