/*
 * Binds a plain search result row. It shows the title with its first character upper-cased and
 * hands taps on the whole row to the supplied listener. It keeps no state between binds, so each
 * call fully resets the row.
 */
package com.beltenex.android.activity.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.databinding.ViewHolderSeachItemBinding
import com.beltenex.android.model.SearchResponse

/**
 * Viewholder for the search items (drugs, conditions, news)
 */
class SearchItemViewHolder(private val binding: ViewHolderSeachItemBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(item: SearchResponse, callback: View.OnClickListener) = with(binding) {
        txtTitle.text = with(item) {
            title.replaceFirstChar { it.uppercase() }
        }

        root.setOnClickListener(callback)
    }
}
