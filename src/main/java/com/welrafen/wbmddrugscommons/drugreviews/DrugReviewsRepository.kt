/*
 * Sends drug review requests over Retrofit and reports each outcome to an ICallbackEvent listener:
 * onCompleted gets the parsed body, and onError gets an Exception built from the error body or the
 * failure message. Every request first takes fresh headers from getHeaderMap, which signs the
 * current timestamp through the EnvironmentManager. Only the review-list request is tracked in
 * containerActiveQueries: starting one cancels the previous one, a finished one removes itself,
 * and clearAllSubscriptions cancels whatever remains. The other requests are not tracked and
 * cannot be cancelled from here.
 */
package com.welrafen.wbmddrugscommons.drugreviews

import com.google.gson.Gson
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugNewReviewsOptionsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugRedirectResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.DrugReviewsResponse
import com.welrafen.wbmddrugscommons.model.drugreviews.SaveRatingRequest
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

class DrugReviewsRepository (
    private val serviceApiClient: DrugsRetrofitApiClient.DrugsClient,
    private val environmentManager: EnvironmentManager
    ) {

    /**
     * Holds at most one call, because addNewCallToContainer clears the list before adding.
     */
    private val containerActiveQueries = ArrayList<Call<ResponseBody>>()

    /**
     * The response arrives as a raw ResponseBody and is parsed here with Gson into
     * DrugReviewsResponse. The call is registered before enqueue, so a later request or
     * clearAllSubscriptions can cancel it.
     */
    fun fetchDrugReviewsDetails(
        drugId: String,
        drugRedirectedIds: String,
        sortVal: Int,
        pageCount: Int = 1,
        listener: ICallbackEvent<DrugReviewsResponse, Exception>
    ) {
        val headerMap = getHeaderMap()

        val queryMap = getQueryMap(drugId, drugRedirectedIds, sortVal, pageCount)

        val call = serviceApiClient.fetchDrugReviews(headerMap, queryMap)
        // Registering cancels any earlier review-list call first, so when the sort or page changes
        // quickly only the newest request stays live.
        addNewCallToContainer(call)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // string() consumes the body and can be read only once. A body that is null,
                    // parses to null or cannot be parsed by fromJson is reported through onError.
                    val rawVal = response.body()?.string()
                    val responseBody = if (rawVal != null) {
                        try {
                            Gson().fromJson(
                                rawVal,
                                DrugReviewsResponse::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                    } else null

                    if (responseBody != null) {
                        listener.onCompleted(responseBody)
                    } else {
                        listener.onError(Exception("Empty or unreadable drug reviews response"))
                    }

                } else {
                    // A non-2xx status becomes an Exception whose message is the error body text,
                    // or null when there is no error body.
                    listener.onError(Exception(response.errorBody()?.string()))
                }

                // Runs after both branches, so a completed call leaves the container.
                removeCallFromContainer(call)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Retrofit also calls onFailure for a cancelled call, so a call cancelled by a
                // newer request or by clearAllSubscriptions still ends with onError.
                listener.onError(Exception(t.message))
                removeCallFromContainer(call)
            }
        })
    }

    /**
     * Builds the write-review options query. Example: drugId "123" with empty drugRedirectedIds
     * sends drugid=123 and redirecteddrugid=123, plus count=150 and writereview=true.
     */
    private fun getReviewOptionsQueries(
        drugId: String,
        drugRedirectedIds: String
    ): HashMap<String, Any> {

        var redirectedDrugId = drugRedirectedIds
        if (redirectedDrugId.isEmpty()) {
            redirectedDrugId = drugId
        }

        val queryMap: HashMap<String, Any> = HashMap()
        queryMap[COUNT] = COUNT_DEFAULT_VALUE
        queryMap[QUERY_WRITE_REVIEW] = true
        queryMap["drugid"] = drugId
        queryMap["redirecteddrugid"] = redirectedDrugId

        return queryMap
    }

    /**
     * The call is typed, so Retrofit's converter returns DrugRedirectResponse directly. It is not
     * tracked, and a successful response with a null body is still reported through onError.
     */
    fun fetchDrugRedirectedIds(
        drugId: String,
        listener: ICallbackEvent<DrugRedirectResponse, Exception>
    ) {
        val headerMap = getHeaderMap()
        val call = serviceApiClient.fetchDrugRedirectIds(headerMap, drugId)
        call.enqueue(
            object : Callback<DrugRedirectResponse> {
                override fun onResponse(
                    call: Call<DrugRedirectResponse>,
                    response: Response<DrugRedirectResponse>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            listener.onCompleted(responseBody)
                        } else {
                            listener.onError(Exception(response.errorBody()?.string()))
                        }
                    } else {
                        listener.onError(Exception(response.errorBody()?.string()))
                    }
                }

                override fun onFailure(call: Call<DrugRedirectResponse>, t: Throwable) {
                    listener.onError(Exception(t.message))
                }
            })
    }

    /**
     * Sends writereview=true through getReviewOptionsQueries. As with fetchDrugRedirectedIds, a
     * null body on success goes to onError, and the call is not tracked.
     */
    fun fetchNewReviewData(
        drugId: String,
        drugRedirectedIds: String,
        listener: ICallbackEvent<DrugNewReviewsOptionsResponse, Exception>
    ) {
        val headerMap = getHeaderMap()
        serviceApiClient.fetchDrugNewReviewData(
            headerMap,
            getReviewOptionsQueries(drugId, drugRedirectedIds)
        )
            .enqueue(object : Callback<DrugNewReviewsOptionsResponse> {
                override fun onResponse(
                    call: Call<DrugNewReviewsOptionsResponse>,
                    response: Response<DrugNewReviewsOptionsResponse>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            listener.onCompleted(
                                responseBody
                            )
                        } else {
                            listener.onError(Exception(response.errorBody()?.string()))
                        }
                    } else {
                        listener.onError(Exception(response.errorBody()?.string()))
                    }
                }

                override fun onFailure(call: Call<DrugNewReviewsOptionsResponse>, t: Throwable) {
                    listener.onError(Exception(t.message))
                }

            })
    }

    /**
     * Sends the rating through the client the manager built for the save-rating URL; on any 2xx
     * status, response.body() is handed to onCompleted as it is.
     */
    fun saveDrugRating(
        requestBody: SaveRatingRequest, listener: ICallbackEvent<ResponseBody, Exception>
    ) {
        val headerMap = getHeaderMap()

        serviceApiClient.fetchDrugNewReviewData(headerMap, requestBody)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()

                        listener.onCompleted(
                            responseBody
                        )
                    } else {
                        listener.onError(Exception(response.errorBody()?.string()))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener.onError(Exception(t.message))
                }

            })
    }

    /**
     * Headers are rebuilt for every request because enc_data depends on the current time: the hash
     * is computed for the same millisecond value sent as timestamp. The hash must be non-null,
     * otherwise !! throws before any request is made.
     */
    private fun getHeaderMap(): HashMap<String, String> {
        val timestampMillis = System.currentTimeMillis()
        val clientSecretHash = environmentManager.getClientSecretHashForTimestamp(timestampMillis)
        // Strip surrounding whitespace and control characters from the hash
        val encData = clientSecretHash!!.trim { it <= ' ' }
        // %s on a Long gives its plain decimal digits, so 5000 is sent as "5000".
        val timestamp = String.format("%s", timestampMillis)

        val headerMap = HashMap<String, String>()
        headerMap[HEADER_ACCEPT] = HEADER_APPLICATION_JSON
        headerMap[HEADER_ENC_DATA] = encData
        headerMap[HEADER_TIMESTAMP] = timestamp
        headerMap[HEADER_CLIENT_ID] = environmentManager.getClientId()
        return headerMap
    }

    /**
     * Same rule as getReviewOptionsQueries, written the other way round: use drugRedirectedIds if
     * non-empty, else drugId. Example: sortVal 2 and pageCount 3 request page 3 with 10 items per
     * page, sort 2, count 150 and writereview=false.
     */
    private fun getQueryMap(
        drugId: String,
        drugRedirectedIds: String,
        sortVal: Int,
        pageCount: Int
    ): HashMap<String, Any> {
        var redirectId = drugId
        if (drugRedirectedIds.isNotEmpty()) {
            redirectId = drugRedirectedIds
        }

        val queryMap: HashMap<String, Any> = HashMap()
        queryMap[COUNT] = COUNT_DEFAULT_VALUE
        queryMap[QUERY_WRITE_REVIEW] = false
        queryMap[QUERY_SORT_VAL] = sortVal
        queryMap[QUERY_PAGE_NUMBER] = pageCount
        queryMap[QUERY_PAGE_SIZE] = 10
        queryMap[QUERY_DRUG_ID] = drugId
        queryMap[QUERY_REDIRECT_DRUG_ID] = redirectId
        return queryMap
    }

    fun clearAllSubscriptions() {
        clearCalls()
    }

    /**
     * Cancels and drops every tracked call before adding, so the container keeps a single entry.
     */
    private fun addNewCallToContainer(searchDrugs: Call<ResponseBody>) {
        clearCalls()
        containerActiveQueries.add(searchDrugs)
    }

    private fun clearCalls() {
        for (callObject in containerActiveQueries) {
            callObject.cancel()
        }
        containerActiveQueries.clear()
    }

    /**
     * Removes the call by equality; a call already dropped by clearCalls leaves the list
     * unchanged.
     */
    internal fun removeCallFromContainer(searchDrugs: Call<ResponseBody>) {
        containerActiveQueries.remove(searchDrugs)
    }

    companion object {
        private const val COUNT = "count"
        /**
         * Sent as count on both the review-list and write-review queries; page size is the literal
         * 10 in getQueryMap.
         */
        private const val COUNT_DEFAULT_VALUE = 150
        private const val QUERY_PAGE_NUMBER = "pagenumber"
        private const val QUERY_PAGE_SIZE = "pagesize"
        private const val QUERY_SORT_VAL = "sortval"
        private const val QUERY_WRITE_REVIEW = "writereview"
        private const val HEADER_CLIENT_ID = "client_id"
        private const val QUERY_DRUG_ID = "drugid"
        private const val QUERY_REDIRECT_DRUG_ID = "redirecteddrugid"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_APPLICATION_JSON = "application/json"
        private const val HEADER_ENC_DATA = "enc_data"
        private const val HEADER_TIMESTAMP = "timestamp"
    }
}
