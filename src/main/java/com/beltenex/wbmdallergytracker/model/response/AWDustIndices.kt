/*
 * Gson models of the daily indices answer, which is a bare array of index items.
 */
package com.beltenex.wbmdallergytracker.model.response

import com.google.gson.annotations.SerializedName

/**
 * The daily indices call answers a bare JSON array; the dust and dander index has ID 18.
 */
class AWDustIndices {

    /**
     * Subclassing ArrayList gives Gson a concrete element type to read the top-level array into.
     */
    class AwDustIndicesResponse : ArrayList<AwDustIndicesResponseItem>()

    /**
     * One index for a day, with Category and CategoryValue naming its level.
     */
    data class AwDustIndicesResponseItem(
        @field:SerializedName("ID")
        val ID: Int,
        @field:SerializedName("Name")
        val name: String?,
        @field:SerializedName("Value")
        val value: Double,
        @field:SerializedName("Category")
        val category: String?,
        @field:SerializedName("CategoryValue")
        val categoryValue: Int?
    )
}
