package com.beltenex.wbmdallergytracker.network

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixCreateDataRequest
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixUpdateDataRequest
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixCreateDataResponse
import com.beltenex.wbmdallergytracker.model.response.papix.AllergyPapixUpdateDataResponse

import io.reactivex.Observable

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import beltenex.com.environmentswitcher.EnvironmentManager

class PapixRetrofitService {

    companion object {
        /**
         * The base URL is taken from the environment at creation time, so switching environments
         * needs a new client.
         */
        fun create(environmentManager: EnvironmentManager): PapixRetrofitClient {
            // Unlike AccuWeatherService, there is no connectivity interceptor and no explicit
            // timeout, so OkHttp defaults apply.
            val builder = OkHttpClient.Builder()
            // The Gson will decide how to make the converter factory
            return Retrofit.Builder().baseUrl(environmentManager.papixBaseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                // So we can use OBservables and Singles
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(PapixRetrofitClient::class.java)
        }

    }

    /**
     * Create posts new entries to data/anons, while update changes only existing entries through
     * update/anons. Both send the userid query together with the caller's auth headers.
     */
    interface PapixRetrofitClient {
        /**
         * Posts new papix data as a form-urlencoded body.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("data/anons")
        fun addAllergyPapixData(
            @HeaderMap authHeader: Map<String, String>,
            @Body request: AllergyPapixCreateDataRequest,
            @Query("userid") guid: String?
        ): Observable<AllergyPapixCreateDataResponse>

        /**
         * Save the data we get from papix that has been updated. This does not add the data to the service
         * it just updates what is already there.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("update/anons")
        fun saveAllergyPapixData(
            @HeaderMap authHeader: Map<String, String>,
            @Body request: AllergyPapixUpdateDataRequest,
            @Query("userid") guid: String?
        ): Observable<AllergyPapixUpdateDataResponse>
    }
}
