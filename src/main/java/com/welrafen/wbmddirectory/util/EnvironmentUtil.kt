/*
 * Builds the header map for directory requests: JSON Accept and Content-Type headers, the client
 * id, and a client-secret hash computed for the current time. The same timestamp that was hashed
 * is sent in its own header.
 */
package com.welrafen.wbmddirectory.util

import android.content.Context
import beltenex.com.environmentswitcher.EnvironmentManager

fun getRequestHeaders(context: Context) : Map<String, String> {
    val envManager : EnvironmentManager = EnvironmentManager.getInstance(context)
    // Read once, so the hash and the timestamp header are built from the same value.
    val timestamp : Long = System.currentTimeMillis()
    val encData : String = envManager.getClientSecretHashForTimestamp(timestamp)
    val headerMap = HashMap<String, String>()

    headerMap.put("Accept", "application/json")
    headerMap.put("Content-Type", "application/json")
    headerMap.put("enc_data", encData)
    // Sends the milliseconds as a plain decimal string.
    headerMap.put("timestamp", String.format("%s", timestamp))
    val clientId : String = envManager.getClientId()
    headerMap.put("client_id", clientId)
    return headerMap
}
