/*
 * Turns an IAdParams into an Ad Manager request and reports the outcome. loadAd checks the
 * settings and parameters, requestBids gathers bidder key-values on the main thread, and
 * sendRequest builds the targeting. For banner-only positions it starts an AdManagerAdView, and
 * for positions with native formats it starts an AdLoader. Each request keeps one AdContainer
 * variable, which starts as loading and is then replaced on load or marked failed. App events and
 * failure callbacks read that variable through a lambda, so they always see its current state.
 */
package com.welrafen.ads.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.IAdParams
import com.welrafen.ads.IAppEventListener
import com.welrafen.ads.bidding.AdBiddingProvider
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus
import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.WBMDAd
import com.welrafen.ads.model.WBMDAdRequest
import com.welrafen.ads.nativecustomformat.WBMDNativeAdAssembler
import com.welrafen.ads.utils.AdTargetingSDKManager
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the ad server for one ad per loadAd: the slot's targeting and position first go through the
 * app's bidders, then a banner request (or a combined banner and native request when the position
 * takes native formats) is sent. The listener gets the loaded container, or a failed one with the
 * server's error code; every step is told to AdSettings' event listeners.
 */
class AdManager @JvmOverloads constructor(
    private val appEventListener: IAppEventListener? = null,
    private val nativeAdEventListener: INativeAdEventListener? = null
) {

    companion object {
        private const val TAG = "AdManager"

        /** The targeting key that carries the position. */
        const val KEY_POS = "pos"

        /** Error codes passed to IAdListener.onAdFailed, as the ad SDK numbers them. */
        const val ERROR_CODE_INTERNAL_ERROR = 0
        /**
         * 1 marks a request that cannot be sent: no ad unit, no position, or a position with
         * neither sizes nor native formats.
         */
        const val ERROR_CODE_INVALID_REQUEST = 1

        /**
         * The key-values a request sends: the slot's parameters and its position as "pos".
         */
        @JvmStatic
        fun getADParamsMap(adParams: IAdParams): Map<String, String?> {
            // Insertion order is kept, so the parameters come first and pos comes last in the
            // targeting.
            val map = LinkedHashMap<String, String?>()
            adParams.adParams?.let { map.putAll(it) }
            // This is set after the parameters, so a "pos" parameter is replaced: {pos="x"} with
            // position 101 sends pos="101".
            adParams.pos?.let { map[KEY_POS] = it.posValue.toString() }
            return map
        }
    }

    /**
     * Bidder results are posted here, so done runs on the main thread whichever thread the bidders
     * answer on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadAd(context: Context?, adParams: IAdParams?, listener: IAdListener) =
        loadAd(context, adParams, null, listener)

    fun loadAd(context: Context?, adParams: IAdParams?, listener: (AdContainer) -> Unit) =
        loadAd(context, adParams, null, object : IAdListener {
            override fun onAdLoaded(adContainer: AdContainer) = listener(adContainer)
            // Both outcomes reach the one lambda; the caller tells them apart by the container's
            // status.
            override fun onAdFailed(adContainer: AdContainer, errorCode: Int) = listener(adContainer)
        })

    /**
     * appEventListener, when given, takes this request's app events instead of the one the manager
     * was made with.
     */
    fun loadAd(context: Context?, adParams: IAdParams?, appEventListener: IAppEventListener?, listener: IAdListener) {
        val settings = AdSettings.sharedOrNull
        if (context == null || adParams == null || settings == null) {
            Log.w(TAG, "No ad: " + if (settings == null) "the ad library is not configured" else "no context or parameters")
            // The failure is reported synchronously with a fresh failed container and code 0, and
            // the event listeners are not told.
            listener.onAdFailed(AdContainer(AdStatus.failed), ERROR_CODE_INTERNAL_ERROR)
            return
        }
        val events = settings.eventListeners
        val adRequest = WBMDAdRequest(adParams)
        // Event listeners hear of every request that gets this far, even one rejected just below.
        events.forEach { it.onLoadAdRequested(adRequest) }

        val pos = adParams.pos
        // For example, a position with no sizes and no native formats, or an empty ad unit, stops
        // here with code 1.
        if (adParams.adUnitID.isNullOrEmpty() || pos == null || (pos.adSizes.isEmpty() && pos.nativeCustomFormatAdTypes.isEmpty())) {
            events.forEach { it.onInvalidAdRequest(adRequest) }
            listener.onAdFailed(AdContainer(AdStatus.failed), ERROR_CODE_INVALID_REQUEST)
            return
        }

        // Bidders run only when ad targeting is enabled, and a null bidder list counts as none.
        val providers = if (AdTargetingSDKManager.isAdTargetingEnabled) {
            settings.adAppSupport.adBiddingSupport.listOfBiddingProviders.orEmpty()
        } else {
            emptyList()
        }
        requestBids(context, adRequest, providers) { biddingParams ->
            val requestToSend = if (providers.isEmpty()) adRequest else {
                WBMDAdRequest(BiddingAdParams(adParams, biddingParams), adRequest.identifier).also { modified ->
                    events.forEach { it.onBiddingFinished(adRequest, modified) }
                }
            }
            // Events keep reporting the original request; requestToSend only supplies the
            // targeting and the ad unit.
            sendRequest(context, adRequest, requestToSend, pos, appEventListener ?: this.appEventListener, events, listener)
        }
    }

    /**
     * Runs every bidder and hands on the key-values they add (their bids and the parameters of the
     * bid kept for this request), on the main thread, once the last one has answered.
     */
    private fun requestBids(
        context: Context,
        adRequest: WBMDAdRequest,
        providers: List<AdBiddingProvider>,
        done: (Map<String, String>) -> Unit
    ) {
        if (providers.isEmpty()) {
            // With no bidders, done runs at once on the calling thread, without a post.
            done(emptyMap())
            return
        }
        val remaining = AtomicInteger(providers.size)
        providers.forEach { provider ->
            provider.getBidsForRequest(context, adRequest) {
                // Each answer counts down, and only the last one posts the collection. With three
                // bidders the count goes 3, 2, 1, 0, and the third answer triggers it, whichever
                // bidder gives it.
                if (remaining.decrementAndGet() == 0) {
                    mainHandler.post {
                        val params = HashMap<String, String>()
                        // Every string bid is copied as a key-value, and a later bidder's key
                        // overwrites an earlier one's.
                        providers.forEach { bidder ->
                            bidder.getBids()?.let { bids ->
                                bids.keySet().forEach { key -> bids.getString(key)?.let { params[key] = it } }
                            }
                            // This request's own bid entry, found by its identifier, adds its
                            // request parameters.
                            bidder.getBiddingKeyValue()?.get(adRequest.identifier)?.let { params.putAll(it.requestParametersData) }
                            // For a bidder that does not cache, the entry is removed so a later
                            // request cannot reuse it.
                            if (!bidder.shouldCacheBids()) bidder.getBiddingKeyValue()?.remove(adRequest.identifier)
                        }
                        done(params)
                    }
                }
            }
        }
    }

    private fun sendRequest(
        context: Context,
        adRequest: WBMDAdRequest,
        requestToSend: WBMDAdRequest,
        pos: Pos,
        appEventListener: IAppEventListener?,
        events: List<IAdManagerEventListener>,
        listener: IAdListener
    ) {
        val builder = AdManagerAdRequest.Builder()
        // Entries with a null value are left out of the targeting.
        getADParamsMap(requestToSend.adParams).forEach { (key, value) ->
            if (value != null) builder.addCustomTargeting(key, value)
        }
        val request = builder.build()
        val adUnitId = requestToSend.adParams.adUnitID
        val posValue = pos.posValue
        // Banner-only positions use an AdManagerAdView directly; any native format switches the
        // request to AdLoader.
        if (pos.nativeCustomFormatAdTypes.isEmpty()) {
            val adView = AdManagerAdView(context)
            adView.adUnitId = adUnitId
            adView.setAdSizes(*pos.adSizes)
            // Starts as loading, so app events that arrive before the load have a container to
            // report.
            var adContainer = AdContainer(AdStatus.loading)
            // The lambda reads adContainer when an event arrives, so events after loading see the
            // loaded container, not this placeholder.
            adView.appEventListener = appEventHandler(context, adRequest, { adContainer }, appEventListener, events, listener)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The loaded container replaces the placeholder, and the event listeners
                    // receive it together with the ad listener and context.
                    adContainer = onBannerLoaded(context, adRequest, adView, posValue, events, listener)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // The placeholder itself is marked failed and passed on with the SDK's error
                    // code.
                    adContainer.status = AdStatus.failed
                    events.forEach { it.onBannerAdFailed(adRequest, error) }
                    listener.onAdFailed(adContainer, error.code)
                }

                override fun onAdImpression() {
                    events.forEach { it.onAdImpressionRecorded(adRequest) }
                }

                override fun onAdClicked() {
                    events.forEach { it.onAdClickRecorded(adRequest) }
                }
            }
            // Listeners are told before loading starts, with the targeting exactly as built.
            events.forEach { it.onBannerAdRequestInitiated(adRequest, request.customTargeting) }
            adView.loadAd(request)
        } else {
            // One container is shared by the native and banner handlers and the failure listener,
            // and whichever ad arrives replaces it.
            var adContainer = AdContainer(AdStatus.loading)
            val adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adContainer.status = AdStatus.failed
                    events.forEach { it.onCombinedBannerAndNativeCustomAdRequestFailed(adRequest, error) }
                    listener.onAdFailed(adContainer, error.code)
                }

                override fun onAdImpression() {
                    events.forEach { it.onAdImpressionRecorded(adRequest) }
                }

                override fun onAdClicked() {
                    events.forEach { it.onAdClickRecorded(adRequest) }
                }
            }
            val loader = AdLoader.Builder(context, adUnitId)
            // Registers one handler per native format type, using the id the type gives for this
            // ad unit. The null argument leaves out a custom click handler.
            pos.nativeCustomFormatAdTypes.forEach { type ->
                loader.forCustomFormatAd(type.getFormatId(adUnitId), { nativeAd ->
                    onNativeLoaded(context, adRequest, nativeAd, posValue, appEventListener, events, listener) { adContainer = it }
                }, null)
            }
            // Banners are accepted in the same request only when the position lists sizes.
            if (pos.adSizes.isNotEmpty()) {
                loader.forAdManagerAdView({ adView ->
                    adView.appEventListener = appEventHandler(context, adRequest, { adContainer }, appEventListener, events, listener)
                    // The app event handler is attached before the container is replaced. It reads
                    // the variable only when an event comes, so it reports the loaded banner.
                    adContainer = onBannerLoaded(context, adRequest, adView, posValue, events, listener)
                }, *pos.adSizes)
            }
            events.forEach { it.onCombinedBannerAndNativeCustomAdRequestInitiated(adRequest, request.customTargeting) }
            // withAdListener receives failures, impressions and clicks for the whole combined
            // request.
            loader.withAdListener(adListener).build().loadAd(request)
        }
    }

    private fun onBannerLoaded(
        context: Context,
        adRequest: WBMDAdRequest,
        adView: AdManagerAdView,
        posValue: Int,
        events: List<IAdManagerEventListener>,
        listener: IAdListener
    ): AdContainer {
        // The container carries the view both inside the ad and as adView, along with the size the
        // server actually served.
        val adContainer = AdContainer(AdStatus.loaded, WBMDAd(adView, null, adView.adSize, posValue))
        adContainer.adView = adView
        events.forEach { it.onBannerAdReceived(adRequest, adView, adContainer, listener, context) }
        return adContainer
    }

    private fun onNativeLoaded(
        context: Context,
        adRequest: WBMDAdRequest,
        nativeAd: NativeCustomFormatAd,
        posValue: Int,
        appEventListener: IAppEventListener?,
        events: List<IAdManagerEventListener>,
        listener: IAdListener,
        loaded: (AdContainer) -> Unit
    ) {
        // When the constructor got no tap listener, an empty object is used, so the assembler
        // always receives one.
        val tapListener = nativeAdEventListener ?: object : INativeAdEventListener {}
        WBMDNativeAdAssembler.nativeAdView(nativeAd, posValue.toString(), context, appEventListener, tapListener) { dataContainer ->
            if (dataContainer == null) {
                // An ad the assembler could not build is reported as a failure with code 0, and
                // the shared container is left unchanged.
                listener.onAdFailed(AdContainer(AdStatus.failed), ERROR_CODE_INTERNAL_ERROR)
            } else {
                val adContainer = AdContainer(AdStatus.loaded, WBMDAd(null, dataContainer, null, posValue))
                adContainer.adView = dataContainer.buildView
                // The shared container is updated before anyone is told, so callbacks that read it
                // below already see the loaded ad.
                loaded(adContainer)
                events.forEach { it.onNativeCustomAdReceived(adRequest, nativeAd, adContainer) }
                listener.onAdLoaded(adContainer)
            }
        }
    }

    /**
     * Builds the SDK app event listener used by both paths. Each event goes first to all event
     * listeners with the current container, then to the request's app event listener along with
     * the ad listener.
     */
    private fun appEventHandler(
        context: Context,
        adRequest: WBMDAdRequest,
        adContainer: () -> AdContainer,
        appEventListener: IAppEventListener?,
        events: List<IAdManagerEventListener>,
        listener: IAdListener
    ) = AppEventListener { name, info ->
        events.forEach { it.onAppEventReceived(adRequest, adContainer(), name, info, context) }
        appEventListener?.onAppEvent(context, name, info, listener)
    }

    /**
     * A slot's parameters with the bidders' key-values added.
     */
    private class BiddingAdParams(private val adParams: IAdParams, private val biddingParams: Map<String, String>) : IAdParams {
        override fun getAdUnitID(): String? = adParams.adUnitID

        override fun getPos(): Pos? = adParams.pos

        /**
         * Builds a new map on each call: the slot's parameters first, then the bidders'
         * key-values, which win on a clash. A slot k="1" with a bid k="2" sends k="2".
         */
        override fun getADParams(): HashMap<String, String> {
            val params = HashMap<String, String>()
            adParams.adParams?.let { params.putAll(it) }
            params.putAll(biddingParams)
            return params
        }
    }
}
