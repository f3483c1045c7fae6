package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmddrugviewer.databinding.LoadMoreLayoutBinding

/**
 * The row shown at the end of the reviews list while the next page loads.
 */
class DrugLoadMoreViewHolder(val binding: LoadMoreLayoutBinding) : RecyclerView.ViewHolder(binding.root)
