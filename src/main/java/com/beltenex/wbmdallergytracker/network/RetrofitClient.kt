package com.beltenex.wbmdallergytracker.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

// Factory class for Retrofit which returns the RetrofitService interface for the AccuWeather indices endpoint
class RetrofitClient {

    companion object {

        fun create(): RetrofitService {


            // Each call builds a new OkHttpClient, so callers share no connection pool; replies
            // are parsed as XML.
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://webmdindices.accu-weather.com")
                    .client(OkHttpClient())
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build()
            return retrofit.create(RetrofitService::class.java)
        }
    }
}
