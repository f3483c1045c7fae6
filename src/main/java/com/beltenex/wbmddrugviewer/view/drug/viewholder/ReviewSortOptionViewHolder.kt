/*
 * Binds one sort option row by setting the title and checked state on a single checkable text
 * view.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmddrugviewer.databinding.ItemSortOptionBinding

class ReviewSortOptionViewHolder(val binding: ItemSortOptionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String, isCheckShown: Boolean) {
        binding.dosageItemText.isChecked = isCheckShown
        binding.dosageItemText.text = title
    }
}
