/*
 * Builds a Retrofit client for the symptom and condition typeahead endpoint: create puts a
 * ConnectivityInterceptor on an OkHttp client, adds a Gson converter, and binds the interface's
 * single suspending GET call.
 */
package com.welrafen.wbmdtracksymptom.search.network

import android.content.Context
import com.google.gson.Gson
import com.welrafen.wbmdcommons.network.ConnectivityInterceptor
import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * TSSearchTypeaheadResponse Http Client
 */
class TSSerachTypeAheadClient {
    interface TSSearchTypeAheadHttpClient {
        /**
         * Returns Response rather than the bare body, so a non-2xx status comes back as a value
         * instead of an exception, and callers must check isSuccessful and body themselves.
         */
        @GET("typeahead_symptoms_conditions")
        suspend fun getSearchResultsTS(
            @HeaderMap headers: Map<String, String>,
            @Query("q") query: String,
            @Query("cache_2") cache: Boolean,
            @Query("count") count: Int
        ): Response<TSSearchTypeaheadResponse>
    }

    companion object {
        fun create(
            context: Context,
            environmentManager: EnvironmentManager
        ): TSSearchTypeAheadHttpClient {
            val okHttpClient = OkHttpClient.Builder().addInterceptor(
                ConnectivityInterceptor(context)
            )
            // The base URL is read only when create runs, and Retrofit rejects a base URL that
            // does not end in a slash.
            return Retrofit.Builder().baseUrl(environmentManager.wbmdSearch2BaseUrl)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(TSSearchTypeAheadHttpClient::class.java)
        }
    }
}
