/*
 * Builds Retrofit clients for the screening endpoints. getRetrofitClient creates a Retrofit
 * instance with Gson conversion and RxJava2 call adapters, then generates an implementation of
 * ScreeningApiClient from its annotations. Each call creates a new OkHttpClient and Retrofit
 * instance, so sharing one client depends on callers keeping the returned object.
 */
package com.beltenex.android.content.screening.service

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.beltenex.android.content.screening.model.request.GetScreeningRequestBody
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.screening.model.response.ScreeningDataResponse
import com.beltenex.android.content.screening.model.response.UpsertScreeningsDataResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

class ScreeningApiService {

    fun getRetrofitClient(baseURL: String): ScreeningApiClient {
        return createRetrofitInstance(baseURL).create<ScreeningApiClient>(ScreeningApiClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
        // Retrofit requires the base URL to end with a slash, and the relative endpoint paths
        // below are resolved against it.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(clientBuilder.build())
            .build()
        return retrofit
    }

    /**
     * Both endpoints return Observables that send nothing until subscribed, and the caller
     * supplies the headers for each request.
     */
    interface ScreeningApiClient {

        @POST("recommendedscreening/allScreenings")
        fun getAllScreening(
            @HeaderMap headers: HashMap<String, String>, @Body body: GetScreeningRequestBody
        ): Observable<ScreeningDataResponse>

        /**
         * The body is a JSON array even when only one item is sent, which is why the repository
         * wraps a single item in a list.
         */
        @POST("recommendedscreening/upsertScreeningInfo")
        fun addScreeningData(
            @HeaderMap headers: HashMap<String, String>,
            @Body body: MutableList<ScreeningDataItem>
        ): Observable<UpsertScreeningsDataResponse>
    }

}
