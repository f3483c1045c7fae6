/*
 * Declares a Retrofit client that sends pulses as GET bh/sr with caller-supplied query parameters
 * and returns the raw body as a String.
 */
package com.welrafen.omniture.pulsepoint.api

import com.welrafen.omniture.pulsepoint.manager.PulsePointState
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PulsePointService {

    @GET("bh/sr")
    fun sendPulse(@QueryMap options: Map<String, String>): Call<String>

    companion object {
        var BASE_URL = "https://bh.contextweb.com/"
        var BASE_EU_URL = " https://bh-eu.contextweb.com"

        // The base URL is read from PulsePointState.isEU at call time, so an existing service
        // keeps its endpoint if that flag changes later.
        fun create(): PulsePointService {
            return Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build()
                    .create(PulsePointService::class.java)
        }

        // EU users are routed to the EU endpoint
        private val baseUrl: String
            get() = if (PulsePointState.isEU) BASE_EU_URL else BASE_URL
    }
}
