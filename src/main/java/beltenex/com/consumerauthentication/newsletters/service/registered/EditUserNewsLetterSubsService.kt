/*
 * Builds a Retrofit client for the newsletter subscription endpoints and declares three POST calls
 * that read, remove and update a user's subscriptions. Every read of client builds a new
 * OkHttpClient and Retrofit instance from baseURL, so a caller that wants to reuse one must keep
 * the reference.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

class EditUserNewsLetterSubsService(val baseURL: String) {

    val client: RetrofitNewsLetterEditUserClient
        get() = createRetrofitInstance(baseURL)
            .create(RetrofitNewsLetterEditUserClient::class.java)


    /**
     * Retrofit rejects a base URL without a trailing slash, and the lenient Gson accepts loosely
     * formed JSON in responses.
     */
    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
        return Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
    }

    /**
     * The first two calls return raw JsonElement bodies for the caller to parse, and the third is
     * converted to UpdateSubscribeNewsletterResponse. The caller supplies the headers on each
     * call.
     */
    interface RetrofitNewsLetterEditUserClient {
        @POST("GetUserSubscriptions")
        fun getUserSubscriptions(
            @HeaderMap headers: Map<String, String>,
            @Body body: GetUserNewsLetterSubsRequest
        ): Call<JsonElement>

        @POST("Unsubscribe")
        fun removeUserSubscription(
            @HeaderMap headers: Map<String, String>,
            @Body body: UpdateUserSubscribtionRequest
        ): Call<JsonElement>

        @POST("subscribe2")
        fun updateNewsLetterSubscription(
            @HeaderMap headers: Map<String, String>,
            @Body body: NewsLetterSubscriptionRequest
        ): Call<UpdateSubscribeNewsletterResponse>
    }
}
