/*
 * bind sets the fixed "See all" string and the caller's listener on the whole row. The row keeps
 * no other state, so the listener from the latest bind is the one that fires.
 */
package com.beltenex.android.activity.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.databinding.ViewHolderSeachItemFooterBinding

/**
 * The "See all" row that closes a section of the combined search results; tapping it opens the
 * section's own tab.
 */
class SearchItemFooterViewHolder(private val binding: ViewHolderSeachItemFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(callback: View.OnClickListener) = with(binding) {
        txtSeeAll.setText(R.string.see_all)
        root.setOnClickListener(callback)
    }
}
