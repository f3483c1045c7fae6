/*
 * Shows active screenings in a RecyclerView, one ActiveScreeningsViewHolder per item, each bound
 * with the shared click listener. setActiveScreeningItems replaces the whole list and redraws
 * every row.
 */
package com.beltenex.android.activity.healthtools.screenings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.home.viewholders.ActiveScreeningsViewHolder
import com.beltenex.android.content.screening.model.response.ScreeningDataItem

class ActiveScreeningsAdapter(val listener: IOnScreeningItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows show until items are set.
     */
    private var activeScreenings: MutableList<ScreeningDataItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActiveScreeningsViewHolder.create(parent = parent)
    }

    override fun getItemCount(): Int {
        return activeScreenings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val screeningDataItem = activeScreenings[position]
        // Other holder types are skipped, and onCreateViewHolder only ever makes active holders.
        when (holder) {
            is ActiveScreeningsViewHolder -> {
                holder.bind(screeningDataItem, listener)
            }
        }
    }

    fun setActiveScreeningItems(items: MutableList<ScreeningDataItem>) {
        // Keeps the caller's list itself, not a copy, so later edits by the caller show only after
        // another notify.
        activeScreenings = items
        notifyDataSetChanged()
    }
}
