/*
 * The default method wraps a ready ad view in the inter-scroller layout and returns that layout's
 * root for the caller to place.
 */
package com.welrafen.ads.list.interscroller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.databinding.NativeAdInterscrollerLayoutBinding

/**
 * Puts an inter-scroller ad's view in its frame (native_ad_interscroller_layout); taps go to the ad.
 */
interface InterScrollerViewBinder {

    fun bindInterScrollerAdView(nativeCustomFormatAd: NativeCustomFormatAd, adView: View): View {
        val binding = NativeAdInterscrollerLayoutBinding.inflate(LayoutInflater.from(adView.context))
        (adView.parent as? ViewGroup)?.removeView(adView)
        binding.interscrollerContent.addView(adView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return binding.root
    }
}
