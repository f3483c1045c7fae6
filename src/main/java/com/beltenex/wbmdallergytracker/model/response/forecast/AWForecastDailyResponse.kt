/*
 * Gson models of the one-day forecast, nested from the list of days down to each day's
 * temperatures and pollen entries.
 */
package com.beltenex.wbmdallergytracker.model.response.forecast

import com.beltenex.wbmdallergytracker.model.response.Imperial
import com.google.gson.annotations.SerializedName

/**
 * The one-day forecast: today's entry carries the temperatures (Fahrenheit) and the pollen levels.
 */
data class AWForecastDailyResponse(
    @field:SerializedName("DailyForecasts")
    val dailyForecasts: List<DailyForecast>
)

/**
 * Either part may be missing from a day, so both are nullable.
 */
data class DailyForecast(
    @field:SerializedName("Temperature")
    val temperature: Temperature?,
    @field:SerializedName("AirAndPollen")
    val airAndPollen: List<AirAndPollen>?
)

/**
 * Minimum and Maximum reuse the Imperial value model.
 */
data class Temperature(
    @field:SerializedName("Minimum")
    val minimum: Imperial?,
    @field:SerializedName("Maximum")
    val maximum: Imperial?
)
