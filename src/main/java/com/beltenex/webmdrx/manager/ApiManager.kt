/*
 * Gives the Rx module its Retrofit clients. Each provide call looks up a base link in
 * EnvironmentManager and builds a fresh Retrofit on it, and all of them share one OkHttpClient and
 * Gson conversion. Callers then pass getRequestHeaders as the header map of the service methods
 * and, for pricing, getQueryMapForPricingApi as the query map. A null link gives a null service
 * rather than an exception.
 */
package com.beltenex.webmdrx.manager

import android.content.Context
import android.location.Location
import beltenex.com.environmentswitcher.EnvironmentManager
import com.beltenex.webmdrx.services.RetrofitRxApiServices
import com.beltenex.webmdrx.services.RetrofitRxSubscribeApiServices
import com.beltenex.webmdrx.viewmodels.PricingActivityViewModel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Rx module's Retrofit services on the links of the chosen environment, and the signed
 * headers and pricing query they are called with.
 */
class ApiManager {

    /** The Rx API, on the Rx base link unless another base is given. */
    fun provideRetrofitService(
        context: Context,
        baseUrl: String? = EnvironmentManager.getInstance(context).getRequestLink(RX_BASE_LINK)
    ): RetrofitRxApiServices? {
        // The default link is read when the method is called, so a service made after an
        // environment switch uses the new link.
        return baseUrl?.let { retrofit(it).create(RetrofitRxApiServices::class.java) }
    }

    /** The Rx newsletter subscription, on the newsletter subscribe link. */
    fun provideRetrofitServiceRXSubscribe(context: Context): RetrofitRxSubscribeApiServices? {
        return EnvironmentManager.getInstance(context).newNewsletterSubscribeBaseUrl
            ?.let { retrofit(it).create(RetrofitRxSubscribeApiServices::class.java) }
    }

    /** enc_data, timestamp and client_id of the main client. */
    fun getRequestHeaders(context: Context): HashMap<String, String> {
        // Copies the environment's headers, so callers can add to the returned map without
        // changing EnvironmentManager's own.
        return HashMap(EnvironmentManager.getInstance(context).authHeaders)
    }

    /** The point and radius prices are searched in, with the pharmacies of a chain rolled up. */
    fun getQueryMapForPricingApi(location: Location?): HashMap<String, Any> {
        val queryMap = HashMap<String, Any>()
        // With no location only radius and rollup are sent, e.g. null gives just RADIUS to
        // RADIUS_50 and ROLLUP to ROLLUP_VALUE.
        location?.let {
            queryMap[PricingActivityViewModel.LAT] = it.latitude
            queryMap[PricingActivityViewModel.LNG] = it.longitude
        }
        queryMap[PricingActivityViewModel.RADIUS] = PricingActivityViewModel.RADIUS_50
        queryMap[PricingActivityViewModel.ROLLUP] = PricingActivityViewModel.ROLLUP_VALUE
        return queryMap
    }

    /**
     * Retrofit requires the base link to end in '/', since the service paths are relative to it.
     */
    private fun retrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        private const val RX_BASE_LINK = "rxBaseUrl"
        private val client = OkHttpClient()

        @JvmField
        val instance: ApiManager? = ApiManager()

        @JvmStatic
        fun getInstance(): ApiManager? = instance
    }
}
