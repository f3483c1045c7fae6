/*
 * Retrofit service for physician search, profile lookup and type-ahead suggestions. Each call
 * takes a caller-built header map and a @Url that Retrofit resolves against the client's base URL,
 * so an absolute URL replaces that base. Each call returns an RxJava Observable of the parsed
 * response. Only the search call adds a fixed Accept header of its own; the others rely on the
 * header map.
 */
package com.welrafen.wbmddirectory.repositories

import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PhysicianSearchResponse
import com.welrafen.wbmddirectory.http.responses.typeahead.PhysicianTypeAheadResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ILhdRepoV2 {

    // Get Physician Search Response Observable
    @Headers("Accept: application/json")
    @GET
    fun makePhysicianSearchRequest(@HeaderMap headerMap: Map<String, String>,
                                   @Url url: String,
                                   @QueryMap options: Map<String, String>
                             ): Observable<PhysicianSearchResponse>

    /**
     * The two profile overloads differ only by the id's type: a Double is sent as query parameter
     * "id", a String as "providerid".
     */
    @GET
    fun makePhysicianProfileRequest(
            @HeaderMap headerMap: Map<String, String>,
            @Url url: String,
            @Query(value = "id") id: Double
    ): Observable<PhysicianProfileResponse>

    @GET
    fun makePhysicianProfileRequest(
            @HeaderMap headerMap: Map<String, String>,
            @Url url: String,
            @Query(value = "providerid") id: String
    ): Observable<PhysicianProfileResponse>

    /**
     * The point is sent as one "pt" string, and "cache_2" carries whatever boolean the caller
     * passes.
     */
    @GET
    fun getPhysicianTypeAheadResponse(
            @HeaderMap headerMap: Map<String, String>,
            @Url url: String,
            @Query (value = "q") query: String,
            @Query (value = "pt") point: String,
            @Query (value = "cache_2") cache2: Boolean): Observable<PhysicianTypeAheadResponse>

}
