package com.beltenex.wbmdallergytracker.util

import java.util.LinkedHashMap

class OmnitureBuilder private constructor() {
    val TAG = "OmnitureBuilder"

    fun sendOmniturePing(section: String, pageName: String) {

        // LinkedHashMap keeps keys in insertion order.
        val contextData = LinkedHashMap<String, String>()

        // These are the key value pairs related to the contextData structure
        contextData["wapp.section"] = section
    }

    /**
     * The map is local and discarded, so callers get no result from this.
     */
    fun sendOmnitureAction(section: String, action: String) {

        val contextData = LinkedHashMap<String, String>()

        // These are the key value pairs related to the contextData structure
        contextData["wapp.section"] = section
    }

    companion object {
        // The lazy delegate is local, so every call builds a new instance
        fun create(): OmnitureBuilder {
            val instance by lazy { OmnitureBuilder() }
            return instance
        }
    }
}
