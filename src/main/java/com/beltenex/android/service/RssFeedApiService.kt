/*
 * Creates a Retrofit client that fetches rss.aspx relative to the given base URL and returns the
 * raw response as a String through the scalars converter. Each getRetrofitClient call builds a new
 * OkHttpClient and Retrofit instance.
 */
package com.beltenex.android.service

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

class RssFeedApiService {
    fun getRetrofitClient(url: String): RetrofitRssFeedClient {
        return createRetrofitInstance(baseURL = url).create(RetrofitRssFeedClient::class.java)
    }

    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless the URL ends in a slash.
     */
    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
        return retrofit
    }

    interface RetrofitRssFeedClient {
        //responseType = plaintext and outputFormat = string
        @GET("rss.aspx")
        fun fetchRssFeeds(): Call<String>
    }
}
