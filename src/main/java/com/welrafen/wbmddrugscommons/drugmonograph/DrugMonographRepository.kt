/*
 * Sends monograph detail requests and reports the outcome to an IContentManagerCallback. Each
 * fetch builds timestamped headers from EnvironmentManager and a query map from the request, then
 * tracks the pending Call in containerActiveQueries. A response body is converted to a monograph
 * model, stored in DrugMonographCache and passed to onContentLoaded; a missing body or a failure
 * goes to onContentLoadingError. clearAllSubscriptions cancels every tracked call, and callbacks
 * for cancelled calls return early, so the listener hears nothing after cancellation.
 */
package com.welrafen.wbmddrugscommons.drugmonograph

import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback
import com.welrafen.wbmddrugscommons.constants.Constants
import com.welrafen.wbmddrugscommons.data.DrugMonographCache
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.DrugMonographResponse
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.environmentswitcher.EnvironmentManager

internal class DrugMonographRepository(
    private val serviceApiClient: DrugsRetrofitApiClient.DrugsClient,
    private val environmentManager: EnvironmentManager,
    val listener: IContentManagerCallback
) {
    companion object {
        private const val QUERY_LANG = "lang"
        private const val QUERY_NDC = "ndc"
        private const val DRUG = "drug"
        private const val QUERY_DRUG_ID = "drugid"
        private const val QUERY_MONO_ID = "monoid"
        private const val HEADER_CLIENT_ID = "client_id"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_ENC_DATA = "enc_data"
        private const val HEADER_TIMESTAMP = "timestamp"
        private const val HEADER_APPLICATION_JSON = "application/json"
    }

    /**
     * Calls still in flight: each is added before enqueue and removed in whichever callback fires,
     * so clearCalls only needs to cancel what remains.
     */
    private val containerActiveQueries: MutableList<Call<*>> = mutableListOf()

    fun fetchDrugMonographDetail(drugRequestObject: DrugMonograph) {
        val monographCall = serviceApiClient.fetchDrugDetail(getHeaderMap(), getQueryMap(drugRequestObject))
        // Recorded before enqueue so that a clearAllSubscriptions arriving before the response can
        // still cancel this call.
        containerActiveQueries.add(monographCall)
        monographCall.enqueue(object : Callback<DrugMonographResponse> {
            override fun onResponse(call: Call<DrugMonographResponse>, response: Response<DrugMonographResponse>) {
                removeCallFromContainer(call)
                // Removal comes first so that even a cancelled call leaves the list; after that, a
                // cancelled call reports nothing.
                if (call.isCanceled) return
                val monographResponse = response.body()
                // The elvis branch runs when body() is null, such as on an unsuccessful HTTP
                // status, and passes the HTTP status message to the listener.
                monographResponse?.let { response ->
                    val monographModel = response.toDrugMonograph()
                    DrugMonographCache.get().drugMonograph = monographModel
                    listener.onContentLoaded(monographModel)
                } ?: listener.onContentLoadingError(response.message())
            }

            override fun onFailure(call: Call<DrugMonographResponse>, t: Throwable) {
                removeCallFromContainer(call)
                if (call.isCanceled) return
                listener.onContentLoadingError(t.message)
            }

        })
    }

    private fun getHeaderMap(): Map<String, String> {
        val currentTimeStamp: Long = System.currentTimeMillis()
        // The same timestamp goes into the timestamp header, so the hash and that header always
        // describe one moment. The !! below throws if no hash is returned.
        val encData = environmentManager.getClientSecretHashForTimestamp(currentTimeStamp)
        return mapOf(
            HEADER_ACCEPT to HEADER_APPLICATION_JSON,
            HEADER_ENC_DATA to encData!!.trim(),
            HEADER_TIMESTAMP to currentTimeStamp.toString(),
            HEADER_CLIENT_ID to environmentManager.clientId
        )
    }

    private fun getQueryMap(drugRequest: DrugMonograph): HashMap<String, Any> {
        val queryMap = hashMapOf<String, Any>()
        // NDC and DRUG_DB_ID send the given id as it is; a null idType makes the code parse FDB_id
        // itself.
        when (drugRequest.idType) {
            DrugIdType.NDC -> queryMap[QUERY_NDC] = drugRequest.ndc
            DrugIdType.DRUG_DB_ID -> queryMap[QUERY_DRUG_ID] = drugRequest.FDB_id
            null -> {
                // Ids of the form "drug-<id>-<monoId>" carry both the drug id and the monograph id
                val input = drugRequest.FDB_id
                // Splits on hyphens and drops trailing empty pieces. For example, "drug-123-456"
                // gives [drug, 123, 456], so FDB_id becomes "FDB_123" and monographId becomes
                // "456". "drug-123" sets only FDB_id, and an id without a leading "drug" segment
                // is sent unchanged.
                val array = input.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (array.size > 1) {
                    val drugPrefix = array[0]
                    if (drugPrefix.equals(DRUG, ignoreCase = true)) {
                        val drugID = array[1]
                        // This rewrites the caller's request object, so a reused request keeps the
                        // prefixed id.
                        drugRequest.FDB_id = Constants.DRUG_ID_PREFIX + drugID
                        if (array.size > 2) {
                            val drugMonoId = array[2]
                            drugRequest.monographId = drugMonoId
                        }
                    }
                }
                queryMap[QUERY_DRUG_ID] = drugRequest.FDB_id
            }
            else -> {}
        }
        val monoID = drugRequest.monographId
        // monoid is added only when monographId contains more than spaces and control characters;
        // the untrimmed value is what gets sent.
        if (monoID.isNotEmpty()) {
            val monoIDValue = drugRequest.monographId.trim { it <= ' ' }
            if (monoIDValue.isNotEmpty()) queryMap[QUERY_MONO_ID] = drugRequest.monographId
        }
        // Always present, taken from the global locale when the request is built.
        queryMap[QUERY_LANG] = Constants.LANGUAGE_LOCALE
        return queryMap
    }

    /**
     * Method to use to unsubscribe from subscriptions
     */
    fun clearAllSubscriptions() {
        clearCalls()
    }

    /* Manage active queries.*/
    private fun clearCalls() {
        // Cancelling makes any pending callback see isCanceled and return without notifying the
        // listener; the list is then emptied.
        for (call in containerActiveQueries) {
            call.cancel()
        }
        containerActiveQueries.clear()
    }

    /**
     * Does nothing if the call is already absent, as happens after clearCalls has emptied the
     * list.
     */
    private fun removeCallFromContainer(searchDrugs: Call<*>) {
        containerActiveQueries.remove(searchDrugs)
    }
}
