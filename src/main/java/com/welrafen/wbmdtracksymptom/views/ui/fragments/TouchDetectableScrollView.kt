/*
 * Overrides onScrollChanged to compare the new and old vertical offsets and report the direction
 * and the bottom to one optional listener.
 */
package com.welrafen.wbmdtracksymptom.views.ui.fragments

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that tells its listener which way the user scrolls and when the bottom of its
 * content comes into view.
 */
class TouchDetectableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnMyScrollChangeListener {
        fun onScrollUp()
        fun onScrollDown()
        fun onBottomReached()
    }

    private var myScrollChangeListener: OnMyScrollChangeListener? = null

    fun setMyScrollChangeListener(listener: OnMyScrollChangeListener?) {
        myScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Without a listener only the superclass's scroll handling runs.
        val listener = myScrollChangeListener ?: return
        // Equal offsets, as in a horizontal-only change, call neither method.
        if (t > oldt) listener.onScrollDown() else if (t < oldt) listener.onScrollUp()
        // NestedScrollView holds one child, so the last child is the content; with none, only the
        // direction is reported.
        val content = getChildAt(childCount - 1) ?: return
        // Fires only while scrolling down: with content bottom 2000 and view height 800, t of 1200
        // gives 2000 - 2000 = 0 and triggers it.
        if (t > oldt && content.bottom - (height + t) <= 0) listener.onBottomReached()
    }
}
