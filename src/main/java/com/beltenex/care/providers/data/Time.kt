/*
 * Gson-mapped execution times, each holding extended and default values for spon and enhan. Keys
 * missing from the JSON stay null.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName

data class Time (
    @SerializedName("sponExecTimeExt")
    var sponExecTimeExt: Int? = null,
    @SerializedName("enhanExecTimeExt")
    var enhanExecTimeExt: Int? = null,
    @SerializedName("sponExecTimeDef")
    var sponExecTimeDef: Int? = null,
    @SerializedName("enhanExecTimeDef")
    var enhanExecTimeDef: Int? = null
)
