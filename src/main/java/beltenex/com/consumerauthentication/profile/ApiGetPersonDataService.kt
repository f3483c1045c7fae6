/*
 * Provides an RxJava Retrofit client for a GET on the user path under the URL from getUserDataUrl,
 * with headers supplied by the caller and the JSON reply parsed by Gson into GetUserDataResponse.
 * The method is internal, so only this module can obtain the client, and every call builds a new
 * one.
 */
package beltenex.com.consumerauthentication.profile

import io.reactivex.Observable

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap

import beltenex.com.consumerauthentication.profile.getUser.response.GetUserDataResponse
import beltenex.com.environmentswitcher.EnvironmentManager

object ApiGetPersonDataService {

    internal fun getRetrofitClient(environmentManager: EnvironmentManager): RetrofitUserDataClient {
        val url = environmentManager.getUserDataUrl()
        // The !! throws NullPointerException when the user-data URL is missing.
        val retrofitInstance = createRetrofitInstance(url!!)
        return retrofitInstance.create(RetrofitUserDataClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val builder = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClientBuilder.build())
        return builder.build()
    }

    interface RetrofitUserDataClient {

        @GET("user")
        fun getUserData(
            @HeaderMap headers: Map<String, String>
        ): Observable<GetUserDataResponse>
    }

}
