/*
 * Wraps the Lotame CrowdControl SDK behind ILotameClient. Each LotameClient construction replaces
 * the top-level crowdControl, so the most recently built client's instance is the one every client
 * uses. Both sendData variants add every pair and then call bcpAsync only once initialized.
 * getAudienceInfo reads the audience JSON with a five-second timeout.
 */
package com.welrafen.adlibrary.lotame

import android.content.Context
import com.lotame.android.CrowdControl
import java.io.IOException
import java.util.concurrent.TimeUnit

lateinit var crowdControl: CrowdControl

class LotameClient(clientId: Int, context: Context) : ILotameClient {

    // Audience request timeout in milliseconds
    val TIMEOUT: Long = 5000L
    init {
        crowdControl = CrowdControl(context, clientId, CrowdControl.Protocol.HTTPS)
    }

    fun sendData(data: Map<String, String>) {
        for ((key, value) in data) {
            crowdControl.add(key, value)
        }
        // Pairs are still added before initialization; only the bcpAsync call is skipped.
        if (crowdControl.isInitialized) {
            crowdControl.bcpAsync()
        }
    }

    fun sendData(data: List<Pair<String, String>>) {
        data.forEach {
            crowdControl.add(it.first, it.second)
        }
        if (crowdControl.isInitialized) {
            crowdControl.bcpAsync()
        }
    }

    fun startSession() {
        crowdControl.startSession()
    }

    @Throws(IOException::class)
    override fun getAudienceInfo(): String {
        return if (crowdControl.isInitialized) {
            // A null JSON result becomes an empty string, matching the uninitialized case.
            crowdControl.getAudienceJSON(TIMEOUT, TimeUnit.MILLISECONDS) ?: ""
        } else ""
    }

}
