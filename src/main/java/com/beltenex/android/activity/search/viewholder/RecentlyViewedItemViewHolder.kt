/*
 * Shows one recently viewed search result as a row, with its title's first character upper-cased,
 * and passes taps on the whole row to the caller's listener.
 */
package com.beltenex.android.activity.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.databinding.ViewHolderRecentSeachItemBinding
import com.beltenex.android.model.SearchResponse

class RecentlyViewedItemViewHolder(private val binding: ViewHolderRecentSeachItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchResponse, callback: View.OnClickListener) = with(binding) {
        txtTitle.text = with(item) {
            // Only the first character changes, so "aspirin X" shows as "Aspirin X", and an empty
            // title stays empty.
            title.replaceFirstChar { it.uppercase() }
        }

        root.setOnClickListener(callback)
    }
}
