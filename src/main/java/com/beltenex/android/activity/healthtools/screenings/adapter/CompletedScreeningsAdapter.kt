/*
 * Shows completed screenings in a RecyclerView, one CompletedScreeningsViewHolder per item, each
 * bound with the shared click listener. setCompletedScreeningItems replaces the whole list and
 * redraws every row.
 */
package com.beltenex.android.activity.healthtools.screenings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.home.viewholders.CompletedScreeningsViewHolder
import com.beltenex.android.content.screening.model.response.ScreeningDataItem

class CompletedScreeningsAdapter(val listener: IOnScreeningItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows show until items are set.
     */
    private var completedScreenings: MutableList<ScreeningDataItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompletedScreeningsViewHolder.create(parent = parent)
    }

    override fun getItemCount(): Int {
        return completedScreenings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val screeningDataItem = completedScreenings[position]
        // Other holder types are skipped, and onCreateViewHolder only ever makes completed
        // holders.
        when (holder) {
            is CompletedScreeningsViewHolder -> {
                holder.bind(screeningDataItem, listener)
            }
        }
    }

    fun setCompletedScreeningItems(items: MutableList<ScreeningDataItem>) {
        // Keeps the caller's list itself, not a copy, so later edits by the caller show only after
        // another notify.
        completedScreenings = items
        notifyDataSetChanged()
    }
}
