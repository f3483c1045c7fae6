/*
 * Keeps one latest value in memory: each set replaces the previous one, and get returns null until
 * the first set.
 */
package com.welrafen.ads.metric

import com.welrafen.ads.model.AdAppEventAdInfo

/**
 * Keeps who the last ad on screen came from (its adInfo app event), for the app's page metrics.
 */
class MetricManager {

    private var adAppEventAdInfo: AdAppEventAdInfo? = null

    fun setAdAppEventAdInfo(adInfo: AdAppEventAdInfo) {
        adAppEventAdInfo = adInfo
    }

    fun getAdAppEventAdInfo(): AdAppEventAdInfo? = adAppEventAdInfo
}
