/*
 * Caches one Retrofit with Gson and RxJava2 support, and rebuilds it only when asked for a
 * different base URL.
 */
package beltenex.com.papixinteractionmodule.ems

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the push service (EMS), one per base URL. Null when the base URL is missing or not
 * a valid http(s) URL.
 */
object EMSMedReminderRetrofitClient {
    private var retrofit: Retrofit? = null

    fun getClient(baseUrl: String?): Retrofit? {
        if (baseUrl.isNullOrEmpty()) return null
        // Compares against the URL Retrofit keeps, so switching back and forth between two base
        // URLs rebuilds the client every time.
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            retrofit = try {
                Retrofit.Builder().baseUrl(baseUrl)
                    .client(OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        return retrofit
    }
}
