/*
 * Keeps one debug record per ad request and updates it as the ad moves through its lifecycle.
 * onLoadAdRequested creates the record in the loading state. The initiated callbacks stamp the
 * start time and the request bundle. The received callbacks then add banner or native details and
 * mark it loaded, while the failed callbacks store the error and mark it failed. Records live in
 * an instance map keyed by the request, and in a shared map keyed by record ID that find reads.
 * Every other callback only updates an existing record, so events for a request that was never
 * reported as requested are ignored.
 */
package com.welrafen.ads.debug

import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.toSizeString
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.manager.IAdManagerEventListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus
import com.welrafen.ads.model.WBMDAdRequest

import java.util.Date
import java.util.WeakHashMap

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdDebugger private constructor() : IAdManagerEventListener, KoinComponent {
    companion object {
        const val EXTRA_DEBUG_ID = "ad_debug_info_id"

        /**
         * Keys are held weakly, so an entry can disappear once its ID string is no longer strongly
         * reachable elsewhere, and find then returns null; clear() does not empty this map.
         */
        private val debugMap = WeakHashMap<String, AdDebugInfo>()
        /**
         * The constructor is private, so this lazily created object is the only instance.
         */
        val instance: AdDebugger by lazy {
            AdDebugger()
        }

        /**
         * Returns null for an ID that was never recorded or whose entry has been dropped.
         */
        fun find(debugId: String): AdDebugInfo? {
            return debugMap[debugId]
        }
    }

    /**
     * Receives the record on request, on load and on failure; it is not told about invalid
     * requests, bidding, app events, impressions or clicks.
     */
    private val adDebugInfoManager: AdDebugInfoManager by inject()

    /**
     * Keyed by the original request object, so every later callback must pass that same request
     * (or one equal to it) to reach the record.
     */
    private val map = mutableMapOf<WBMDAdRequest, AdDebugInfo>()

    override fun onLoadAdRequested(adRequest: WBMDAdRequest) {
        val adParams = adRequest.adParams
        val pos = adParams.pos
        // Format IDs are resolved against this request's ad unit, and missing custom parameters
        // become an empty map.
        val requestInfo = AdDebugInfo(
            adParams.adUnitID,
            pos.posValue,
            pos.adSizes.toList(),
            pos.nativeCustomFormatAdTypes.map { it.getFormatId(adParams.adUnitID) }.toList(),
            adParams.adParams?.toMap() ?: emptyMap(), status = AdStatus.loading
        )
        // Registering in both maps lets the record be found either by request or by ID.
        map[adRequest] = requestInfo
        debugMap[requestInfo.ID] = requestInfo

        adDebugInfoManager.logAdRequested(requestInfo)
    }

    override fun onInvalidAdRequest(adRequest: WBMDAdRequest) {
        // Nothing happens if the request has no record, because of the safe calls.
        map[adRequest]?.errorMessage = "Missing Ad Size or Format ID"
        map[adRequest]?.status = AdStatus.failed
    }

    override fun onBannerAdRequestInitiated(adRequest: WBMDAdRequest, adBundle: Bundle) {
        map[adRequest]?.requestStartDate = Date()
        map[adRequest]?.bundle = adBundle
        // This flag separates banner-only requests from combined banner and native requests, which
        // set it to true.
        map[adRequest]?.isCombinedRequest = false
    }

    override fun onCombinedBannerAndNativeCustomAdRequestInitiated(
        adRequest: WBMDAdRequest, adBundle: Bundle
    ) {
        map[adRequest]?.requestStartDate = Date()
        map[adRequest]?.bundle = adBundle
        map[adRequest]?.isCombinedRequest = true
    }

    override fun onBannerAdReceived(
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        adContainer: AdContainer,
        listener: IAdListener,
        context: Context
    ) {
        map[adRequest]?.requestFinishedDate = Date()
        // The size string is null when the view reports no ad size.
        map[adRequest]?.bannerInfo = AdDebugBannerInfo(adView.adSize?.toSizeString())
        map[adRequest]?.status = AdStatus.loaded
        // The container gets null if this request has no record.
        adContainer.debugInfo = map[adRequest]

        map[adRequest]?.let {
            adDebugInfoManager.logAdLoaded(it)
        }
    }

    override fun onBannerAdFailed(adRequest: WBMDAdRequest, error: LoadAdError) {
        map[adRequest]?.requestFinishedDate = Date()
        map[adRequest]?.errorMessage = error.message
        map[adRequest]?.errorCode = error.code
        map[adRequest]?.status = AdStatus.failed

        map[adRequest]?.let {
            adDebugInfoManager.logAdFailed(it)
        }
    }

    override fun onNativeCustomAdReceived(
        adRequest: WBMDAdRequest, nativeCustomFormatAd: NativeCustomFormatAd, adContainer: AdContainer
    ) {
        map[adRequest]?.requestFinishedDate = Date()
        // nativeInfo stays null when the ad has no media content, yet the status below still
        // becomes loaded.
        map[adRequest]?.nativeInfo =
            nativeCustomFormatAd.mediaContent?.let { media: MediaContent ->
                AdDebugNativeInfo(
                    nativeCustomFormatAd.customFormatId,
                    media.hasVideoContent(),
                    nativeCustomFormatAd.getText("JSON_UI")?.toString()
                )
            }
        map[adRequest]?.status = AdStatus.loaded
        adContainer.debugInfo = map[adRequest]

        map[adRequest]?.let {
            adDebugInfoManager.logAdLoaded(it)
        }
    }

    override fun onCombinedBannerAndNativeCustomAdRequestFailed(
        adRequest: WBMDAdRequest, error: LoadAdError
    ) {
        map[adRequest]?.requestFinishedDate = Date()
        map[adRequest]?.errorMessage = error.message
        map[adRequest]?.errorCode = error.code
        map[adRequest]?.status = AdStatus.failed

        map[adRequest]?.let {
            adDebugInfoManager.logAdFailed(it)
        }
    }

    override fun onAppEventReceived(
        adRequest: WBMDAdRequest, adContainer: AdContainer?, name: String, info: String, context: Context
    ) {
        // A repeated event name overwrites the earlier info for that name.
        map[adRequest]?.appEvents?.set(name, info)
    }

    override fun onAdImpressionRecorded(adRequest: WBMDAdRequest) {
        // Increments only when the counter is non-null, for example 2 becomes 3.
        map[adRequest]?.impressions?.let {
            map[adRequest]?.impressions = it + 1
        }
    }

    override fun onAdClickRecorded(adRequest: WBMDAdRequest) {
        map[adRequest]?.clicks?.let {
            map[adRequest]?.clicks = it + 1
        }
    }

    override fun onBiddingFinished(adRequest: WBMDAdRequest, modifiedAdRequest: WBMDAdRequest) {
        map[adRequest]?.biddingFinishedDate = Date()
        // Stores the parameters from the request as changed by bidding, keeping them next to the
        // original ones taken at request time.
        map[adRequest]?.modifiedParameters = modifiedAdRequest.adParams.adParams?.toMap() ?: emptyMap()
    }

    fun clear() {
        // Only the per-request map is emptied, so records already handed out remain findable
        // through find.
        map.clear()
    }

    fun logs(): Collection<AdDebugInfo> {
        // Returns a live view of the map's values, so later callbacks and clear() change what
        // callers see.
        return map.values
    }
}
