/*
 * Lists the review sort options in a sheet and marks the row whose sortVal equals
 * selectedSortValue. Tapping a row passes that option's sortVal to the listener and then calls
 * dismiss, so the choice is reported before the sheet closes. selectedSortValue is never
 * reassigned here, so the marked row only changes when a new adapter is built.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewsSortOption
import com.beltenex.wbmddrugviewer.databinding.ItemSortOptionBinding
import com.beltenex.wbmddrugviewer.view.drug.viewholder.ReviewSortOptionViewHolder

class SortOptionsAdapter(
    val items: ArrayList<ReviewsSortOption>, private val mListener: OnSortOptionSelectedListener,
    private var selectedSortValue: Int, val dismiss: () -> Unit,
) : RecyclerView.Adapter<ReviewSortOptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewSortOptionViewHolder {
        val binding = ItemSortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewSortOptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size

    }

    override fun onBindViewHolder(holder: ReviewSortOptionViewHolder, position: Int) {
        // Every row whose sortVal equals selectedSortValue is marked, so duplicate values would
        // mark several rows.
        holder.bind(items[position].title, items[position].sortVal == selectedSortValue)
        holder.itemView.setOnClickListener {
            mListener.onItemSelected(items[position].sortVal)
            dismiss()
        }
    }
}
