package com.beltenex.android.activity.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.databinding.ViewHolderRssFeedHeaderBinding

/**
 * Section header row of the RSS feed list; it carries no data, only the section's sticky place.
 */
class RssFeedHeaderViewHolder(binding: ViewHolderRssFeedHeaderBinding) : RecyclerView.ViewHolder(binding.root)
