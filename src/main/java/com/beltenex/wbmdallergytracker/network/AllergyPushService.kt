/*
 * Builds a Retrofit client for the push service and declares its single POST call. create takes
 * the base URL from the EnvironmentManager and adds Gson for JSON bodies. It also adds the RxJava2
 * adapter, so the call returns an Observable. Callers create the client first, then call
 * sendPushRequest with auth headers, a request body and a user id.
 */
package com.beltenex.wbmdallergytracker.network

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.beltenex.wbmdallergytracker.model.request.push.AllergyPushServiceRequest
import com.beltenex.wbmdallergytracker.model.response.push.AllergyPushServiceResponse

import io.reactivex.Observable

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * This sends push notification requests to the push service
 * End Point source/26/appid/7/schedule/5
 */
class AllergyPushService {


    companion object {

        fun create(environmentManager: EnvironmentManager): PushRetrofitClient {

            // This OkHttp client adds no interceptors or timeouts, unlike the weather client, so
            // OkHttp's defaults apply.
            val builder = OkHttpClient.Builder()
            // The Gson will decide how to make the converter factory
            return Retrofit.Builder()
                .baseUrl(environmentManager.pushServiceBaseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                // So we can use OBservables and Singles
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(PushRetrofitClient::class.java)
        }
    }

    interface PushRetrofitClient {

        /**
         * The fixed path resolves against the environment's base URL, and a null guid leaves the
         * userid query parameter out.
         */
        @POST("source/26/appid/7/schedule/5")
        fun sendPushRequest(
            @HeaderMap authHeader: Map<String, String>,
            @Body request: AllergyPushServiceRequest,
            @Query("userid") guid: String?
        )
                : Observable<AllergyPushServiceResponse>
    }
}
