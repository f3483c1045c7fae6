/*
 * Shows active screenings, a completed-screenings placeholder and completed screenings together in
 * one RecyclerView. Each row is a GenericContentViewModel whose type string sets its view type.
 * getItemViewType maps that string to an int, onCreateViewHolder turns the int into a holder, and
 * onBindViewHolder casts the row's object to what that holder expects. Callers replace the whole
 * list through updateItems, addItems or removeItems, which differ only in the change they report.
 */
package com.beltenex.android.activity.healthtools.screenings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.home.viewholders.ActiveScreeningsViewHolder
import com.beltenex.android.activity.home.viewholders.CompletedScreeningsPlaceholderViewHolder
import com.beltenex.android.activity.home.viewholders.CompletedScreeningsViewHolder
import com.beltenex.android.content.screening.model.response.ScreeningDataItem

class ScreeningsAdapter(val listener: IOnScreeningItemClicked) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Matched against the lowercased getType() text, so these must stay lowercase.
         */
        const val ACTIVE = "active"
        const val COMPLETED = "completed"
        const val COMPLETED_PLACEHOLDER = "completed_placeholder"
        /**
         * Returned by getItemViewType; onCreateViewHolder throws for any other value.
         */
        const val ACTIVE_VIEW_TYPE = 0
        const val COMPLETED_PLACEHOLDER_VIEW_TYPE = 1
        const val COMPLETED_VIEW_TYPE = 2
    }

    var items: MutableList<GenericContentViewModel<*>> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ACTIVE_VIEW_TYPE -> ActiveScreeningsViewHolder.create(parent = parent)

            COMPLETED_PLACEHOLDER_VIEW_TYPE -> CompletedScreeningsPlaceholderViewHolder.create(parent = parent)

            COMPLETED_VIEW_TYPE -> CompletedScreeningsViewHolder.create(parent = parent)

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = items[position]

        when (holder) {
            is ActiveScreeningsViewHolder -> {
                // The row object must be a ScreeningDataItem for active and completed rows and an
                // Int for the placeholder, or the cast throws ClassCastException.
                holder.bind(viewModel.getObject() as ScreeningDataItem, listener)
            }
            is CompletedScreeningsPlaceholderViewHolder -> {
                holder.bind(viewModel.getObject() as Int, listener)
            }
            is CompletedScreeningsViewHolder -> {
                holder.bind(viewModel.getObject() as ScreeningDataItem, listener)
            }

        }


    }

    override fun getItemViewType(position: Int): Int {
        // A type of "Completed" lowercases to completed and gets view type 2, while an unmatched
        // string such as "upcoming" falls back to 0.
        return when (items[position].getType().toString().lowercase()) {
            ACTIVE -> ACTIVE_VIEW_TYPE
            COMPLETED_PLACEHOLDER -> COMPLETED_PLACEHOLDER_VIEW_TYPE
            COMPLETED -> COMPLETED_VIEW_TYPE
            else -> ACTIVE_VIEW_TYPE
        }
    }

    fun updateItems(newItems: List<GenericContentViewModel<*>>) {
        items = newItems.toMutableList()
        notifyDataSetChanged()
    }

    fun addItems(addItems: List<GenericContentViewModel<*>>, positionStart: Int, itemCount: Int) {
        // Takes the whole list after insertion: for 3 rows plus 2 new ones at the end, pass all 5
        // rows with positionStart 3 and itemCount 2.
        items = addItems.toMutableList()
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun removeItems(removeItems: List<GenericContentViewModel<*>>, positionStart: Int, itemCount: Int) {
        // Likewise takes the whole list after removal, with the removed range given in positions
        // from before the removal.
        items = removeItems.toMutableList()
        notifyItemRangeRemoved(positionStart, itemCount)
    }
}
