/*
 * Builds Retrofit clients for two JSON POST endpoints, UpdateEmailAddress and
 * SendVerificationEmail, against the emailUpdateUrl that EnvironmentManager returns for the given
 * context. Callers get a client from getRetrofitClient and pair each request with a fresh map from
 * getHeaderMap, which stamps the current time and the enc_data value derived from that same time.
 * Each getRetrofitClient call creates a new OkHttpClient and Retrofit instance, and nothing is
 * cached between calls.
 */
package beltenex.com.consumerauthentication.profile

import android.content.Context

import java.util.HashMap

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import beltenex.com.consumerauthentication.models.AccountUpdateEmailResponse
import beltenex.com.consumerauthentication.models.ResendEmailBody
import beltenex.com.consumerauthentication.models.UpdateEmailRequestBody
import beltenex.com.environmentswitcher.EnvironmentManager

object ApiAccountUpdateEmailService {

    fun getRetrofitClient(context: Context): RetrofitEmailClient {
        val url = EnvironmentManager.getInstance(context).emailUpdateUrl
        // The !! throws NullPointerException when no email-update URL is configured, and Retrofit
        // rejects a base URL that does not end in a slash.
        val retrofitInstance = createRetrofitInstance(url!!)
        return retrofitInstance.create(RetrofitEmailClient::class.java)
    }

    fun getHeaderMap(context: Context): HashMap<String, String> {
        val environmentManager = EnvironmentManager.getInstance(context)
        // One reading of the clock feeds both enc_data and the timestamp header, so within one map
        // they describe the same instant; for example, now = 1234 gives the timestamp header
        // "1234".
        val now = System.currentTimeMillis()
        val enc_data = environmentManager.getClientSecretHashForTimestamp(now)
        val headers: HashMap<String, String> = HashMap()
        headers["Accept"] = "application/json"
        // trim removes leading and trailing characters at or below a space, so "ab\n" becomes
        // "ab"; the !! throws if no value comes back for the timestamp.
        headers["enc_data"] = enc_data!!.trim { it <= ' ' }
        headers["timestamp"] = String.format("%s", now)
        headers["client_id"] = environmentManager.clientId
        return headers
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val builder = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
        return builder.build()
    }

    interface RetrofitEmailClient {

        @POST("UpdateEmailAddress")
        fun updateAccountEmailAddress(
            @HeaderMap headers: HashMap<String?, String?>?,
            @Body updateEmailBody: UpdateEmailRequestBody?
        ):
                Call<AccountUpdateEmailResponse?>?

        @POST("SendVerificationEmail")
        fun resendConfirmEmail(
            @HeaderMap headers: HashMap<String?, String?>?,
            @Body body: ResendEmailBody?
        ):Call<AccountUpdateEmailResponse?>?

    }
}
