/*
 * Reserves a strip under each item through getItemOffsets and draws the dots into it in
 * onDrawOver, which runs after the items, so the dots sit on top. Radius, gap and strip height are
 * given in dp and turned into pixels by the screen density.
 */
package com.beltenex.android.activity.home.homecarousal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R

/**
 * Page dots under the home carousel: one circle per card, the one of the card in view filled with
 * the primary colour, the others grey.
 */
class CircularIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 10 * density
    private val indicatorHeight = (16 * density).toInt()
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the same bottom offset, and that space is the strip the dots are drawn
        // in.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The carousel repeats its cards endlessly, so the dots count the cards, not the positions.
        val adapter = parent.adapter
        // A CarouselAdapter gives its actualItemCount, any other adapter its plain item count, and
        // no adapter gives 0.
        val count = (adapter as? CarouselAdapter)?.actualItemCount ?: adapter?.itemCount ?: 0
        // One card or none draws no dots at all.
        if (count < 2) return
        val first = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // The position is folded onto a card. With 4 cards, position 9 fills dot 1, and no visible
        // item (-1) fills the first dot.
        val active = if (first < 0) 0 else first % count
        val totalWidth = (count - 1) * gap
        // The row is centred: 4 dots span 3 gaps of 10dp, so the first dot sits 15dp left of the
        // middle.
        var x = (parent.width - totalWidth) / 2f
        // The dots sit halfway down the reserved strip.
        val y = parent.height - indicatorHeight / 2f
        for (i in 0 until count) {
            c.drawCircle(x, y, radius, if (i == active) activePaint else inactivePaint)
            x += gap
        }
    }
}
