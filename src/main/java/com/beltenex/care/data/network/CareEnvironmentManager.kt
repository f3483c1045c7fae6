/*
 * Builds the header map that every CareApiService call takes. Each request is signed with an
 * HMAC-SHA256 of a string holding the current timestamp and client id, keyed by the secret from
 * EnvironmentManager. The timestamp header and the signed string share one millisecond value, so
 * the two always match.
 */
package com.beltenex.care.data.network

import android.content.Context
import android.util.Base64

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import java.util.HashMap

import beltenex.com.environmentswitcher.EnvironmentManager

open class CareEnvironmentManager(open val context: Context) {

    fun getRequestHeaders(): Map<String, String> {
        // Read once, so the signature and the timestamp header cannot drift apart.
        val timestamp = System.currentTimeMillis()
        val clientSecretHash = getClientSecretHashForTimestamp(timestamp)
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        headers["enc_data"] = clientSecretHash
        headers["timestamp"] = "$timestamp"
        headers["client_id"] = EnvironmentManager.getInstance(context).getCareClientId()

        return headers
    }

    private fun getClientSecretHashForTimestamp(timestamp: Long): String {
        val careHmacKey = EnvironmentManager.getInstance(context).getCareSecretId()
        // For example, timestamp 1000 and client id abc give {{timestamp:1000,client_id:abc}},
        // because format leaves the braces as literal text.
        val stringCode =
            String.format("{{timestamp:%s,client_id:%s}}", timestamp, EnvironmentManager.getInstance(context).getCareClientId())
        return hashString(stringCode, secKey = careHmacKey)
    }

    private fun hashString(message: String, algorithm: String = "HmacSHA256", secKey: String): String {
        // Any failure in creating or keying the Mac returns an empty string, which is then sent as
        // enc_data.
        return try {
            val hmac = Mac.getInstance(algorithm)
            hmac.init(SecretKeySpec(secKey.toByteArray(Charsets.UTF_8), algorithm))
            // NO_WRAP omits line breaks so the signature fits in a single header value.
            Base64.encodeToString(hmac.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (ex: Exception) {
            ""
        }
    }
}
