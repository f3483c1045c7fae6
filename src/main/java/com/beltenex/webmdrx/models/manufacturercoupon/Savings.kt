/*
 * Holds the pieces of a drug's savings text, which toString joins into one line.
 */
package com.beltenex.webmdrx.models.manufacturercoupon

import com.google.gson.annotations.SerializedName

/**
 * Model for Savings of the Drug
 */
data class Savings(

    @SerializedName("saveTextExtra")
    val saveTextExtra: String = "",
    @SerializedName("saveText")
    val saveText: String = "",
    @SerializedName("saveAmount")
    val saveAmount: String = ""
){
    /**
     * Joins the pieces with single spaces, so "Save", "$20" and "today" give "Save $20 today", and
     * an empty piece leaves a doubled or trailing space.
     */
    override fun toString(): String {
        return "$saveText $saveAmount $saveTextExtra"
    }
}
