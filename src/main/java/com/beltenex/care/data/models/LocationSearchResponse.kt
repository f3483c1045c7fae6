/*
 * Gson-mapped wrapper holding the list of Types from the "types" key.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class LocationSearchResponse (
        @SerializedName("types") var types : ArrayList<Types> = arrayListOf()
)
