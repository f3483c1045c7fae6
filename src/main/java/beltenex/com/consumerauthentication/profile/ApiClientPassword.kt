package beltenex.com.consumerauthentication.profile

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import okhttp3.OkHttpClient

import beltenex.com.consumerauthentication.models.password.UpdatePasswordRequest
import beltenex.com.consumerauthentication.models.password.UpdatePasswordResponse
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Service for account password update calls
 */
class ApiClientPassword {

    private lateinit var environmentManager: EnvironmentManager

    /**
     * Creates an instance of the password service Interface
     * that retrofit uses
     * to make the call to the secure registration API
     */
    fun getRetrofitClient(environmentManager: EnvironmentManager): RetrofitApiPasswordClient {
        // Kept so getHeaderMap later builds auth headers from this same environment.
        this.environmentManager = environmentManager
        val emailUpdateUrl = environmentManager.getRegApiSecureBaseUrl()
        val retrofit = createRetrofitInstance(emailUpdateUrl)
        return retrofit.create(RetrofitApiPasswordClient::class.java)
    }

    /**
     * Creates an instance of Retrofit
     * @param baseURL The base URL for the secure registration API
     */
    private fun createRetrofitInstance(baseURL: String): Retrofit {
        // Each call builds a fresh OkHttpClient with default settings.
        val builder = OkHttpClient.Builder()
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
    }

    /**
     * Interface used by retrofit to make calls to the password update service
     */
    interface RetrofitApiPasswordClient {
        @POST("updatepassword")
        fun updateUserPassword(
            @HeaderMap headers: Map<String, String>,
            @Body body: UpdatePasswordRequest
        ): Call<UpdatePasswordResponse>

    }

    /**
     * Reads the manager stored by getRetrofitClient; calling this first throws
     * UninitializedPropertyAccessException.
     */
    fun getHeaderMap(): Map<String, String> {
        return environmentManager.getAuthHeaders()
    }
}
