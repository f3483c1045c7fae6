/*
 * Each create call builds a new OkHttp client and Retrofit instance and reads the token and base
 * URL only then, so a new token or environment needs a new service.
 */
package com.welrafen.wbmdtracksymptom.papi

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Builds the PapiService for the user-data cloud store: the environment's base URL, the signed-in
 * user's access token as a bearer header on every request, Gson for PapiResponse and RxJava 2
 * Observables.
 */
object PapiClient {
    fun create(environmentManager: EnvironmentManager, accessToken: String?): PapiService {
        // header() replaces any Authorization or Accept already on the request rather than adding
        // a second one.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", "bearer $accessToken")
                    .header("Accept", "application/json")
                    .build()
            )
        }.build()
        // Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException.
        return Retrofit.Builder().baseUrl(environmentManager.papixBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(PapiService::class.java)
    }
}
