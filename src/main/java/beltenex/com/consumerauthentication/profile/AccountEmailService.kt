package beltenex.com.consumerauthentication.profile

import android.content.Context

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import okhttp3.OkHttpClient

import beltenex.com.consumerauthentication.models.AccountUpdateEmailResponse
import beltenex.com.consumerauthentication.models.ResendEmailBody
import beltenex.com.consumerauthentication.models.UpdateEmailRequestBody
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * Service for Account UpdateEmailAddress calls
 */
object AccountEmailService {

	/**
	 * Creates and instance of the UpdateEmailAddress service Interface that retrofit uses
	 * to make the call to EmailVerification
	 */
	fun getRetrofitClient(context: Context): RetrofitEmailClient {
		val environmentManager = EnvironmentManager.getInstance(context)
		val emailUpdateUrl = environmentManager.getEmailUpdateUrl()
		// Retrofit rejects a base URL that does not end with a slash, and relative paths below
		// resolve against it.
		val retrofit = createRetrofitInstance(emailUpdateUrl)
		return retrofit.create(RetrofitEmailClient::class.java)
	}

	/**
	 * Builds the request headers: accept type, the client secret hash for the
	 * current timestamp, the timestamp itself and the client id
	 */
	fun getHeaderMap(context: Context): HashMap<String, String> {
		val envManager = EnvironmentManager.getInstance(context)
		// The same timestamp feeds the hash and the timestamp header, so both always describe one
		// instant.
		val timestamp = System.currentTimeMillis()
		val encrypted = envManager.getClientSecretHashForTimestamp(timestamp)
		val headers = HashMap<String, String>()
		headers["Accept"] = "application/json"
		// Strips leading and trailing spaces and control characters, anything at or below ' ',
		// from the hash.
		headers["enc_data"] =  encrypted.trim { it <= ' ' }
		// Sent as epoch milliseconds in plain decimal.
		headers["timestamp"] = String.format("%s", timestamp)
		headers["client_id"] = envManager.clientId
		return headers
	}

	/**
	 * Creates an instance of Retrofit
	 * @param baseURL The base URL for EmailVerification
	 */
	private fun createRetrofitInstance(baseURL: String): Retrofit {
		// A new client and Retrofit instance are built on every call; nothing is cached.
		val builder = OkHttpClient.Builder()
		val retrofit = Retrofit.Builder()
			.baseUrl(baseURL)
			.addConverterFactory(GsonConverterFactory.create())
			.client(builder.build())
			.build()
		return retrofit
	}

	/**
	 * Interface used by retrofit to make calls to EmailVerification service
	 */
	interface RetrofitEmailClient {
		@POST("UpdateEmailAddress")
		fun updateAccountEmailAddress(@HeaderMap headers:HashMap<String,String>,
									  @Body updateEmailBody: UpdateEmailRequestBody
		): Call<AccountUpdateEmailResponse>

		@POST ("SendVerificationEmail")
		fun resendConfirmEmail(@HeaderMap headers:HashMap<String,String>,
							   @Body body: ResendEmailBody
		): Call<AccountUpdateEmailResponse>
	}
}
