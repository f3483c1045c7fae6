package com.beltenex.wbmdallergytracker.model.response.forecast

import com.google.gson.annotations.SerializedName

/**
 * One pollen or air entry of a daily forecast (Tree, Grass, Ragweed, Mold ...): its value, and the
 * category with its number (1 low to 5 extreme).
 */
data class AirAndPollen(
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Value")
    val value: Int?,
    @field:SerializedName("Category")
    val category: String?,
    @field:SerializedName("CategoryValue")
    val categoryValue: Int?
)
