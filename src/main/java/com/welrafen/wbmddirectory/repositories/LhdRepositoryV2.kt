/*
 * Wraps ILhdRepoV2 behind one lazily built Retrofit client kept in the companion object, so every
 * LhdRepositoryV2 instance shares it. Each public method fetches the service through
 * getRetroFitRepository and forwards its arguments to the matching interface call. The type-ahead
 * call is the exception: it first joins latitude and longitude into a single point. getInstance
 * hands out one repository, created on its first call and reused afterwards.
 */
package com.welrafen.wbmddirectory.repositories

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.PhysicianSearchResponse
import com.welrafen.wbmddirectory.http.responses.typeahead.PhysicianTypeAheadResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LhdRepositoryV2 {

    private var BASE_URL : String = "https://www.directory.example/search/2/api/"


    /**
     * Builds the service on the first call and stores it in the companion field. Later calls reuse
     * it, so changing BASE_URL after that has no effect.
     */
    private fun getRetroFitRepository(): ILhdRepoV2? {
         if (mApiService == null){
             // Lenient parsing lets Gson accept JSON that strict mode would reject.
             val gson : com.google.gson.Gson = GsonBuilder()
                     .setLenient()
                     .create()
             // The RxJava2 adapter is what lets the interface methods return Observable, and the
             // Gson converter turns response bodies into the response classes.
             mApiService = Retrofit.Builder()
                     .baseUrl(BASE_URL)
                     .client(OkHttpClient())
                     .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                     .addConverterFactory(GsonConverterFactory.create(gson))
                     .build()
                     .create(ILhdRepoV2::class.java)

         }
        return mApiService
    }

    fun getPhysicianTypeAheadResponse(requestHeaders: Map<String, String>, url: String,
                                      query: String,
                                      latitude: String,
                                      longitude: String
    ): Observable<PhysicianTypeAheadResponse>? {
        // Example: latitude "40.7" and longitude "-74.0" become pt="40.7,-74.0", and cache_2 is
        // always sent as true.
        return getRetroFitRepository()?.getPhysicianTypeAheadResponse(requestHeaders, url, query,("$latitude,$longitude"), true)
    }


    /**
     * A String id goes out as "providerid"; the Double overload below sends "id".
     */
    fun getPhysicianProfileResponse(requestHeaders: Map<String, String>, url: String, id: String): Observable<PhysicianProfileResponse>? {
        return getRetroFitRepository()?.makePhysicianProfileRequest(requestHeaders, url, id)
    }

    fun getPhysicianProfileResponse(requestHeaders: Map<String, String>, url: String, id: Double): Observable<PhysicianProfileResponse>? {
        return getRetroFitRepository()?.makePhysicianProfileRequest(requestHeaders, url, id)
    }
    /**
     * Get Physician Search Response Observable
     */
    fun getPhysicianSearchResponse(headerMap: Map<String, String>, url: String, options: Map<String, String>) : Observable<PhysicianSearchResponse>? {
        return getRetroFitRepository()?.makePhysicianSearchRequest(headerMap, url, options)
    }


    companion object {

        /**
         * Held in the companion, so one service is shared by every repository instance.
         */
        private var mApiService: ILhdRepoV2? = null
        private var mLhdRepositoryV2: LhdRepositoryV2? = null

        /**
         * Creates the repository on the first call and returns the same object afterwards.
         */
        fun getInstance(): LhdRepositoryV2? {
            if (mLhdRepositoryV2 == null) {
                mLhdRepositoryV2 = LhdRepositoryV2()
            }

            return mLhdRepositoryV2
        }
    }

}
