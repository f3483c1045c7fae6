/*
 * Shows news feed items under section headers in a RecyclerView laid out by SuperSLiM. An item
 * with a null or empty title is a header row, and every other item is a feed row. Both the view
 * type and each row's section start come from that rule. Feed rows report taps through
 * IRssFeedCallback.onSelected, while header rows are inflated but given no data here.
 */
package com.beltenex.android.activity.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tonicartos.superslim.GridSLM
import com.tonicartos.superslim.LinearSLM
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.search.callbacks.IRssFeedCallback
import com.beltenex.android.databinding.ViewHolderRssFeedHeaderBinding
import com.beltenex.android.databinding.ViewHolderRssFeedItemBinding

class RssFeedListAdapter(val mCallback: IRssFeedCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mItems: ArrayList<NewsFeedItem> = ArrayList()

    companion object {
        private const val VIEW_TYPE_RSS_FEED_HEADER = 0x00
        private const val VIEW_TYPE_RSS_FEED = 0x01
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder = if (viewType == VIEW_TYPE_RSS_FEED_HEADER) {
            val binding = ViewHolderRssFeedHeaderBinding.inflate(inflater, parent, false)
            RssFeedHeaderViewHolder(binding)
        } else {
            val binding = ViewHolderRssFeedItemBinding.inflate(inflater, parent, false)
            RssFeedItemViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each row is assigned to SuperSLiM's linear section manager, with the index of its
        // section's header as firstPosition.
        with(GridSLM.LayoutParams.from(holder.itemView.layoutParams)) {
            slm = LinearSLM.ID
            firstPosition = getFirstPosition(position)
            holder.itemView.layoutParams = this
        }

        if (getItemViewType(position) == VIEW_TYPE_RSS_FEED) {
            val view = holder as RssFeedItemViewHolder
            view.bind(mItems[position]) {
                val adapterPosition = holder.bindingAdapterPosition
                // A row that was removed or is waiting for layout reports NO_POSITION, and the
                // click is then ignored rather than indexing the list with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mCallback.onSelected(mItems[adapterPosition])
                }
            }
        }
    }

    //Item to match sticky header
    private fun getFirstPosition(p: Int): Int {
        // This uses the same header test as getItemViewType. For [header, a, b], position 2 gives
        // 0, and when no header sits above, the result is 0.
        return if (mItems[p].title.isNullOrEmpty()) {
            p
        } else {
            for (i in p - 1 downTo 0) {
                if (mItems[i].title.isNullOrEmpty()) {
                    return i
                }
            }
            0
        }
    }

    // Items without a title are section headers
    override fun getItemViewType(position: Int): Int {
        return if (mItems[position].title.isNullOrEmpty()) VIEW_TYPE_RSS_FEED_HEADER else VIEW_TYPE_RSS_FEED
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun getItems(): List<NewsFeedItem> {
        return mItems
    }

    fun setItems(items: List<NewsFeedItem>) {
        // Stores a copy of the input and redraws the whole list.
        mItems = ArrayList(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        notifyItemRangeRemoved(0, mItems.size)
        mItems.clear()
    }

}
