/*
 * Serializable row for one allergen or air measurement, built from an AirAndPollen entry.
 * displayValue picks the raw value for the dust title and the category value for any other title.
 * Missing values fall back to 0 and 1.
 */
package com.beltenex.wbmdallergytracker.model

import com.beltenex.wbmdallergytracker.model.response.forecast.AirAndPollen
import com.beltenex.wbmdallergytracker.util.Constants
import java.io.Serializable

class LocalLevel(
    var title: String,
    var level: String?,
    var categoryValue: Int?,
    var allergenValue: Int?
) : Serializable {

    companion object {

        fun mapFromAccWeather(airAndPollen: AirAndPollen): LocalLevel {
            // Maps name, category, categoryValue and value, in that order, onto title, level,
            // categoryValue and allergenValue.
            return LocalLevel(airAndPollen.name, airAndPollen.category, airAndPollen.categoryValue, airAndPollen.value)
        }
    }

    fun categoryValueOrDefault(): Int {
        return categoryValue ?: 1
    }

    fun allergenValueOrDefault(): Int {
        return allergenValue ?: 0
    }

    /**
     * For example, a dust row with a null allergenValue shows 0, and any other row with a null
     * categoryValue shows 1.
     */
    val displayValue: Int get() {
        return if (title == Constants.getInstance().DUST_TITLE)
            return allergenValueOrDefault()
        else
            return categoryValueOrDefault()
    }
}
