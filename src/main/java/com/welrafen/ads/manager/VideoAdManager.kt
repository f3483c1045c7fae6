/*
 * Process-wide holder for one video ad's list position and its close callback. The list owner sets
 * both, then passes every visible-range change to onVisibleRangeChanged.
 */
package com.welrafen.ads.manager

/**
 * Keeps the list position of the video ad on screen. When the list scrolls it away, the video's
 * picture-in-picture is closed and its close action reported.
 */
object VideoAdManager {

    private var videoAdPosition: Int? = null
    private var onClosePiP: (() -> Unit)? = null

    @JvmStatic
    fun setVideoAdPosition(position: Int) {
        videoAdPosition = position
    }

    @JvmStatic
    fun setOnClosePiP(onClose: () -> Unit) {
        onClosePiP = onClose
    }

    @JvmStatic
    fun clearVideoAdData() {
        videoAdPosition = null
        onClosePiP = null
    }

    /**
     * Called with the list's visible rows; a video ad outside them is closed once.
     */
    fun onVisibleRangeChanged(visible: IntRange) {
        // With no position set, nothing happens.
        val position = videoAdPosition ?: return
        if (position !in visible) {
            onClosePiP?.invoke()
            // Clearing both fields after the callback is what makes the close happen once. For
            // example, position 4 with rows 6..12 visible closes it, and later ranges return
            // early.
            clearVideoAdData()
        }
    }
}
