/*
 * Shows a paged list of drug reviews, using a ReviewNimvsItem flagged isLoader as a load-more row
 * at the end. mItems is the only state: getItemViewType reads each item's isLoader flag to pick a
 * holder, and only real review holders get bound. addMoreItems first removes the last item, so it
 * expects addLoader to have run before it.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewNimvsItem
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewIndividualBinding
import com.beltenex.wbmddrugviewer.databinding.LoadMoreLayoutBinding
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugLoadMoreViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugReviewViewHolder

class ReviewListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    val mItems: ArrayList<ReviewNimvsItem> = ArrayList()

    companion object {
        private const val VIEW_TYPE_LOADER = 0
        private const val VIEW_TYPE_CONTENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_CONTENT) {
            val drugReviewIndividialViewBinding =
                ItemDrugReviewIndividualBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            viewHolder=
                DrugReviewViewHolder(drugReviewIndividialViewBinding)
        } else {
            val loadMoreLayoutBinding = LoadMoreLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            viewHolder = DrugLoadMoreViewHolder(loadMoreLayoutBinding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is DrugReviewViewHolder) {
            val reviewNimvsItem = mItems[position]
            holder.bindItem(reviewNimvsItem)
        }
    }

    fun updateList(items: ArrayList<ReviewNimvsItem>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    fun addMoreItems(items: ArrayList<ReviewNimvsItem>) {
        removeLoader()
        // Read after the loader is gone, so the new range starts where the loader was. For
        // example, 10 reviews plus a loader give a startIndex of 10.
        val startIndex = itemCount
        mItems.addAll(items)
        notifyItemRangeInserted(startIndex, items.size)
    }

    fun addLoader() {
        val reviewNimvsItem = ReviewNimvsItem()
        reviewNimvsItem.isLoader = true
        mItems.add(reviewNimvsItem)
        // After the add, itemCount - 1 is the new loader's index.
        notifyItemInserted(itemCount - 1)
    }

    fun removeLoader() {
        // Removes the last item whatever it is, and throws on an empty list. The notify uses the
        // new itemCount, which equals the removed index: with 6 items, index 5 is removed and 5 is
        // notified.
        mItems.removeAt(itemCount - 1)
        notifyItemRemoved(itemCount)
    }



    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mItems[position].isLoader) VIEW_TYPE_LOADER else VIEW_TYPE_CONTENT
    }


}
