/*
 * Supplies a RecyclerView with profile menu rows of two kinds, header rows and clickable item
 * rows, picking the kind per position from each entry's viewType. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills header text or hands the entry and listener to
 * ItemViewHolder.bind. DividerDecorator asks the attached adapter for each row's view type,
 * reserves a thin gap under item rows only and paints it.
 */
package com.beltenex.android.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.beltenex.android.R
import com.beltenex.android.model.ProfileMenuItem

import java.util.Objects

class ProfileMenuItemsAdapter(private val mItems: List<ProfileMenuItem>,
                              private val mListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both values are compared against ProfileMenuItem.viewType, and DividerDecorator also relies
     * on ITEM to decide which rows get a divider.
     */
    companion object {
        const val TITLE = 0
        const val ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Every view type other than ITEM goes to the header branch, so a viewType of 5 would also
        // get the header layout.
        if (viewType == ITEM) {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_tools_items_layout, parent, false)
            viewHolder = ItemViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_tools_header_layout, parent, false)
            viewHolder = HeaderViewHolder(v)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned for this position, so each cast
        // matches the holder class onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            TITLE -> {
                (holder as HeaderViewHolder).headerTitle.text = mItems[position].titleText
            }
            ITEM -> {
                (holder as ItemViewHolder).bind(mItems[position], mListener)
            }
        }
    }

    /**
     * Defines the size of the list.
     */
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return mItems[position].viewType
    }

    /**
     * The ID is just the position, so position 3 gives 3L, and an entry's ID changes if the list
     * order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTitle: TextView = itemView.findViewById(R.id.profile_header_text_view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.tool_item_image)
        var itemText: TextView = itemView.findViewById(R.id.tool_item_text)
        var itemBadge: ImageView = itemView.findViewById(R.id.tool_item_badge)

        fun bind(item: ProfileMenuItem, listener: OnItemClickListener) {
            itemImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, item.imageSource))
            itemText.text = item.titleText
            // The badge needs both conditions, so showItemBadge true with displayItemCount 0 still
            // hides it, and GONE frees its space in the layout.
            itemBadge.visibility = if (item.showItemBadge && item.displayItemCount != 0) View.VISIBLE else View.GONE

            // The listener is set again on every bind, so a recycled row reports the entry it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    /**
     * The default colour is black with alpha 0.05 × 255 = 12.75, truncated to 12, giving a faint
     * line.
     */
    class DividerDecorator @JvmOverloads constructor(context: Context, color: Int = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.black), 0.05.times(255).toInt()),
                           heightDp: Float = 1.0f) : RecyclerView.ItemDecoration() {
        private val mPaint = Paint().apply {
            style = Paint.Style.FILL
            this.color = color
        }

        /**
         * Despite its name, this holds pixels, converted from dp and truncated, so 1 dp at density
         * 2.0 becomes 2 px and at density 0.75 becomes 0 px.
         */
        private val mHeightDp: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightDp,
                context.resources.displayMetrics)
                .toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val viewPosition = parent.getChildAdapterPosition(view)
            // requireNonNull throws NullPointerException if the RecyclerView has no adapter when
            // offsets are measured.
            if (Objects.requireNonNull<RecyclerView.Adapter<*>>(parent.adapter).getItemViewType(viewPosition) == ITEM) {
                // Only the bottom inset is set, which pushes the next row down by the divider
                // height, while headers get no extra space.
                outRect.set(0, 0, 0, mHeightDp)
            } else {
                outRect.setEmpty()
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Only children currently attached are visited, and each rectangle fills exactly the
            // gap that getItemOffsets reserved under an item row.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val viewPosition = parent.getChildAdapterPosition(child)
                if (Objects.requireNonNull<RecyclerView.Adapter<*>>(parent.adapter).getItemViewType(viewPosition) == ITEM) {
                    canvas.drawRect(
                            child.left.toFloat(),
                            child.bottom.toFloat(),
                            child.right.toFloat(),
                            (child.bottom + mHeightDp).toFloat(),
                            mPaint)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ProfileMenuItem)
    }
}
