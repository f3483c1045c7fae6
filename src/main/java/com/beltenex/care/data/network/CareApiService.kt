/*
 * Declares the Retrofit endpoints as suspend functions, each taking a header map and returning the
 * raw Response, so callers can check the status before reading the body. Paths are relative and
 * resolve against whatever base URL NetworkModule gave the Retrofit instance, so one interface
 * serves the search, featured and all-search hosts.
 */
package com.beltenex.care.data.network

import com.beltenex.care.data.models.LocationSearchResponse
import com.beltenex.care.data.models.ProvidersResponse
import com.beltenex.care.profile.data.ProviderProfileResponse
import com.beltenex.care.providers.data.AllProvidersResponse
import com.beltenex.care.providers.data.FeaturedProviderResponse
import com.beltenex.care.review.data.ProviderReviewRequest
import com.beltenex.care.review.data.ReviewResponse
import com.beltenex.care.savedproviders.data.SavedProvidersRequest
import com.beltenex.care.savedproviders.data.SavedProvidersResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CareApiService {


    /**
     * Location typeahead: proximitySearch is sent as the query parameter cache2 and limit as
     * count.
     */
    @GET("lhd_geotypeahead")
    suspend fun getSearchResults(
        @HeaderMap headers: Map<String, String>,
        @Query("q") queryText: String,
        @Query("cache2") proximitySearch: Boolean,
        @Query("count") limit: Int): Response<LocationSearchResponse>

    /**
     * Every entry of filterValues is appended as its own query parameter.
     */
    @GET("allresults")
    suspend fun getALlProviders(
        @HeaderMap headers: Map<String, String>,
        @QueryMap filterValues: Map<String, String>
    ): Response<AllProvidersResponse>


    @GET("d_featuredproviders/care")
    suspend fun getFeaturedProvidersResult(
        @HeaderMap headers: Map<String, String>,
        @QueryMap filterValues: Map<String, String>
    ): Response<FeaturedProviderResponse>

    /**
     * Provider typeahead: here the flag is sent as cache_2 rather than cache2, and pt carries the
     * coordinates as one string.
     */
    @GET("lhd_v_typeahead2")
    suspend fun getProvidersSearchResults(
        @HeaderMap headers: Map<String, String>,
        @Query("q") queryText: String,
        @Query("cache_2") proximitySearch: Boolean,
        @Query("pt") locationCoordinates: String): Response<ProvidersResponse>

    /**
     * The profile to fetch is picked entirely by the keys passed in filterValues.
     */
    @GET("lhd_v_profile")
    suspend fun getProviderProfile(
        @HeaderMap headers: Map<String, String>,
        @QueryMap filterValues: Map<String, String>
    ): Response<ProviderProfileResponse>

    /**
     * Though named get, this is a POST whose request object the Gson converter serializes as the
     * JSON body.
     */
    @POST("directories/medicalteam")
    suspend fun getSavedProvidersResult(
        @HeaderMap headers: Map<String, String>,
        @Body body: SavedProvidersRequest
    ): Response<SavedProvidersResponse>

    @POST("directory/care/d_savereview")
    suspend fun saveReview(
        @HeaderMap headers: Map<String, String>,
        @Body body: ProviderReviewRequest
    ): Response<ReviewResponse>
}
