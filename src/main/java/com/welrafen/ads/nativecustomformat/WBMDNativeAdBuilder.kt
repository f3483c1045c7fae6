/*
 * Builds a NativeCustomFormatAdDataContainer that pairs a Google NativeCustomFormatAd with the
 * Android view rendered for it, with one factory per ad format. Most factories follow the same
 * three steps: wrap the ad and the optional INativeAdEventListener in a view model, build a view
 * from the Context and that view model, and store the view's toView() result in the container. The
 * native connect factory first picks a style and then builds one of three view types. The
 * inter-scroller factory passes its view through a shared binder before storing it. The formulary
 * factory reports its container through a callback instead of returning it.
 */
package com.welrafen.ads.nativecustomformat

import android.content.Context

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.IAppEventListener
import com.welrafen.ads.list.interscroller.InterScrollerViewBinder
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.nativecustomformat.view.WBMDNativeConnectBaseView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeConnectLargeGraphicAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeConnectSmallGraphicAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeFundedDriverAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeJsonUIAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeManufacturerAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeTextAdView
import com.welrafen.ads.nativecustomformat.view.WBMDNativeVideoAdView
import com.welrafen.ads.nativecustomformat.view.WBMDSponsoredEpisodeAdView
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDManufacturerAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeConnectLargeGraphicAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeConnectSmallGraphicAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeFormularyAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeFundedDriverViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeInterScrollerAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeTextAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDSponsoredEpisodeAdViewModel

import java.lang.ref.WeakReference

/**
 * Has no instance state and is used only through its companion functions; every factory takes the
 * ad and a nullable event listener, and some also take a position string.
 */
class WBMDNativeAdBuilder {
    companion object {
        // Relies entirely on the interface's default implementations
        private val interScrollerViewBinder: InterScrollerViewBinder = object : InterScrollerViewBinder {

        }

        /**
         * The position string goes to the view as priority; the listener may be null and is passed
         * on to the view model unchanged.
         */
        fun createTextAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            posValue: String,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            val vm = WBMDNativeTextAdViewModel(nativeCustomFormatAd = nativeCustomFormatAd, nativeAdEventListener)
            val textView = WBMDNativeTextAdView(context, priority = posValue, viewModel = vm)
            // The container keeps the original ad together with the view, so callers can reach
            // both from one object.
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd = nativeCustomFormatAd, viewJSON = textView.toView())
        }

        /**
         * Built the same way as createTextAd, but with the funded-driver view model and view.
         */
        fun createFundedDriverAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            posValue: String,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            val vm = WBMDNativeFundedDriverViewModel(nativeCustomFormatAd = nativeCustomFormatAd, nativeAdEventListener)
            val adView = WBMDNativeFundedDriverAdView(context, priority = posValue, viewModel = vm)
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd = nativeCustomFormatAd, viewJSON = adView.toView())
        }

        fun createNativeConnectAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            posValue: String,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            // The style is chosen at runtime from the position and the ad, so repeated calls with
            // the same input may give different layouts.
            val adStyle = NativeConnectStyler.pickRandomNativeStyle(posValue, nativeCustomFormatAd)
            val adView: WBMDNativeConnectBaseView<*, *>
            // adView is a val that is assigned only inside these branches, so the branches must
            // cover every NativeConnectStyleAd value; adding a constant stops this from compiling
            // until a branch is added.
            when (adStyle) {
                NativeConnectStyleAd.TEXT_AD -> {
                    val vm = WBMDNativeTextAdViewModel(nativeCustomFormatAd, nativeAdEventListener)
                    // Only the text style receives posValue, passed by position as in
                    // createTextAd; the two graphic views take only the context and the view
                    // model.
                    adView = WBMDNativeTextAdView(context, posValue, vm)
                }
                NativeConnectStyleAd.GRAPHIC_DRIVER_SMALL_AD -> {
                    val vm = WBMDNativeConnectSmallGraphicAdViewModel(nativeCustomFormatAd = nativeCustomFormatAd, nativeAdEventListener)
                    adView = WBMDNativeConnectSmallGraphicAdView(context, vm)
                }
                NativeConnectStyleAd.GRAPHIC_DRIVER_LARGE_AD -> {
                    val vm = WBMDNativeConnectLargeGraphicAdViewModel(nativeCustomFormatAd = nativeCustomFormatAd, nativeAdEventListener)
                    adView = WBMDNativeConnectLargeGraphicAdView(context, vm)
                }
            }
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd, adView.toView())
        }

        fun createManufacturerAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            context: Context,
            appEventListener: IAppEventListener?,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            // The lambda captures context so the view model can raise app events with just a name
            // and info; when appEventListener is null, the event is dropped without error.
            val vm = WBMDManufacturerAdViewModel(nativeCustomFormatAd, { name, info ->
                appEventListener?.onAppEvent(context, name, info)
            }, nativeAdEventListener)
            val adView = WBMDNativeManufacturerAdView(context, viewModel = vm)
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd, adView.toView())
        }

        fun createInterScrollerAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            // The inter-scroller view model is rendered through the generic JSON UI view rather
            // than a format-specific view class.
            val interscrollerAdView = WBMDNativeJsonUIAdView(context = context, WBMDNativeInterScrollerAdViewModel(nativeCustomFormatAd, nativeAdEventListener))
            // The container stores the layout returned by the binder, not the raw JSON view, so
            // any wrapping the binder adds is what callers display.
            val interscrollerLayout = interScrollerViewBinder.bindInterScrollerAdView(nativeCustomFormatAd, interscrollerAdView.toView())
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd, interscrollerLayout)
        }

        /**
         * Returns Unit; callers receive the container, or null, only through completion.
         */
        fun createFormularyAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            posValue: String,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?,
            completion: (adDataContainer: NativeCustomFormatAdDataContainer?) -> Unit
        ) {
            // The container is delivered asynchronously once the view model has built the view
            val vm = WBMDNativeFormularyAdViewModel(nativeCustomFormatAd = nativeCustomFormatAd, nativeAdEventListener, posValue) { ad ->
                if (ad != null) {
                    // toView() can return null here, so a non-null ad alone is not enough to build
                    // a container.
                    val view = ad.toView()
                    if (view != null) {
                        completion(NativeCustomFormatAdDataContainer(nativeCustomFormatAd, view))
                        // Returning from the view model lambda here skips the null completion
                        // below, so completion runs only once for a successful ad.
                        return@WBMDNativeFormularyAdViewModel
                    }
                }
                // completion runs once either way: with null when the view model reports no ad or
                // the ad yields no view.
                completion(null)
            }
            // The view model is handed to a JSON UI view whose reference this function does not
            // keep; the result reaches the caller only through the callback passed to the view
            // model.
            WBMDNativeJsonUIAdView(context, vm)
        }

        /**
         * Unlike the position-based formats, the video ad takes no position string.
         */
        fun createVideoAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {
            val vm = WBMDNativeVideoAdViewModel(nativeCustomFormatAd, nativeAdEventListener)
            val videoAdView = WBMDNativeVideoAdView(context, vm)
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd, videoAdView.toView())
        }

        fun createSponsoredEpisodeAd(
            nativeCustomFormatAd: NativeCustomFormatAd,
            context: Context,
            nativeAdEventListener: INativeAdEventListener?
        ): NativeCustomFormatAdDataContainer {

            // The view model gets the context only through a WeakReference, while the view below
            // receives it directly.
            val vm = WBMDSponsoredEpisodeAdViewModel(WeakReference(context), nativeCustomFormatAd, nativeAdEventListener)
            val view = WBMDSponsoredEpisodeAdView(context, vm)
            return NativeCustomFormatAdDataContainer(nativeCustomFormatAd, view.toView())
        }
    }
}
