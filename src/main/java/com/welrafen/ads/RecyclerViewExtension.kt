/*
 * Extensions for video ads in a RecyclerView: one attaches a scroll listener and clears
 * VideoAdManager's video ad data on window detach, the other gives the adapter positions of the
 * first and last attached children.
 */
package com.welrafen.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.manager.VideoAdManager
import kotlin.ranges.IntRange

fun RecyclerView.addVideoAdsHandler () {
    this.addOnScrollListener(VideoRecyclerViewListener())
        this?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View?) {}

            override fun onViewDetachedFromWindow(view: View?) {
                VideoAdManager.clearVideoAdData()
            }
        })
}

fun RecyclerView.getVisibleRange(): IntRange {
    // An empty list still returns 0..0, which contains position 0.
    if (childCount == 0) return IntRange(0,0)

    val childView = getChildAt(0)
    val rangeStart = getChildAdapterPosition(childView)


    val childView2 = getChildAt(childCount -1)
    val rangeEnd =getChildAdapterPosition(childView2)

    return IntRange(rangeStart, rangeEnd)
}
