/*
 * Builds one Retrofit client the first time the object is used and forwards type-ahead requests to
 * it. Responses are parsed from JSON by Gson into BodyTypeAheadResponse and returned through an
 * RxJava 2 Observable.
 */
package com.welrafen.wbmdsymptomchecker.repository

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welrafen.wbmdsymptomchecker.models.BodyTypeAheadResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SymptomCheckerRepository {

    /**
     * A relative url argument resolves against this base, and an absolute one replaces it.
     */
    private const val BASE_URL = "https://www.symptomsite.example/search/2/api/"
    private val apiService: ISymptomCheckerApiService

    init {

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        apiService = retrofit.create(ISymptomCheckerApiService::class.java)
    }

    /**
     * No request is sent until the Observable is subscribed. The adapter made by create() runs the
     * call on the subscribing thread, so callers choose the scheduler.
     */
    fun makeBodyTypeAheadRequest(headers: Map<String, String>, url: String): Observable<BodyTypeAheadResponse> {
        return apiService.makeBodyTypeAheadRequest(headers, url)
    }
}
