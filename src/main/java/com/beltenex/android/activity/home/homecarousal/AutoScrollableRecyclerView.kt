/*
 * A Runnable posted on the view itself drives the scrolling: each run advances one card and posts
 * itself again after AUTO_SCROLL_DELAY. The autoScrolling flag and removeCallbacks end that chain.
 * A touch or a detach stops it and nothing here restarts it, so the host has to call
 * resumeAutoScroll again.
 */
package com.beltenex.android.activity.home.homecarousal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The home carousel: a horizontal list that moves on to the next card every few seconds, back to
 * the first after the last. Touching it stops the scrolling until resumeAutoScroll is called again.
 */
class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var autoScrolling = false

    private val scrollStep = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Fewer than two items leave nothing to move to. A run still queued after
            // pauseAutoScroll also ends the chain here without posting again.
            if (!autoScrolling || count < 2) return
            val current = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // Past the last card, or with no visible position (-1), it wraps to 0. With 5 cards,
            // first visible 4 goes to 0 and first visible 2 goes to 3.
            smoothScrollToPosition(if (current + 1 >= count || current < 0) 0 else current + 1)
            postDelayed(this, AUTO_SCROLL_DELAY)
        }
    }

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun resumeAutoScroll() {
        // Removing any queued run first keeps repeated calls from starting several chains that
        // would each advance the list.
        removeCallbacks(scrollStep)
        autoScrolling = true
        postDelayed(scrollStep, AUTO_SCROLL_DELAY)
    }

    fun pauseAutoScroll() {
        autoScrolling = false
        removeCallbacks(scrollStep)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) pauseAutoScroll()
        return super.onInterceptTouchEvent(e)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val AUTO_SCROLL_DELAY = 4000L
    }
}
