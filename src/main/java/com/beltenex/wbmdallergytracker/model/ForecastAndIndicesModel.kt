/*
 * Bundles the forecast response, the dust-index response and the active location behind nullable
 * fields. minTemp and maxTemp read the first daily forecast through safe calls, so any missing
 * link yields null. hasForecast needs both responses. hasValues also passes when only a location
 * is present.
 */
package com.beltenex.wbmdallergytracker.model

import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse

class ForecastAndIndicesModel {

    var forecastResponse: AWForecastDailyResponse? = null
    var dustIndicesResponse: AwDustIndicesResponse? = null
    var activeUserLocation: UserLocation? = null

    val minTemp: Double? get() {
        return this.forecastResponse
            ?.dailyForecasts
            ?.firstOrNull()
            ?.temperature
            ?.minimum
            ?.value
    }

    val maxTemp: Double? get() {
        return this.forecastResponse
            ?.dailyForecasts
            ?.firstOrNull()
            ?.temperature
            ?.maximum
            ?.value
    }

    /**
     * For example, if only the location and the forecast are set, hasForecast is false but this is
     * still true through hasLocation.
     */
    fun hasValues(): Boolean{
        return hasForecast() || hasLocation()
    }

    fun hasForecast(): Boolean {
        return dustIndicesResponse != null && forecastResponse != null
    }

    fun hasLocation(): Boolean {
        return activeUserLocation != null
    }
}
