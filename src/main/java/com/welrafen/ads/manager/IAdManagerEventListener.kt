/*
 * Hooks for the request pipeline. Every method has an empty default body, so a listener overrides
 * only the steps it reacts to and is silently passed over for the rest.
 */
package com.welrafen.ads.manager

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.WBMDAdRequest

/**
 * The steps of every request, told to the debugger and the workers in the order they happen. Each
 * listener overrides the steps it handles.
 */
interface IAdManagerEventListener {
    fun onLoadAdRequested(adRequest: WBMDAdRequest) {}

    fun onInvalidAdRequest(adRequest: WBMDAdRequest) {}

    /**
     * Gets both the request as first made and the version bidding produced, so a listener can see
     * what bidding changed.
     */
    fun onBiddingFinished(adRequest: WBMDAdRequest, modifiedAdRequest: WBMDAdRequest) {}

    fun onBannerAdRequestInitiated(adRequest: WBMDAdRequest, adBundle: Bundle) {}

    fun onCombinedBannerAndNativeCustomAdRequestInitiated(adRequest: WBMDAdRequest, adBundle: Bundle) {}

    /**
     * Besides the view and container, this step gets the caller's IAdListener and a Context, so an
     * override can call back the caller or work with views.
     */
    fun onBannerAdReceived(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        adContainer: AdContainer,
        listener: IAdListener,
        context: Context
    ) {}

    /**
     * Carries the platform's LoadAdError rather than an int code, so details beyond the code are
     * available here.
     */
    fun onBannerAdFailed(adRequest: WBMDAdRequest, error: LoadAdError) {}

    fun onNativeCustomAdReceived(
        adRequest: WBMDAdRequest,
        nativeCustomFormatAd: NativeCustomFormatAd,
        adContainer: AdContainer
    ) {}

    fun onCombinedBannerAndNativeCustomAdRequestFailed(adRequest: WBMDAdRequest, error: LoadAdError) {}

    /**
     * adContainer is nullable here, so an override must cope with an app event that arrives
     * without a container.
     */
    fun onAppEventReceived(
        adRequest: WBMDAdRequest,
        adContainer: AdContainer?,
        name: String,
        info: String,
        context: Context
    ) {}

    /**
     * Impression and click carry only the request, so a listener keys any state it keeps on that
     * request object.
     */
    fun onAdImpressionRecorded(adRequest: WBMDAdRequest) {}

    fun onAdClickRecorded(adRequest: WBMDAdRequest) {}
}
