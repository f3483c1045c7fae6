/*
 * Sets the left and right insets of each card in a RecyclerView row: the first and last cards get
 * cardMargin on their outer side, and every inner side gets half of spacing.
 */
package com.beltenex.android.activity.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the home screen's horizontal card rows (reminders, recently viewed): the outer cards
 * keep the card margin from the screen edges, neighbouring cards are apart by the control margin.
 */
class RecyclerViewDecoraterHomeReminder(private val cardMargin: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being animated out, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With spacing 16, two neighbouring cards each give 8 on the sides that face, so they end
        // up 16 apart. A lone card is both first and last, so it gets cardMargin on both sides.
        outRect.left = if (position == 0) cardMargin else spacing / 2
        outRect.right = if (position == last) cardMargin else spacing / 2
    }
}
