/*
 * Creates a Retrofit client for the updatepassword POST, using the base URL from
 * getRegApiSecureBaseUrl on the EnvironmentManager passed in, with Gson converting the JSON body
 * and reply. Each getRetrofitClient call stores the given manager in the instance and builds a new
 * OkHttpClient and Retrofit, so clients are not shared between calls.
 */
package beltenex.com.consumerauthentication.profile

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import beltenex.com.consumerauthentication.models.password.UpdatePasswordRequest
import beltenex.com.consumerauthentication.models.password.UpdatePasswordResponse
import beltenex.com.environmentswitcher.EnvironmentManager

class ApiClientPasswordUpdate {

    private var environmentManager: EnvironmentManager? = null

    fun getRetrofitClient(environmentManager: EnvironmentManager): RetrofitApiPasswordClient {
        this.environmentManager = environmentManager
        val url = environmentManager.getRegApiSecureBaseUrl()
        // The !! throws NullPointerException if that base URL is unset.
        val retrofitInstance = createRetrofitInstance(url!!)
        return retrofitInstance.create(RetrofitApiPasswordClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val builder = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
        return builder.build()
    }

    interface RetrofitApiPasswordClient {

        /**
         * Headers come entirely from the caller; this interface adds none of its own.
         */
        @POST("updatepassword")
        fun updateUserPassword(
            @HeaderMap headers: Map<String?, String?>?,
            @Body body: UpdatePasswordRequest?
        ): Call<UpdatePasswordResponse?>?
    }

}
