/*
 * Copies each non-null entry into a new JSONObject as a string field; e.g. {a=1, b=null} gives
 * {"a":"1"}.
 */
package com.welrafen.ads.bidders.proclivity

import org.json.JSONObject

/**
 * Turns a request's targeting into the bidding service's JSON body, one string field per key;
 * keys without a value are left out.
 */
object ProclivityConverter {

    @JvmStatic
    fun mapToJsonBodyRequest(dataMap: Map<String, String?>): JSONObject {
        val json = JSONObject()
        dataMap.forEach { (key, value) ->
            if (value != null) json.put(key, value)
        }
        return json
    }
}
