/*
 * Fetches TTS drug data, parses it, stores it through DrugTTSData.get() and passes it to a
 * listener. Each fetch first cancels any call still held in containerActiveQueries, keeps the new
 * one there and removes it when a callback finishes; clearAllSubscriptions cancels whatever is
 * still pending. Errors reach the listener only as message strings, which may be null.
 */
package com.welrafen.wbmddrugscommons.drugttsdata

import com.welrafen.wbmddrugscommons.callbacks.IDrugTTSDataCallback
import com.welrafen.wbmddrugscommons.data.DrugTTSData
import com.welrafen.wbmddrugscommons.exceptions.ContentParsingException
import com.welrafen.wbmddrugscommons.parsers.DrugsTTSParser
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrugTTSDataRepository(
    private val serviceApiClient: DrugsRetrofitApiClient.DrugsClient,
    val listener: IDrugTTSDataCallback
) {

    private val containerActiveQueries = java.util.ArrayList<Call<ResponseBody>>()

    fun fetchDrugTTSData() {
        val call: Call<ResponseBody> = serviceApiClient.fetchDrugTTSData()
        addNewCallToContainer(call)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // A missing body passes null to the parser; parse failures surface as
                    // ContentParsingException, the only exception caught here.
                    val ttsDrugsParser = DrugsTTSParser(response.body()?.string())
                    try {
                        val ttsDrugData = ttsDrugsParser.parse()
                        // The data is stored before the listener is called; if parse throws,
                        // neither step happens.
                        DrugTTSData.get().setTTSData(ttsDrugData)
                        listener.onTTSDrugDataReceived(ttsDrugData)
                    } catch (e: ContentParsingException) {
                        listener.onTTSDrugDataError(e.message)
                    }
                } else {
                    listener.onTTSDrugDataError(response.errorBody()?.string())
                }
                removeCallFromContainer(call)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (!call.isCanceled) {
                    // Cancelled calls stay silent; other failures report only the Throwable's
                    // message, which may be null.
                    listener.onTTSDrugDataError(t.message)
                }
                removeCallFromContainer(call)
            }
        })
    }

    fun clearAllSubscriptions() {
        clearCalls()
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
}
