package com.welrafen.ads.model

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdDataContainer
import com.welrafen.ads.view.AdContainerLayoutWrapper
import com.welrafen.ads.view.AdHeaderLayoutWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Wraps an ad that is backed either by an Ad Manager ad view or by a native custom format ad.
 */
class WBMDAd (
  private val adManagerAdView: AdManagerAdView?,
  private val nativeCustomFormatAdDataContainer: NativeCustomFormatAdDataContainer?,
  private val originalAdSize : AdSize?,
  private val posValue : Int
) : Features {

    private val TAG : String = "WBMDAd"

    private var adCloseEvent : (() -> Unit)? = null

    /**
     * Collectors run on the main thread because they update views.
     */
    private val wbmdAdScope = CoroutineScope(Dispatchers.Main)

    internal val adAppEventAdInfoFlow: MutableStateFlow<AdAppEventAdInfo?> = MutableStateFlow(null)

    init {
        // Only logged; construction still succeeds, and getOrCreateAdView() throws later when a
        // layout is built.
        if (adManagerAdView == null && nativeCustomFormatAdDataContainer == null) {
            Log.e(TAG, "adManagerAdView and nativeCustomFormatAdDataContainer cannot both be null")
        }
    }

    internal fun getNativeCustomFormatAdDataContainer(): NativeCustomFormatAdDataContainer? = nativeCustomFormatAdDataContainer

    internal fun getPosValue(): Int = posValue

    /**
     * Provides the adView which can be added to another container.
     */
    fun adView(context: Context): View {
        adContainerLayout(context).adContainerLayout.let {
            // rootView is the topmost view of the container's hierarchy, so it is not always the
            // container itself.
            return it.rootView
        }
    }

    /**
     * Returns the adContainerLayoutWrapper holding the ad view, with the close header added
     * when applicable.
     */
    @Deprecated(message = "This method will be made private in a future release. " +
            "Please prefer using adView(context)", replaceWith = ReplaceWith("adView(context)"))
    fun adContainerLayout(context: Context): AdContainerLayoutWrapper {
        // Each call builds a new wrapper and header and launches another collector, all of which
        // live until destroy().
        val adContainerLayoutWrapper = AdContainerLayoutWrapper(context, posValue)
        val headerWrapper = AdHeaderLayoutWrapper(context)

        // The ad label is shown only when addCloseHeader returns false and the ad is not native.
        adContainerLayoutWrapper.adLabelVisibility = (
            //Add close header & set label visibility accordingly
            headerWrapper.addCloseHeader(originalAdSize,
                adContainerLayoutWrapper.adContainerLayout){
                // The caller's close callback runs before the view is hidden and destroy() cancels
                // the scope.
                adCloseEvent?.let {
                    //Invoke close event passed in setAdHeaderCloseClickedEvent()
                    it.invoke()
                }
                //Hide ad View
                adContainerLayoutWrapper.adContainerLayout.visibility = View.GONE
                destroy()
            }.not() && isNativeAd().not()
        )
        adContainerLayoutWrapper.addAdView(getOrCreateAdView())

        // Forward app event ad info updates to the container layout
        wbmdAdScope.launch {
            // The state flow replays its current value, so a container built late still gets the
            // latest ad info, and collectLatest drops the handling of an older value when a newer
            // one arrives.
            adAppEventAdInfoFlow.collectLatest { adAppEventAdInfo ->
                adContainerLayoutWrapper.appEventAdInfo = adAppEventAdInfo
            }
        }

        return adContainerLayoutWrapper
    }

    /*
     * Returns boolean if ad is native ad type
     */
    @Deprecated("Implementation has been refactored",
        replaceWith = ReplaceWith("Features.isNativeAd()")
    )
    fun isNativeAd(): Boolean {
        return isNativeAd(this)
    }

    /*
     * Returns boolean if ad is scroller ad type
     */
    @Deprecated("Implementation has been refactored",
        replaceWith = ReplaceWith("Features.isInterScrollerAd()")
    )
    fun isInterScrollerAd(): Boolean {
        return isInterScrollerAd(this)
    }

    /*
     * Returns boolean if ad is Video Ad Type
     */
    @Deprecated("Implementation has been refactored",
        replaceWith = ReplaceWith("Features.isVideoAd()")
    )
    fun isVideoAd(): Boolean {
        return isVideoAd(this)
    }

    /**
     * Gets the ad view for this object, taking it from the native custom format ad if there is
     * no Ad Manager ad view.
     */
    private fun getOrCreateAdView() : View {
        // When both sources are set, the Ad Manager view wins.
        if (this.adManagerAdView != null) {
            return this.adManagerAdView
        }

        if (this.nativeCustomFormatAdDataContainer == null) {
            throw IllegalArgumentException("nativeCustomFormatAdDataContainer cannot be null")
        }

        return this.nativeCustomFormatAdDataContainer.buildView
    }

    /**
     * Resumes the Ad Manager ad view, if any.
     */
    fun resume() {
        // Native custom format ads have no resume step, so this does nothing for them.
        adManagerAdView?.resume()
    }

    /**
     * Pauses the Ad Manager ad view, if any.
     */
    fun pause() {
        adManagerAdView?.pause()
    }

    /**
     * This method should be used to pass close event which is to be invoked on headerCloseClickEvent.
     */
    fun setAdHeaderCloseClickedEvent(closeEvent : () -> Unit) {
        this.adCloseEvent = closeEvent
    }

    /**
     * Destroys the underlying ads and cancels the ad scope.
     */
    fun destroy() {
        adManagerAdView?.destroy()
        nativeCustomFormatAdDataContainer?.nativeCustomFormatAd?.destroy()
        // Cancelling the scope stops every collector launched by adContainerLayout(); any
        // container built after this no longer receives app event updates.
        wbmdAdScope.cancel()
    }
}
