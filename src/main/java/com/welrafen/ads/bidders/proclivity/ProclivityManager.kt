/*
 * Builds the JSON request for proclivity data and exposes the network call as a flow of request
 * states. The API client is created from the URL in the settings. fetchProclivityData wraps the
 * request body in an ApiRequestExecutor whose fetchFromRemote performs the POST, and the returned
 * flow comes from that executor's asFlow. getProclivityMap separately picks the first entry
 * matching one of the given ad sizes and removes it from the list.
 */
package com.welrafen.ads.bidders.proclivity

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.bidders.apihandler.ApiRequestExecutor
import com.welrafen.ads.bidders.apihandler.ApiRequestStatus
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

class ProclivityManager() {

    private var mEnvironment: ProclivityEnvironment = ProclivityEnvironment.PROD
    private var debugSettings: ProclivitySettings? = null

    /**
     * Set only by the settings constructor, and only when getUrl returns a value; otherwise it
     * stays null.
     */
    internal var apiService: ProclivityApi? = null

    constructor(environment: ProclivityEnvironment) : this() {
        this.mEnvironment = environment
    }

    constructor(proclivitySettings: ProclivitySettings) : this() {
        this.debugSettings = proclivitySettings
        apiService = this.getUrl()?.let { ProclivityApi.create(it) }
    }

    fun fetchProclivityData(dataMap: Map<String, String?>): Flow<ApiRequestStatus<String>> {
        return object : ApiRequestExecutor<String>() {

            /**
             * The body is built once, when fetchProclivityData creates the executor, not on each
             * fetch.
             */
            val jsonData: JSONObject = ProclivityConverter.mapToJsonBodyRequest(dataMap)
            val proclivityRequestBody: RequestBody =
                jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            override suspend fun fetchFromRemote(): Response<String> {
                // With no apiService, the !! throws NullPointerException inside the executor.
                return apiService?.performBidding(proclivityRequestBody)!!
            }
        }.asFlow()
    }

    /**
     * The URL comes only from the settings (their service URL, else their environment's);
     * mEnvironment is not consulted. The result is null without settings.
     */
    fun getUrl(): String? {
        return debugSettings?.serviceUrl ?: debugSettings?.serviceEnvironment?.env
    }

    fun getProclivityMap(
        proclivityData: MutableList<ProclivityDataModel>?,
        adSizes: Array<AdSize>?
    ): Map<String, String> {
        val proclivityRequestParameters = HashMap<String, String>()
        // An empty map comes back when either input is null or empty.
        if (proclivityData.isNullOrEmpty() || adSizes.isNullOrEmpty()) return proclivityRequestParameters
        // The caller's list is changed here. For example, entries [320x50, 300x250] with sizes
        // [300x250] return the 300x250 map and leave [320x50].
        for (data in proclivityData) {
            val sizeInData = AdSize(data.width, data.height)
            if (adSizes.any { sizeInData.height == it.height && sizeInData.width == it.width }) {
                proclivityRequestParameters.putAll(data.getProclivityMap())
                proclivityData.remove(data)
                // The break ends iteration right after the removal, so the loop never advances
                // over the changed list, which would throw ConcurrentModificationException.
                break
            }
        }
        return proclivityRequestParameters
    }
}
