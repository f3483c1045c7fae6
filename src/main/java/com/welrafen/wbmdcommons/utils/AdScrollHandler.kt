/*
 * Adds up downward scrolling of a RecyclerView in a listener registered in init. Each time the
 * total reaches screenFraction of the screen height minus statusBarHeight, it fires preCacheCount
 * onPreCacheEvent calls. It fires onScrollThresholdReached whenever the list cannot scroll any
 * further down.
 */
package com.welrafen.wbmdcommons.utils

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.callbacks.IScrollEvent

/**
 * Asks a list to load its next ads ahead of time: each time the reader has scrolled down the given
 * fraction of the visible height, scrollEvent.onPreCacheEvent() runs preCacheCount times; at the
 * end of the list onScrollThresholdReached() runs.
 */
class AdScrollHandler(
    activity: Activity?,
    recyclerView: RecyclerView,
    private val preCacheCount: Int,
    private val screenFraction: Float,
    private val scrollEvent: IScrollEvent
) {
    /**
     * Read once at construction, from the activity when one is given and otherwise from the list's
     * context.
     */
    private val screenHeight = (activity ?: recyclerView.context).resources.displayMetrics.heightPixels
    private var statusBarHeight = 0
    private var scrolledSinceLastCache = 0

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolling (negative dy) and zero are ignored, so the counter never
                // decreases.
                if (dy <= 0) return
                scrolledSinceLastCache += dy
                // For example, a 2000 px screen, a 100 px status bar and a fraction of 0.5 fire
                // after 950 px of scrolling.
                if (scrolledSinceLastCache >= screenFraction * (screenHeight - statusBarHeight)) {
                    // Resetting to zero drops any overshoot past the threshold instead of carrying
                    // it over.
                    scrolledSinceLastCache = 0
                    preCache()
                }
                if (!recyclerView.canScrollVertically(1)) {
                    scrollEvent.onScrollThresholdReached()
                }
            }
        })
    }

    /**
     * With an ad in the list's first section, its ad is loaded at once, before any scrolling.
     */
    fun isAdInFirstSection(adInFirstSection: Boolean) {
        if (adInFirstSection) preCache()
    }

    /**
     * The height above the list (status and title bar), which is not part of the visible height.
     */
    fun setStatusBarHeight(height: Int) {
        statusBarHeight = height
    }

    private fun preCache() {
        // Each call fires preCacheCount events back to back; a count of zero fires none.
        repeat(preCacheCount) { scrollEvent.onPreCacheEvent() }
    }
}
