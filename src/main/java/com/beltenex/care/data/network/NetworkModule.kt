/*
 * Creates a CareApiService whose base URL is chosen from EnvironmentManager by an integer type. It
 * wires an OkHttp client with logging and the connectivity check, plus Gson conversion. Every call
 * builds a fresh client and Retrofit instance; nothing is cached.
 */
package com.beltenex.care.data.network

import android.content.Context

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import beltenex.com.environmentswitcher.EnvironmentManager

class NetworkModule {

    fun provideRetrofitClient(context: Context, baseURLType:Int=1): CareApiService {

        // 2 selects the featured URL, 3 the all-search URL, and 1 or any other value the search
        // URL.
        val url: String = when (baseURLType) {
            2 -> {
                EnvironmentManager.getInstance(context).getCareFeaturedUrl()
            }
            3 -> {
                EnvironmentManager.getInstance(context).getCareAllSearchUrl()
            }
            else -> {
                EnvironmentManager.getInstance(context).getCareSearchUrl()
            }
        }

        return provideRetrofitInstance(context, url).create(CareApiService::class.java)
    }


    // Provide Retrofit instance
    private fun provideRetrofitInstance(context: Context, baseURL:String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(ConnectivityInterceptor(context))


        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
    }
}
