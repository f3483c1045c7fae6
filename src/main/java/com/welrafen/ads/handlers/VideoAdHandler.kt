/*
 * Default methods for list screens that show video ads. setupVideoAdHandler clears
 * VideoAdManager's stored data and adds a scroll listener, and handleIfVideoAd records the
 * position of each bound video ad.
 */
package com.welrafen.ads.handlers

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.VideoRecyclerViewListener
import com.welrafen.ads.manager.VideoAdManager
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.Features

interface VideoAdHandler : Features {
    fun handleIfVideoAd(adContainer: AdContainer, position: Int) {
        if (isVideoAd(adContainer.ad)) {
            // Non-video ads leave the stored position unchanged.
            VideoAdManager.setVideoAdPosition(position)
        }
    }

    fun setupVideoAdHandler(recyclerView: RecyclerView) {
        VideoAdManager.clearVideoAdData()
        recyclerView.addOnScrollListener(VideoRecyclerViewListener())
    }
}
