package com.beltenex.wbmdallergytracker.network

import com.beltenex.wbmdallergytracker.accumodel.AccuWeatherResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

// Interface where all methods needed to request data from server are listed
interface RetrofitService {

    /**
     * The zip code is sent as the location query parameter; the reply is XML.
     */
    @GET("/widget/webmdindices/weather-data.asp")
    abstract fun getAccuweatherResponse(@Query("location")zipcode: String): Call<AccuWeatherResponse>
}
