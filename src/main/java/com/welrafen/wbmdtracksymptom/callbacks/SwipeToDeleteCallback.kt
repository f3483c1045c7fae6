/*
 * Adds swipe-left-to-delete to a RecyclerView through ItemTouchHelper, leaving what a completed
 * swipe does to subclasses. It allows no drag directions, and onMove always returns false, so rows
 * cannot be reordered. While a row is swiped left, onChildDraw paints a red background and a trash
 * icon in the space the row leaves behind.
 */
package com.welrafen.wbmdtracksymptom.callbacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdtracksymptom.R

abstract class SwipeToDeleteCallback(context: Context?) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT)  {

    /**
     * Red fill, resized on every draw frame to cover only the uncovered strip.
     */
    private val background: ColorDrawable
    private var icon: Drawable? = null

    init {
        if (context != null) {
            // The icon is loaded only when a context is given, and onChildDraw dereferences it
            // with !! on every frame.
            icon = ContextCompat.getDrawable(context, R.drawable.ic_trash_icon_24)
        }
        background = ColorDrawable(Color.RED)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row counts as swiped only after it moves past half of its width.
        return 0.5f
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val backgroundCornerOffset = 20

        // Centres the icon vertically and uses the same gap from the right edge; e.g. row height
        // 120 and icon 48 give a margin of 36 and an icon spanning top+36 to top+84.
        val iconMargin = (itemView.height - icon!!.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - icon!!.intrinsicHeight) / 2
        val iconBottom = iconTop + icon!!.intrinsicHeight

        if (dX < 0) { // Swiping to the left
            val iconLeft = itemView.right - iconMargin - icon!!.intrinsicWidth
            val iconRight = itemView.right - iconMargin
            icon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            // dX is negative here, so the left edge is right+dX; the 20px offset reaches under the
            // row's corner, e.g. dX -200 puts the left edge at right-220.
            background.setBounds(itemView.right + dX.toInt() - backgroundCornerOffset,
                itemView.top, itemView.right, itemView.bottom)
        } else {
            // A zero-size rectangle makes the background draw nothing when the row is not moved
            // left.
            background.setBounds(0, 0, 0, 0)    // reset to original size
        }

        background.draw(c)
        icon!!.draw(c)
    }
}
