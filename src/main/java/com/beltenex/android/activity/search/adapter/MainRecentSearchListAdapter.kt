/*
 * Lists recent search entries, one RecentlyViewedItemViewHolder for each SearchResponse, and
 * forwards taps to ISearchCallback.onSelected. setItems replaces the whole list with a copy and
 * redraws every row.
 */
package com.beltenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.activity.search.callbacks.ISearchCallback
import com.beltenex.android.activity.search.viewholder.RecentlyViewedItemViewHolder
import com.beltenex.android.databinding.ViewHolderRecentSeachItemBinding
import com.beltenex.android.model.SearchResponse

class MainRecentSearchListAdapter(val mCallback: ISearchCallback) : RecyclerView.Adapter<RecentlyViewedItemViewHolder>() {

    private var mItems: ArrayList<SearchResponse> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecentlyViewedItemViewHolder {
        val binding = ViewHolderRecentSeachItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentlyViewedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentlyViewedItemViewHolder, position: Int) {
        holder.bind(mItems[position]) {
            // The position is read at click time. Because every row is an item, clickPosition here
            // is simply the row's index.
            mItems[holder.bindingAdapterPosition].clickPosition = holder.bindingAdapterPosition
            mCallback.onSelected(mItems[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun getItems(): List<SearchResponse> {
        return mItems
    }

    fun setItems(items: List<SearchResponse>) {
        // Copying keeps later edits to the caller's list out of the adapter.
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        notifyItemRangeRemoved(0, mItems.size)
        mItems.clear()
    }
}
