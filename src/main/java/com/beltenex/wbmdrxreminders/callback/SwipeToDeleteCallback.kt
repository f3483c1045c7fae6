package com.beltenex.wbmdrxreminders.callback

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R

/**
 * Class to handle swipe to delete and its UI
 * @param context
 */
abstract class SwipeToDeleteCallback(context: Context?) : ItemTouchHelper.SimpleCallback(0,
    ItemTouchHelper.LEFT){

    // variable declare
    private var icon: Drawable? = null

    // constructor initialization
    init {
        // Stays null without a context; drawing then skips the icon.
        icon = context?.let {
            ContextCompat.getDrawable(it,
                R.drawable.ic_trash_icon_24
            )
        }
    }

    private val background = ColorDrawable(Color.RED)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows can't be dragged to reorder; only left swipes are handled.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // With one row, or once the finger lifts, only super's row offset is drawn, not the red
        // background or the icon.
        if(recyclerView.childCount > 1 && isCurrentlyActive) {
            val intrinsicHeight = icon?.intrinsicHeight
            // Run if intrinsicHeight is not null otherwise skip to the background draw
            intrinsicHeight?.let {
                // Example: row height 100, icon 24 gives margin 38, so the icon is centred
                // vertically and sits 38px in from the right edge.
                val iconMargin = (itemView.height - it) / 2
                val iconTop = itemView.top + (itemView.height - it) / 2
                val iconBottom = iconTop + it

                // only draw the background and icon while swiping left
                if (dX < 0) {
                    val iconLeft = itemView.right - iconMargin - it
                    val iconRight = itemView.right - iconMargin
                    icon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

                    // The red area starts 20px left of the shifted row edge.
                    background.setBounds(
                        itemView.right + dX.toInt() - 20, // left edge follows the swipe
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )

                } else {
                    // Zero bounds keep red from an earlier left swipe from showing.
                    background.setBounds(0, 0, 0, 0)
                }
            }
            background.draw(c)
            // added to give layered UI effect
            icon?.draw(c)
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // Half the row width must be swiped before it counts as a swipe.
        return 0.5f
    }
}
