/*
 * Declares a Retrofit endpoint that posts a JSON body to the prediction transform path and returns
 * the raw response text. It also supplies a factory that builds the service for a given base URL.
 * The factory wires an OkHttp client with basic logging and a scalars converter, so the body
 * arrives as a plain String.
 */
package com.welrafen.ads.bidders.proclivity

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProclivityApi {

    @Headers("Content-Type: application/json")
    @POST("adpredictionservice/transform")
    suspend fun performBidding(@Body proclivityParams: RequestBody?): Response<String>

    companion object {
        fun create(url:String): ProclivityApi {
            // A malformed url gives null here, and Retrofit's baseUrl then fails when the service
            // is built.
            val finalUrl = url.toHttpUrlOrNull()

            val logging = HttpLoggingInterceptor { Log.d("API", it) }
            // BASIC logs only the request and response lines, not headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging).build()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(finalUrl)
                .client(httpClient)
                .build()

            return retrofit.create(ProclivityApi::class.java)
        }
    }
}
