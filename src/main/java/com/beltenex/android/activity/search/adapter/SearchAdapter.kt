/*
 * Shows search results in a RecyclerView laid out in SuperSLIM sections, with news results and
 * other results drawn by different view holders. setItems replaces the list and the query,
 * getItemViewType picks each row's holder from its searchType, and onBindViewHolder ties each row
 * to the nearest earlier header as its section start. A click stores the item's count among
 * non-news rows in clickPosition, then passes the item to the callback.
 */
package com.beltenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tonicartos.superslim.GridSLM
import com.tonicartos.superslim.LinearSLM
import com.beltenex.android.activity.search.callbacks.ISearchCallback
import com.beltenex.android.activity.search.viewholder.SearchNewsItemViewHolder
import com.beltenex.android.activity.search.viewholder.SearchResponseViewHolder
import com.beltenex.android.databinding.ViewHolderSearchItemNewsBinding
import com.beltenex.android.databinding.ViewholderSearchResponseBinding
import com.beltenex.android.model.SearchResponse

class SearchAdapter(val mCallback: ISearchCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by setItems; the click handlers index into it by adapter position.
     */
    private var mItems: ArrayList<SearchResponse> = ArrayList()
    /**
     * Query from the last setItems call, passed to search-result holders when they bind.
     */
    private var requestedSearchString:String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_SEARCH_NEWS) {
            val binding = ViewHolderSearchItemNewsBinding.inflate(inflater, parent, false)
            viewHolder = SearchNewsItemViewHolder(binding, false)
        } else {
            val binding = ViewholderSearchResponseBinding.inflate(inflater, parent, false)
            viewHolder = SearchResponseViewHolder(binding)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lp = GridSLM.LayoutParams.from(holder.itemView.layoutParams)
        lp.slm = LinearSLM.ID
        // Rows take the header found by getFirstPosition as their section start, so SuperSLIM
        // groups them under it.
        lp.firstPosition = getFirstPosition(position)
        holder.itemView.layoutParams = lp

        if (getItemViewType(position) == VIEW_TYPE_SEARCH) {
            val searchResponseViewHolder = holder as SearchResponseViewHolder
            val item = mItems[position]
            searchResponseViewHolder.bind(item, requestedSearchString) { view: View? ->
                mItems[holder.adapterPosition].clickPosition = getListPositionExcludingHeader(holder.adapterPosition)
                mCallback.onSelected(mItems[holder.adapterPosition])
            }
        }

        if (getItemViewType(position) == VIEW_TYPE_SEARCH_NEWS) {
            val searchNewsItemViewHolder = holder as SearchNewsItemViewHolder
            val item = mItems[position]
            searchNewsItemViewHolder.bind(item) { view: View? ->
                mItems[holder.adapterPosition].clickPosition = getListPositionExcludingHeader(holder.adapterPosition)
                mCallback.onSelected(mItems[holder.adapterPosition])
            }
        }
    }

    private fun getFirstPosition(position: Int): Int {
        // A header starts its own section; otherwise the loop walks back to the nearest header, so
        // headers at 0 and 3 give 3 for position 5. With no earlier header the section starts at
        // 0.
        if (mItems[position].isHeader) {
            return position
        }

        for (i in position - 1 downTo 0) {
            if (mItems[i].isHeader) {
                return i
            }
        }

        return 0
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1014 is the news search type
        return if (mItems[position].searchType == 1014) VIEW_TYPE_SEARCH_NEWS else VIEW_TYPE_SEARCH
    }

    fun getItems(): List<SearchResponse> {
        return mItems
    }

    fun setItems(items: List<SearchResponse>, query: String) {
        requestedSearchString = query
        // Copies the list so later changes to the caller's list do not reach the adapter, then
        // redraws every row.
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        // Notifies with the size before clearing, since after clear it would be zero.
        notifyItemRangeRemoved(0, mItems.size)
        mItems.clear()
    }

    /**
     * This call helps us determine the position of the currently clicked item
     * without including the headers stored in the list
     *
     * @param adapterPosition The current position of the search query in the
     * Adapter array.
     * @return The list position, excluding all the headers in the list.
     */
    private fun getListPositionExcludingHeader(adapterPosition: Int): Int {
        // Counts each non-news row from 0 through adapterPosition inclusive, so the result starts
        // at 1: types search, news, search at position 2 give 2. A negative position gives 0.
        var listPosition = 0

        if (adapterPosition >= 0) {
            for (i in 0..adapterPosition) {
                val viewType = getItemViewType(i)
                if (viewType == VIEW_TYPE_SEARCH) listPosition++
            }
        }

        return listPosition
    }

    companion object {
        private const val VIEW_TYPE_SEARCH = 0
        private const val VIEW_TYPE_SEARCH_NEWS = 1
    }
}
