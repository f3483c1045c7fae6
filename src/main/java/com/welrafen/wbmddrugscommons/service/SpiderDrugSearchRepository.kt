/*
 * Runs the drug type-ahead search. Each search builds signed headers and a query, cancels any call
 * still in flight, and enqueues the new call asynchronously. A successful response is parsed with
 * Gson into result docs and mapped to Drug objects for the listener, while failures reach
 * onSearchDrugError. containerActiveQueries tracks the pending call so that a new search or
 * clearAllSubscriptions can cancel it, and each call removes itself when it finishes.
 */
package com.welrafen.wbmddrugscommons.service

import com.google.gson.Gson
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener
import com.welrafen.wbmddrugscommons.model.Drug
import com.welrafen.wbmddrugscommons.model.response.SpiderDrugsSearchResponse
import com.welrafen.wbmddrugscommons.model.response.SpiderSearchResultDoc

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.environmentswitcher.EnvironmentManager

class SpiderDrugSearchRepository(
    private val serviceApiClient: DrugsSearchApiClient.DrugSearchSpiderClient,
    private val environmentManager: EnvironmentManager,
    val listener: ISpiderDrugSearchListener
) : ISpiderSearchDrugsRepository {

    /**
     * Holds at most one call, since each search clears the list before adding its own.
     */
    val containerActiveQueries = mutableListOf<Call<ResponseBody>>()
    var searchTerm = ""
    /**
     * Sent as the count query parameter.
     */
    var pageCount = 40

    override fun searchDrugs(searchTerm: String) {
        this.searchTerm = searchTerm

        val headers = getHeaderMap()
        val queryMap = createQueryMap(searchTerm)

        val call = serviceApiClient.searchDrugs(headers, queryMap)

        // Cancels the previous search first, so only the latest term can deliver results.
        addNewCallToContainer(call)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Cancelled calls also end in onFailure. Skipping them keeps a superseded or
                // cleared search from reporting an error.
                if (!call.isCanceled) {
                    listener.onSearchDrugError(t)
                }
                removeCallFromContainer(call)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                if (response.isSuccessful) {
                    // A body that fails to parse yields null, which convertToDrugs turns into an
                    // empty list, so the listener still gets a success with no drugs.
                    val searchResult = processResponse(response)
                    listener.onSearchDrugsSuccess(convertToDrugs(searchResult))
                } else {
                    val errorMessage = response.body()?.string() ?: ""
                    listener.onSearchDrugError(Throwable(errorMessage))
                }

                removeCallFromContainer(call)
            }
        })
    }

    override fun clearAllSubscriptions() {
        clearCalls()
    }


    fun processResponse(
        response: Response<ResponseBody>): List<SpiderSearchResultDoc>? {

        // string() consumes the body, so it is read only once, here. An empty string makes Gson
        // return null, and the field access then throws inside the try.
        val json = response.body()?.string() ?: ""
        var searchResult: List<SpiderSearchResultDoc>? = null

        try {
            val result = Gson().fromJson(json, SpiderDrugsSearchResponse::class.java)

            searchResult = result.data.spiderSearchResultDocs.docs
        } catch (ignored: Exception) { }

        return searchResult
    }

    /**
     * For example, searchTerm "asp" produces q=asp, type=AZFDBDRUGS, cache_2=true and count=40.
     */
    fun createQueryMap(searchTerm: String): HashMap<String, Any> {
        return hashMapOf(
            "q" to searchTerm,
            "type" to "AZFDBDRUGS",
            "cache_2" to true,
            "count" to pageCount
        )
    }

    private fun getHeaderMap(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()

        // One timestamp reading feeds both the enc_data hash and the timestamp header, so the two
        // always match.
        val timeStamp = System.currentTimeMillis()
        val encData = environmentManager.getClientSecretHashForTimestamp(timeStamp)

        headerMap["Accept"] = "application/json"
        headerMap["enc_data"] = encData.trim { it <= ' ' }
        headerMap["timestamp"] = String.format("%s", timeStamp)
        headerMap["client_id"] = environmentManager.clientId

        return headerMap
    }

    private fun addNewCallToContainer(call: Call<ResponseBody>) {
        clearCalls()
        containerActiveQueries.add(call)
    }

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
        val drugs = mutableListOf<Drug>()

        list?.let {
            for (spiderDrug in list) {
                // Positional destructuring takes components 1, 3, 4, 5 and 6 of the doc and skips
                // the second. Reordering the doc's properties would silently remap these fields.
                val (id, _, isTop, monoId, drugName, urlS) = spiderDrug

                val drug = Drug()
                drug.drugName = drugName
                drug.id = id
                drug.setIsTop(isTop)
                drug.monoId = monoId
                drug.setUrl(urlS)

                drugs.add(drug)
            }
        }

        return drugs
    }
}
