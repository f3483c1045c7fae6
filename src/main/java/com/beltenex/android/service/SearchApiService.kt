/*
 * Builds a Gson-backed Retrofit client for the mobileapp search endpoint, creating a fresh
 * OkHttpClient and Retrofit instance on each provideRetrofitClient call. MainSearchApiManager
 * supplies the base URL, headers and query values per request.
 */
package com.beltenex.android.service

import com.beltenex.android.model.MainSearchResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

class SearchApiService {
    fun provideRetrofitClient(url: String): SearchApiServiceClient {
        return createRetrofitInstance(baseURL = url).create(SearchApiServiceClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
        return retrofit
    }

    interface SearchApiServiceClient {
        /**
         * Returns Response rather than the bare body so callers can check the status and message;
         * the three arguments become the q, count and cache_2 query parameters.
         */
        @GET("mobileapp")
        suspend fun getSearchResult(
            @HeaderMap headerMap: Map<String, String>,
            @Query("q") query: String,
            @Query("count") count: Int,
            @Query("cache_2") shouldCache: Boolean
        ): Response<MainSearchResponse>
    }
}
