/*
 * Retrofit interface with one GET call whose URL and headers are supplied on each call.
 */
package com.welrafen.wbmdsymptomchecker.repository

import com.welrafen.wbmdsymptomchecker.models.BodyTypeAheadResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface ISymptomCheckerApiService {
    @GET
    fun makeBodyTypeAheadRequest(@HeaderMap headers: Map<String, String>, @Url url: String): Observable<BodyTypeAheadResponse>
}
