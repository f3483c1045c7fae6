/*
 * The callbacks a caller hands to a load. onAdFailed defaults to doing nothing, so only onAdLoaded
 * must be implemented.
 */
package com.welrafen.ads.manager

import com.welrafen.ads.model.AdContainer

/**
 * The answer to AdManager.loadAd: the loaded container, or a failed one with the ad server's error
 * code (3 is no fill).
 */
interface IAdListener {
    fun onAdLoaded(adContainer: AdContainer)

    fun onAdFailed(adContainer: AdContainer, errorCode: Int) {}
}
