/*
 * Shows a shimmer in an ad slot while the ad is pending, then swaps it for the real ad through the
 * bindAd callback. The shimmer is found again by its tag, so repeated calls add at most one
 * shimmer and a later call can remove it.
 */
package com.welrafen.ads.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrafen.ads.databinding.ShimmerContainerAdsLayoutBinding
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus

/**
 * Puts a shimmer in an ad slot while its ad is on its way.
 */
interface ShimmerPlaceHolderSupport {

    /**
     * With enablePlaceHolder and an ad not yet answered (no container, or one still to load), the
     * shimmer shows in placeHolderParent; otherwise the shimmer goes and bindAd shows the answer.
     */
    fun applyPlaceHolder(
        adContainer: AdContainer?,
        placeHolderParent: ViewGroup,
        adRootLayout: FrameLayout,
        enablePlaceHolder: Boolean,
        bindAd: () -> Unit
    ) {
        val shimmer = placeHolderParent.findViewWithTag<View>(PLACEHOLDER_TAG)
        // Any other status ends the wait.
        val waiting = adContainer == null || adContainer.status in listOf(AdStatus.none, AdStatus.needsLoading, AdStatus.loading)
        if (enablePlaceHolder && waiting) {
            if (shimmer == null) {
                val binding = ShimmerContainerAdsLayoutBinding.inflate(LayoutInflater.from(placeHolderParent.context), placeHolderParent, false)
                binding.root.tag = PLACEHOLDER_TAG
                // The layout is inflated without attaching so that addView can place it. The cast
                // expects the layout's root to be a ShimmerFrameLayout and throws if it isn't.
                placeHolderParent.addView(binding.root)
                (binding.root as ShimmerFrameLayout).startShimmer()
            }
            adRootLayout.visibility = View.VISIBLE
        } else {
            shimmer?.let { placeHolderParent.removeView(it) }
            // The shimmer is removed first, so bindAd runs on a slot with no shimmer in it.
            bindAd()
        }
    }

    companion object {
        const val PLACEHOLDER_TAG = "com.welrafen.ads.utils.ShimmerPlaceHolder"
    }
}
