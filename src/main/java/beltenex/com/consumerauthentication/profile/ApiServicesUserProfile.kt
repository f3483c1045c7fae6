/*
 * Builds a Retrofit client that posts form-encoded profile fields to the updateuser path under the
 * profile-update base URL and parses the JSON reply with Gson. Callers choose which fields to send
 * through the field map, and the companion holds the header name, the field keys and the field
 * values used with this endpoint.
 */
package beltenex.com.consumerauthentication.profile

import android.content.Context

import java.util.HashMap

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import beltenex.com.consumerauthentication.models.UpdateProfileResponse
import beltenex.com.environmentswitcher.EnvironmentManager

class ApiServicesUserProfile {

    fun getRetrofitClient(context: Context): RetrofitUserProfileClient {
        val profileUserUrl = EnvironmentManager.getInstance(context).getProfileUserUpdateBaseUrl()
        val retrofitInstance = createRetrofitInstance(profileUserUrl!!)
        return retrofitInstance.create(RetrofitUserProfileClient::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val builder = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
        return builder.build()
    }


    interface RetrofitUserProfileClient {

        @FormUrlEncoded
        @POST("updateuser")
        fun updateUserFields(
            @HeaderMap headers: Map<String, String>,
            @FieldMap map: Map<String, @JvmSuppressWildcards Any>
        ):
                Call<UpdateProfileResponse>
    }

    companion object {
        const val VALUE_BEARER = "Bearer"
        const val VALUE_FEMALE = "Female"
        const val VALUE_MALE = "Male"
        const val KEY_DOB = "dtob"
        const val KEY_GENDER = "gender"
        const val KEY_HEADER_AUTH = "Authorization"
    }
}
