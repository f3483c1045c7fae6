/*
 * Parses the info string as JSON into AdAppEventAdInfo only for the AdInfo event name; other names
 * give null.
 */
package com.welrafen.ads.manager

import com.welrafen.ads.appevent.AdAppEvent
import com.welrafen.ads.model.AdAppEventAdInfo
import org.json.JSONObject

class AdAppEventHandler {
    companion object {
        fun handle(name: String, info: String): WBMDAdAppEventSupport? {
            if (name != AdAppEvent.AdInfo.value) return null
            return AdAppEventAdInfo(JSONObject(info))
        }
    }
}
