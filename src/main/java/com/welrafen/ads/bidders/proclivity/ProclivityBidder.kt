/*
 * Runs one proclivity bidding round for an ad request. It fetches data in the background, parses
 * the JSON and picks an entry whose size matches one of the request's ad sizes. That entry is
 * stored both as bid values and as request-modifier data. getBidsForRequest hands off to
 * requestBiddingData, which collects the manager's flow and calls completion only after the flow
 * ends. Each Success emission passes through processProclivityResponse, which clears the bids
 * bundle before filling it.
 */
package com.welrafen.ads.bidders.proclivity

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.bidders.apihandler.ApiRequestStatus
import com.welrafen.ads.bidding.AdBiddingProvider
import com.welrafen.ads.bidding.AdBiddingRequestModifierData
import com.welrafen.ads.globals.runInBackground
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.model.WBMDAdRequest
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONException
import org.json.JSONObject

class ProclivityBidder(private var proclivitySettings: ProclivitySettings, private val shouldCacheBids: Boolean = true) : AdBiddingProvider() {

    companion object {
        const val KEY_OAW = "oaw"
        const val VALUE_PROC = "proc"
    }

    override fun getBidsForRequest(context: Context, adRequest: WBMDAdRequest, completion: () -> Unit) {
        Log.d("AdBidding", "ProclivityBidder started")
        runInBackground({
            requestBiddingData(adRequest, completion)
        }, true)
    }

    /**
     * Failure and Loading states are only logged; they leave bids and modifier data untouched.
     */
    private suspend fun requestBiddingData(adRequest: WBMDAdRequest, completion: () -> Unit) {
        ProclivityManager(proclivitySettings).fetchProclivityData(AdManager.getADParamsMap(adRequest.adParams))
            .collectLatest { dataState ->
                when (dataState) {
                    is ApiRequestStatus.Success -> processProclivityResponse(
                        dataState.value,
                        adRequest
                    )

                    is ApiRequestStatus.Failure -> {
                        showLogs(dataState.errorMessage)
                    }

                    is ApiRequestStatus.Loading -> {
                        showLogs("Loading")
                    }
                }
            }
        // collectLatest suspends until the flow completes, so completion runs once, after every
        // emission has been handled.
        completion.invoke()
    }

    private fun showLogs(errorMessage: String) {
        Log.d("AdBidding", "Proclivity Response: $errorMessage")
    }

    private fun processProclivityResponse(jsonString: String, adRequest: WBMDAdRequest) {
        Log.d("AdBidding", "ProclivityBidder complete")

        // Bids must be reset before buildRequestParameters writes into getBids(), or keys from an
        // earlier response would remain.
        setBids(Bundle())

        val proclivityRequestParameters = HashMap<String, String>()
        var matchedAdData: AdBiddingRequestModifierData? = null

        val proclivityResult = try {
            ProclivityParser.parseProclivityData(JSONObject(jsonString))
        } catch (e: JSONException) {
            showLogs(e.message ?: "Invalid response")
            null
        }
        // Sorting by ascending price means a later match overwrites an earlier one, so the
        // highest-priced matching entry wins. For example, 300x250 entries at 1.0 and 2.5 with
        // sizes [300x250] select 2.5.
        val sortedProclivityResult = proclivityResult?.sortedBy { it.price }
        var proclivityDataModelForAdSize: ProclivityDataModel = ProclivityDataModel()
        var matchedAdSize: AdSize? = null
        sortedProclivityResult?.forEach { proclivityData ->
            adRequest.adParams.pos.adSizes?.forEach { size ->
                if (proclivityData.width == size.width && proclivityData.height == size.height) {
                    proclivityDataModelForAdSize = proclivityData
                    matchedAdSize = size
                }
            }
        }
        if (matchedAdSize != null) {
            proclivityDataModelForAdSize.getProclivityMap()?.let { map ->
                proclivityRequestParameters.putAll(map)
            }
        }
        // If parsing failed or returned nothing, the earlier modifier data stays in place. If
        // there were entries but no size match, it is set to null.
        if (!sortedProclivityResult.isNullOrEmpty()) {
            matchedAdData = if (matchedAdSize != null) {
                AdBiddingRequestModifierData(
                    requestParametersData = buildRequestParameters(proclivityRequestParameters),
                    adData = matchedAdSize!!,
                    price = proclivityDataModelForAdSize.price
                )
            } else {
                null
            }
            setAdBiddingRequestModifierData(matchedAdData)
            getAdBiddingRequestModifierData()?.let { modifierData ->
                getBiddingKeyValue()?.set(adRequest.identifier, modifierData)
            }
        }
    }

    /**
     * Copies each pair into the bids bundle and into the returned map.
     */
    private fun buildRequestParameters(result: Map<String, String>): HashMap<String, String> {
        val resultMap = HashMap<String, String>()
        for (key in result.keys) {
            getBids()?.putString(
                key,
                result[key]
            )
            resultMap[key] = result[key].toString()
        }
        // The oaw marker goes only into the returned map, not into the bids bundle.
        resultMap[KEY_OAW] = VALUE_PROC
        return resultMap
    }

    override fun shouldCacheBids(): Boolean {
        return shouldCacheBids
    }
}
