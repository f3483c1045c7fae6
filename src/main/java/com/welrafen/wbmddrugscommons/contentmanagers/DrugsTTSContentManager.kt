/*
 * Checks the cache first, then makes a blocking Retrofit call. The environment's TTS drugs link
 * chooses the host, and execute() waits for the answer. DrugsTTSParser turns the body into a map,
 * which is stored in DrugTTSData. When a callback is given, it receives the same result the method
 * returns.
 */
package com.welrafen.wbmddrugscommons.contentmanagers

import android.content.Context
import com.welrafen.wbmddrugscommons.callbacks.IDrugTTSDataCallback
import com.welrafen.wbmddrugscommons.data.DrugTTSData
import com.welrafen.wbmddrugscommons.model.Tug
import com.welrafen.wbmddrugscommons.parsers.DrugsTTSParser
import com.welrafen.wbmddrugscommons.service.DrugsRetrofitApiClient
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * The sponsor programs (TUG) of the drugs, keyed by drug id. The first call reads the TTS drugs
 * file from the server and keeps it in DrugTTSData; later calls answer from there. Blocks while
 * it reads, so it runs off the main thread (FetchInitialDataService at start, the drug viewer's
 * view model).
 */
class DrugsTTSContentManager private constructor() {

    fun fetchTTSDrugData(context: Context, callback: IDrugTTSDataCallback?): HashMap<String, Tug>? {
        // A cached map answers at once, even an empty one. The return inside let leaves the whole
        // function.
        DrugTTSData.get().ttsData?.let {
            callback?.onTTSDrugDataReceived(it)
            return it
        }
        return try {
            val link = EnvironmentManager.getInstance(context).ttsDrugsLink
            val response = DrugsRetrofitApiClient().getRetrofitClient(link).fetchDrugTTSData().execute()
            // A non-successful status reports the HTTP message and caches nothing, so the next
            // call goes back to the server.
            if (!response.isSuccessful) {
                callback?.onTTSDrugDataError(response.message())
                return null
            }
            // The body is read once as a string. A null body passes null to the parser, and
            // whatever the parser returns is cached as it is.
            val tugs = DrugsTTSParser(response.body()?.string()).parse()
            DrugTTSData.get().setTTSData(tugs)
            callback?.onTTSDrugDataReceived(tugs)
            tugs
        } catch (e: Exception) {
            // Network and parse errors alike report e.message, which may be null. They return null
            // without touching the cache.
            callback?.onTTSDrugDataError(e.message)
            null
        }
    }

    companion object {
        private val instance = DrugsTTSContentManager()

        @JvmStatic
        fun get(): DrugsTTSContentManager = instance
    }
}
