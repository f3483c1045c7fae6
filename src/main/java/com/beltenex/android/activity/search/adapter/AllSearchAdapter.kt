/*
 * Shows a mixed list of search results in a RecyclerView laid out by SuperSLiM: section headers,
 * result rows, news rows, "see all" footers and empty rows. getItemViewType picks each row's kind
 * from its SearchResponse flags, searchType and title. onCreateViewHolder then inflates the
 * matching binding, and onBindViewHolder fills in data and click handlers. Every bound row also
 * gets layout params that point at its section's header. Clicks go out through
 * ISearchCallback.onSelected with the entry at the row's current position.
 */
package com.beltenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tonicartos.superslim.GridSLM
import com.tonicartos.superslim.LinearSLM
import com.welrafen.wbmdnativearticleviewer.viewholders.EmptyViewHolder
import com.beltenex.android.R
import com.beltenex.android.activity.search.cache.AllSectionResponse
import com.beltenex.android.activity.search.callbacks.ISearchCallback
import com.beltenex.android.activity.search.viewholder.SearchItemFooterViewHolder
import com.beltenex.android.activity.search.viewholder.SearchItemHeaderViewHolder
import com.beltenex.android.activity.search.viewholder.SearchItemViewHolder
import com.beltenex.android.activity.search.viewholder.SearchNewsItemViewHolder
import com.beltenex.android.databinding.ViewHolderSeachItemBinding
import com.beltenex.android.databinding.ViewHolderSeachItemFooterBinding
import com.beltenex.android.databinding.ViewHolderSeachItemHeaderBinding
import com.beltenex.android.databinding.ViewHolderSearchItemNewsBinding
import com.beltenex.android.model.SearchResponse

class AllSearchAdapter(val mCallback: ISearchCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; headers and footers are entries in this same list, marked by isHeader
     * and isFooter.
     */
    private var mItems: ArrayList<SearchResponse> = ArrayList()
    private var mainList: AllSectionResponse? = null


    companion object {
        private const val VIEW_TYPE_SEARCH = 0x00
        private const val VIEW_TYPE_EMPTY = 0x01
        private const val VIEW_TYPE_SEARCH_ITEMS_HEADER = 0x02
        private const val VIEW_TYPE_SEE_ALL_FOOTER = 0x03
        private const val VIEW_TYPE_SEARCH_NEWS = 0x04
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any other view type, including VIEW_TYPE_SEARCH, falls to the else branch and gets a
        // plain search item holder.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.view_holder_empty, parent, false)
                EmptyViewHolder(view)
            }

            VIEW_TYPE_SEARCH_ITEMS_HEADER -> {
                val binding = ViewHolderSeachItemHeaderBinding.inflate(inflater, parent, false)
                SearchItemHeaderViewHolder(binding)
            }

            VIEW_TYPE_SEE_ALL_FOOTER -> {
                val binding = ViewHolderSeachItemFooterBinding.inflate(inflater, parent, false)
                SearchItemFooterViewHolder(binding)
            }

            VIEW_TYPE_SEARCH_NEWS -> {
                val binding = ViewHolderSearchItemNewsBinding.inflate(inflater, parent, false)
                SearchNewsItemViewHolder(binding, true)
            }

            else -> {
                val binding = ViewHolderSeachItemBinding.inflate(inflater, parent, false)
                SearchItemViewHolder(binding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every row, whatever its type, is tagged for SuperSLiM's linear section manager with the
        // index that starts its section; the params are reassigned so the view picks up the
        // change.
        with(GridSLM.LayoutParams.from(holder.itemView.layoutParams)) {
            slm = LinearSLM.ID
            firstPosition = getFirstPosition(position)
            holder.itemView.layoutParams = this
        }

        if (getItemViewType(position) == VIEW_TYPE_SEARCH_ITEMS_HEADER) {
            val view = holder as SearchItemHeaderViewHolder
            view.bind(mItems[position])
        }

        if (getItemViewType(position) == VIEW_TYPE_SEE_ALL_FOOTER) {
            val view = holder as SearchItemFooterViewHolder
            // The row is looked up by its position at click time, so the callback gets the current
            // entry even if rows shifted after binding.
            view.bind {
                mCallback.onSelected(mItems[holder.adapterPosition])
            }
        }

        if (getItemViewType(position) == VIEW_TYPE_SEARCH) {
            val view = holder as SearchItemViewHolder
            view.bind(mItems[position]) {
                // clickPosition becomes the count of VIEW_TYPE_SEARCH rows up to and including
                // this one; for [header, item, item, footer], a click on index 2 stores 2.
                mItems[holder.adapterPosition].clickPosition =
                    getListPositionExcludingHeader(holder.adapterPosition)
                mCallback.onSelected(mItems[holder.adapterPosition])
            }
        }
        if (getItemViewType(position) == VIEW_TYPE_SEARCH_NEWS) {
            val view = holder as SearchNewsItemViewHolder
            view.bind(mItems[position]) {
                // Only VIEW_TYPE_SEARCH rows are counted, so a news row gets the number of plain
                // result rows at or above it.
                mItems[holder.adapterPosition].clickPosition =
                    getListPositionExcludingHeader(holder.adapterPosition)
                mCallback.onSelected(mItems[holder.adapterPosition])
            }
        }
    }

    //Item to match sticky header
    private fun getFirstPosition(p: Int): Int {
        // A header starts its own section; any other row walks back to the nearest header. For [H,
        // a, b, H, c], position 4 gives 3 and position 2 gives 0; with no header above, the result
        // is 0.
        return if (mItems[p].isHeader) {
            p
        } else {
            for (i in p - 1 downTo 0) {
                if (mItems[i].isHeader) return i
            }
            0
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The order of checks matters. A header with searchType 1012, 1013 or 1014 becomes a
        // header row, even though 1014 would otherwise mean news. A footer takes the footer view
        // even when its searchType is 1014. A header with any other searchType falls through to
        // the later checks.
        return when {
            (mItems[position].isHeader && (mItems[position].searchType == 1013
                    || mItems[position].searchType == 1014
                    || mItems[position].searchType == 1012)) -> {
                VIEW_TYPE_SEARCH_ITEMS_HEADER
            }
            mItems[position].isFooter -> {
                VIEW_TYPE_SEE_ALL_FOOTER
            }
            mItems[position].searchType == 1014 -> {
                VIEW_TYPE_SEARCH_NEWS
            }
            mItems[position].title != null -> {
                VIEW_TYPE_SEARCH
            }
            else -> {
                VIEW_TYPE_EMPTY
            }
        }

    }

    /**
     * Returns the live internal list, not a copy.
     */
    fun getItems(): List<SearchResponse> {
        return mItems
    }

    fun setItems(mainDataList: AllSectionResponse, items: List<SearchResponse>) {
        // Copies the input, so later changes to the caller's list do not reach the adapter.
        mItems = ArrayList(items)
        mainList = mainDataList
        notifyDataSetChanged()
    }

    fun clearItems() {
        notifyItemRangeRemoved(0, mItems.size)
        mItems.clear()
    }


    // Number of search items up to and including the given position
    private fun getListPositionExcludingHeader(position: Int): Int {
        // A negative position, such as RecyclerView's NO_POSITION of -1, yields 0.
        var i = 0
        if (position >= 0) {
            for (j in 0..position) {
                if (getItemViewType(j) == VIEW_TYPE_SEARCH) {
                    i++
                }
            }
        }
        return i
    }
}
