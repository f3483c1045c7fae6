/*
 * Builds a Retrofit client for the news article content endpoint. The base URL comes from
 * EnvironmentManager's newsLink for the given context, so the host follows the selected
 * environment. Each call to getRetrofitClient creates a new OkHttp client and Retrofit instance.
 */
package com.welrafen.wbmdnativearticleviewer.tasks

import android.content.Context
import com.welrafen.wbmdnativearticleviewer.model.NewsArticleResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import beltenex.com.environmentswitcher.EnvironmentManager

class ApiServicesNewsArticle {

    fun getRetrofitClient(context: Context): RetrofitUserProfileClient {
        // Throws a NullPointerException if the environment has no newsLink set.
        return createRetrofitInstance(EnvironmentManager.getInstance(context).newsLink!!).create(RetrofitUserProfileClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {

        val client = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // BODY level logs the headers and full body of each request and response.
        logging.level = HttpLoggingInterceptor.Level.BODY

        client.addInterceptor(logging)

        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
    }

    interface RetrofitUserProfileClient {
        /**
         * Sends the given headers, with the document id as the "id" query parameter, and Gson
         * parses the response into NewsArticleResponse.
         */
        @GET("mobileapp_article_content")
        fun getArticleContent(@HeaderMap headers: Map<String, String>, @Query("id") dctmId: String): Call<NewsArticleResponse>

    }

}
