/*
 * Sends a drug search request and turns its JSON reply into Drug objects for a listener.
 * searchDrugs builds headers and query parameters, cancels any call still held in
 * containerActiveQueries, stores the new call there and enqueues it. The callbacks parse or report
 * the result, then drop the call from the list. An older search still in flight is cancelled when
 * a newer one starts or clearAllSubscriptions runs.
 */
package com.welrafen.wbmddrugscommons.drugsearch

import com.google.gson.Gson
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener
import com.welrafen.wbmddrugscommons.model.Drug
import com.welrafen.wbmddrugscommons.model.response.SpiderDrugsSearchResponse
import com.welrafen.wbmddrugscommons.model.response.SpiderSearchResultDoc
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

class SpiderDrugSearchRepository(
    private val serviceApiClient: DrugsRetrofitApiClient.DrugsClient,
    private val environmentManager: EnvironmentManager,
    val listener: ISpiderDrugSearchListener
) : ISpiderSearchDrugsRepository {

    /**
     * Calls started here and not yet finished; it holds at most one entry, since
     * addNewCallToContainer clears it before adding.
     */
    val containerActiveQueries: MutableList<Call<ResponseBody>> = ArrayList()
    var searchTerm: String = ""
    var pageCount: Int = 40

    override fun searchDrugs(searchTerm: String) {
        this.searchTerm = searchTerm
        val headerMap = getHeaderMap()
        val queryMap = createQueryMap(searchTerm)
        val call: Call<ResponseBody> = serviceApiClient.searchDrugs(headerMap, queryMap)
        // Cancels the previous pending search, if any, before this one is registered and enqueued.
        addNewCallToContainer(call)

        call.enqueue(object : Callback<ResponseBody> {

            // Cancelled calls also end here; they are not reported as errors.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!call.isCanceled) {
                    listener.onSearchDrugError(t)
                }
                removeCallFromContainer(call)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // A body that cannot be parsed gives null, which convertToDrugs turns into an
                    // empty list, so the listener sees success with no drugs rather than an error.
                    val searchResultDocs = processResponse(response)
                    val drugs = convertToDrugs(searchResultDocs)

                    listener.onSearchDrugsSuccess(
                        drugs
                    )
                } else {
                    // Non-2xx replies report the error body text as the Throwable message, or an
                    // empty message when there is no error body.
                    listener.onSearchDrugError(Throwable(response.errorBody()?.string() ?: ""))
                }
                removeCallFromContainer(call)
            }
        })
    }

    override fun clearAllSubscriptions() {
        clearCalls()
    }

    fun processResponse(response: Response<ResponseBody>): List<SpiderSearchResultDoc>? {
        val responseString = response.body()?.string() ?: ""
        val gson = Gson()
        var spiderSearchResultDocs: List<SpiderSearchResultDoc>? = null

        try {
            val spiderDrugsSearchResponse =
                gson.fromJson(responseString, SpiderDrugsSearchResponse::class.java)
            spiderSearchResultDocs =
                spiderDrugsSearchResponse.data.spiderSearchResultDocs.docs
        } catch (e: Exception) {
            // Unparseable responses yield null
        }

        return spiderSearchResultDocs
    }

    /**
     * For example, searchTerm "aspirin" with pageCount 40 yields q=aspirin, the fixed type,
     * cache_2=true and count=40; values are typed Any so the string, boolean and int share one
     * map.
     */
    fun createQueryMap(searchTerm: String): HashMap<String, Any> {
        val queryMap: HashMap<String, Any> = HashMap<String, Any>()
        queryMap["q"] = searchTerm
        queryMap["type"] = "AZFDBDRUGS"
        queryMap["cache_2"] = true
        queryMap["count"] = pageCount
        return queryMap
    }

    private fun getHeaderMap(): HashMap<String, String> {
        // The same millisecond value feeds both the hash and the timestamp header, so the two
        // always agree for one request.
        val currentTimeMillis = System.currentTimeMillis()
        val clientSecretHashForTimestamp =
            environmentManager.getClientSecretHashForTimestamp(currentTimeMillis)

        val headerMap: HashMap<String, String> = HashMap()
        headerMap["Accept"] = "application/json"
        headerMap["enc_data"] =
            clientSecretHashForTimestamp!!.trim { it <= ' ' }

        headerMap["timestamp"] = String.format("%s", currentTimeMillis)
        headerMap["client_id"] = environmentManager.getClientId()
        return headerMap
    }

    private fun addNewCallToContainer(call: Call<ResponseBody>) {
        clearCalls()
        containerActiveQueries.add(call)
    }

    /**
     * Each cancelled call still gets onFailure with isCanceled true, where removeCallFromContainer
     * finds nothing because the list is already cleared.
     */
    private fun clearCalls() {
        for (call in containerActiveQueries) {
            call.cancel()
        }
        containerActiveQueries.clear()
    }

    private fun removeCallFromContainer(call: Call<ResponseBody>) {
        containerActiveQueries.remove(call)
    }

    private fun convertToDrugs(list: List<SpiderSearchResultDoc>?): List<Drug> {
        val listDrugs: MutableList<Drug> = ArrayList()
        list?.let { docs ->
            for ((id, _, top, monoid, drugName, url) in docs) {
                val drug = Drug()
                drug.drugName = drugName
                drug.id = id
                drug.setIsTop(top)
                drug.monoId = monoid
                drug.setUrl(url)
                listDrugs.add(drug)
            }
        }

        return listDrugs
    }


}
