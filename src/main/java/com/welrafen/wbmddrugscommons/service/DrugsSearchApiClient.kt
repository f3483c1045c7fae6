/*
 * Builds a Retrofit proxy for the drug type-ahead endpoint, a GET on dfetypeahead with
 * caller-supplied header and query maps. Retrofit requires baseURL to end with "/".
 */
package com.welrafen.wbmddrugscommons.service

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

class DrugsSearchApiClient {
    fun getRetrofitClient(baseURL: String): DrugSearchSpiderClient {
        return createRetrofitInstance(baseURL).create(DrugSearchSpiderClient::class.java)
    }

    interface DrugSearchSpiderClient {
        @GET("dfetypeahead")
        fun searchDrugs(
            @HeaderMap
            headers: HashMap<String, String>,
            @QueryMap
            queryMap: HashMap<String, Any>
        ): Call<ResponseBody>
    }

    /**
     * No converter factory is added, so responses come back as raw ResponseBody for the caller to
     * parse.
     */
    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val client = OkHttpClient.Builder()

        return Retrofit
            .Builder()
            .baseUrl(baseURL)
            .client(client.build())
            .build()
    }
}
