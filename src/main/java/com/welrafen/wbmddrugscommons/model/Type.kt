/*
 * Gson-mapped record of a name, a description and three flags; every property is nullable and
 * defaults to null, so a key absent from the JSON stays null.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

data class Type(

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("issearchable")
    var issearchable: Boolean? = null,

    @field:SerializedName("isallornone")
    var isallornone: Boolean? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("idasintvalid")
    var idasintvalid: Boolean? = null

)
