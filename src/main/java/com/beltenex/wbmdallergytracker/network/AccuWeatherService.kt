package com.beltenex.wbmdallergytracker.network

import android.content.Context

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.beltenex.wbmdallergytracker.model.response.AWDustIndices.AwDustIndicesResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponse
import com.beltenex.wbmdallergytracker.model.response.AccWeatherLocalDataResponseItem
import com.beltenex.wbmdallergytracker.model.response.forecast.AWForecastDailyResponse

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is the interface for the Retrofit Service that will allow us to call the different APIs
 * that help us obtain the local level data for forecast and dust index adn pop for the user from
 * accu weather
 */
class AccuWeatherService {
    companion object {
        // When we create the builder
        fun create(context: Context): AccuWeatherClient {

            // The connectivity check runs before any connection attempt, so an offline device
            // fails at once instead of waiting out the timeouts.
            val builder = OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context))
                .addInterceptor(WeatherHosts.interceptor(context))
            // Setup timeout
            builder.connectTimeout(10, TimeUnit.SECONDS)
            // Each timeout bounds one phase of the call, not the whole request.
            builder.readTimeout(10, TimeUnit.SECONDS)
            builder.writeTimeout(10, TimeUnit.SECONDS)

            // The Gson will decide how to make the converter factory
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                // So we can use OBservables and Singles
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
            // Every call builds a new OkHttpClient with its own connection pool, so callers should
            // hold on to the returned client.
            return retrofit.create(AccuWeatherClient::class.java)
        }

        /**
         * Retrofit requires the base URL to end in "/"; relative paths such as "locations/v1/..."
         * resolve under it.
         */
        const val BASE_URL = "https://api.accuweather.com/"

        const val ACCU_WEATHER_API_KEY = "YOUR_ACCUWEATHER_API_KEY"
    }

    /**
     * The postal code search returns the location key that the other three calls take as a path
     * value. Retrofit URL-encodes path values, and each subscription to a returned Observable
     * sends a new request.
     */
    interface AccuWeatherClient {
        // https://api.accuweather.com/locations/v1/postalcodes/search.json

        /**
         * This API is responsible for finding the location of a user based on their zipcode.
         */
        @GET("locations/v1/postalcodes/search.json")
        fun getLocalDataAccuWeatherZipCode(
            @Query("q") zipCode: String,
            @Query("apikey") apiKey: String
        ): Observable<AccWeatherLocalDataResponse>

        /**
         *
         * This API is responsible for finding the location of a user based on their location
         * Key from the first API.
         */
        @GET("/locations/v1/{locationKeyJson}")
        fun getLocalDataForLocationKey(
            @Path("locationKeyJson") locationKeyJson: String,
            @Query("apikey") apiKey: String
        ): Observable<AccWeatherLocalDataResponseItem>

        /**
         * This is responsible for finding the dust indicies for a user based on their location.
         */
        @GET("/indices/v1/daily/1day/{locationKey}/18.json")
        fun getIndiciesForLocationKey(
            @Path("locationKey") locationKeyJson: String,
            @Query("apikey") apiKey: String
        ): Observable<AwDustIndicesResponse>

        /**
         * This is responsible for finding the pop for a user based on their location.
         * //{locationKey}.json?apikey={apikey}&details=true
         */
        @GET("/forecasts/v1/daily/1day/{locationKey}.json")
        fun getForecastDailyDataForLocationKey(
            @Path("locationKey") locationKeyJson: String,
            @Query("apikey") apiKey: String,
            @Query("details") getDetails: Boolean
        ): Observable<AWForecastDailyResponse>
    }
}
