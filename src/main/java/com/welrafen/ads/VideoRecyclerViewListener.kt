/*
 * Reports the visible range on every onScrolled call; dx and dy are ignored, so direction and
 * distance never matter.
 */
package com.welrafen.ads

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.manager.VideoAdManager

/**
 * Tells VideoAdManager which rows are on screen after each scroll.
 */
class VideoRecyclerViewListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        VideoAdManager.onVisibleRangeChanged(recyclerView.getVisibleRange())
    }
}
