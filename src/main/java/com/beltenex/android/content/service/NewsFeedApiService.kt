/*
 * Builds Retrofit clients for the top-stories endpoint. Each getRetrofitClient call creates a new
 * Retrofit with a default OkHttp client and a Gson converter, then returns a
 * NewsFeedRetrofitClient proxy whose two getTopNews overloads hit the same path, with or without
 * query parameters.
 */
package com.beltenex.android.content.service

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

class NewsFeedApiService {

    interface NewsFeedRetrofitClient {
        @GET("mobileapp_topstories")
        fun getTopNews(
            @HeaderMap headers: HashMap<String, String>
        ): Call<ResponseBody>

        @GET("mobileapp_topstories")
        fun getTopNews(
            @HeaderMap headers: HashMap<String, String>,
            @QueryMap queryMap: HashMap<String, Any>
        ): Call<ResponseBody>
    }

    fun getRetrofitClient(baseURL: String): NewsFeedRetrofitClient {
        val retrofit = createRetrofitInstance(baseURL)
        return retrofit.create(NewsFeedRetrofitClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val httpClient = OkHttpClient.Builder()
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, and the
        // relative endpoint path resolves against it.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()
        return retrofit
    }


}
