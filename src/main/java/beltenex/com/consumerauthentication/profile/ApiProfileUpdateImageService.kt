/*
 * Provides an RxJava Retrofit client that posts a profile-photo update as a Gson-encoded JSON body
 * to the updatephoto path under the getRegApiSecureBaseUrl base, the same base the password client
 * uses. Callers pass the header map and receive an Observable of the response, and a new
 * OkHttpClient and Retrofit are built on every getRetrofitClient call.
 */
package beltenex.com.consumerauthentication.profile

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoRequest
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoResponse
import beltenex.com.environmentswitcher.EnvironmentManager

object ApiProfileUpdateImageService {

    fun getRetrofitClient(environmentManager: EnvironmentManager): ApiProfileUpdateImageClient {
        val url = environmentManager.getRegApiSecureBaseUrl()
        // The !! throws NullPointerException if that base URL is unset.
        val retrofitInstance = createRetrofitInstance(url!!)
        return retrofitInstance.create(ApiProfileUpdateImageClient::class.java)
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

    interface ApiProfileUpdateImageClient {

        @POST("updatephoto")
        fun updateProfilePhoto(
            @HeaderMap headerMap: HashMap<String, String>,
            @Body body: ProfileUpdatePhotoRequest?
        ): Observable<ProfileUpdatePhotoResponse>
    }

}
