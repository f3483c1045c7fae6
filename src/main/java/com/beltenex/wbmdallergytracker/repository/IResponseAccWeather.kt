/*
 * Defines the callbacks through which AccuWeatherRepository delivers its results: one success
 * method for each request kind and a single error method shared by all of them. The repository
 * calls them on its ui scheduler.
 */
package com.beltenex.wbmdallergytracker.repository

import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse

interface IResponseAccWeather {

    fun onSuccessAccWeatherByZipCode(accWeatherLocalDataResponse: AccWeatherLocalDataResponse)

    /**
     * Receives failures from any of the four AccuWeather requests.
     */
    fun onErrorAccWeather(throwable: Throwable)

    fun onSuccessGetLocDataByKey(accWeatherLocalDataResponseItem: AccWeatherLocalDataResponseItem)

    fun onSuccessLocalDustIndices(accWeatherDustIndicesResponse: AwDustIndicesResponse)

    fun onSuccessForecastDaily(accWeatherForecastDailyResponse: AWForecastDailyResponse)
}
