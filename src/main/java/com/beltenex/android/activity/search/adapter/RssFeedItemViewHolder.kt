/*
 * Fills one news feed row with its title and a formatted publication date, and makes the whole row
 * clickable through the given listener.
 */
package com.beltenex.android.activity.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.search.viewmodel.HomeSearchViewModel
import com.beltenex.android.databinding.ViewHolderRssFeedItemBinding

class RssFeedItemViewHolder(private val binding: ViewHolderRssFeedItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NewsFeedItem, callback: View.OnClickListener) {
        binding.txtRssFeedTitle.text = item.title
        // The date's text format is decided by HomeSearchViewModel.formatPublicationDate.
        binding.txtPubDate.text = HomeSearchViewModel.formatPublicationDate(item.date)
        binding.root.setOnClickListener(callback)
    }
}
