/*
 * Holds one entry's price, size and asid, and flattens it into a string map; price and asid
 * overwrite same-named keys from otherData.
 */
package com.welrafen.ads.bidders.proclivity

class ProclivityDataModel(
    var price: Double = 0.0,
    var width: Int = 0,
    var height: Int = 0,
    var asid: String? = ""
) {
    var otherData: Map<String, String> = HashMap()

    fun getProclivityMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map.putAll(otherData)
        map["price"] = price.toString()
        map["asid"] = asid ?: ""
        return map
    }
}
