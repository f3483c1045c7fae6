/*
 * Builds Retrofit clients for the drug endpoints under a caller-given base URL. getRetrofitClient
 * normalizes the URL, builds a fresh OkHttp client and Retrofit instance with a Gson converter,
 * and returns a generated DrugsClient. Callers run the returned Call objects themselves; typed
 * responses are parsed by Gson, and ResponseBody ones stay raw.
 */
package com.welrafen.wbmddrugscommons.service

import com.google.gson.Gson
import com.welrafen.wbmddrugscommons.model.DrugMonographResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugNewReviewsOptionsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugRedirectResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.SaveRatingRequest
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

class DrugsRetrofitApiClient {

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val httpClient = OkHttpClient.Builder()

        return Retrofit.Builder()
            .baseUrl(baseUrlWithTrailingSlash(baseURL))
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    private fun baseUrlWithTrailingSlash(baseURL: String): String {
        // Retrofit rejects a base URL without a trailing slash, so "…/api" becomes "…/api/" and
        // "drug_detail" then resolves to "…/api/drug_detail".
        return if (baseURL.endsWith("/")) baseURL else "$baseURL/"

    }

    /**
     * Nothing is cached, so each call builds a new OkHttpClient and Retrofit instance.
     */
    fun getRetrofitClient(baseURL: String): DrugsClient {
        return createRetrofitInstance(baseURL).create(DrugsClient::class.java)
    }

    interface DrugsClient {
        @GET("tts_drugs.wxml")
        fun fetchDrugTTSData(): Call<ResponseBody>

        /**
         * Map entries become request headers and URL query parameters, with query values sent
         * through toString().
         */
        @GET("dfetypeahead")
        fun searchDrugs(@HeaderMap headers: HashMap<String, String>, @QueryMap queries: HashMap<String, Any>): Call<ResponseBody>

        @GET("drug_detail")
        fun fetchDrugDetail(@HeaderMap headers: Map<String, String>, @QueryMap queries: HashMap<String, Any>): Call<DrugMonographResponse>

        @GET("drugs_reviews")
        fun fetchDrugNewReviewData(@HeaderMap headers: HashMap<String, String>, @QueryMap queries: HashMap<String, Any>): Call<DrugNewReviewsOptionsResponse>

        /**
         * This overload shares its name with the GET above and differs by its SaveRatingRequest
         * parameter, which Gson serializes as the JSON body.
         */
        @POST("SaveRating")
        fun fetchDrugNewReviewData(@HeaderMap headers: HashMap<String, String>, @Body saveRatingRequest: SaveRatingRequest): Call<ResponseBody>

        /**
         * Same path as the typed reviews call, but the body is returned unparsed.
         */
        @GET("drugs_reviews")
        fun fetchDrugReviews(@HeaderMap headers: HashMap<String, String>, @QueryMap queries: HashMap<String, Any>): Call<ResponseBody>

        @GET("get_redirected_drug_ids")
        fun fetchDrugRedirectIds(@HeaderMap headers: HashMap<String, String>, @Query("drugid") drugId: String): Call<DrugRedirectResponse>
    }
}
