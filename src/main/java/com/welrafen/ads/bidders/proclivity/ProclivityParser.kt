/*
 * Walks the predictions array once and builds a ProclivityDataModel for each object entry that has
 * a size, gathering its other keys into otherData as strings.
 */
package com.welrafen.ads.bidders.proclivity

import org.json.JSONObject

/**
 * Reads the bidding service's answer: {"predictions": [{"width": 300, "height": 250, "price": 2.5,
 * "asid": "...", ...}]}. Keys other than those four are kept as the entry's other data.
 */
object ProclivityParser {

    private val KNOWN_KEYS = setOf("width", "height", "price", "asid")

    /**
     * Null when the answer has no predictions; entries without a size are left out.
     */
    @JvmStatic
    fun parseProclivityData(json: JSONObject): List<ProclivityDataModel>? {
        val predictions = json.optJSONArray("predictions") ?: return null
        val result = ArrayList<ProclivityDataModel>()
        for (i in 0 until predictions.length()) {
            val item = predictions.optJSONObject(i) ?: continue
            val width = item.optInt("width")
            val height = item.optInt("height")
            // optInt gives 0 for a missing or non-numeric size, so e.g. width 300 with no height
            // is skipped.
            if (width <= 0 || height <= 0) continue
            // A missing price becomes 0.0 and a missing asid an empty string.
            val model = ProclivityDataModel(item.optDouble("price", 0.0), width, height, item.optString("asid"))
            val other = HashMap<String, String>()
            // Other values keep their toString text, e.g. 1.5 becomes "1.5"; JSON nulls are
            // skipped.
            item.keys().forEach { key ->
                if (key !in KNOWN_KEYS && !item.isNull(key)) other[key] = item.get(key).toString()
            }
            model.otherData = other
            result.add(model)
        }
        return result
    }
}
