/*
 * Binds a news search result row: capitalised title, description, an optional thumbnail fetched
 * with Picasso, and row styling set by the isAllSection flag given at construction. The thumbnail
 * is hidden first and shown only when at least one image entry exists, so a recycled row never
 * keeps an earlier item's visibility. In the all-results section rows use a card background with
 * no divider; elsewhere they get a white background and a visible divider.
 */
package com.beltenex.android.activity.search.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.beltenex.android.R
import com.beltenex.android.databinding.ViewHolderSearchItemNewsBinding
import com.beltenex.android.model.SearchResponse

/**
 * Viewholder for the news search items
 */
class SearchNewsItemViewHolder(private val binding: ViewHolderSearchItemNewsBinding, private val isAllSection: Boolean): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchResponse, callback: View.OnClickListener) = with(binding) {
        textViewTitle.text = with(item) {
            title.replaceFirstChar { it.uppercase() }
        }
        textViewDescription.text = item.description

        // The thumbnail URL is built from the new_image_url_prefix format and the last image
        // entry. A null or empty list hides the thumbnail.
        imageViewThumbnail.visibility = View.GONE
        item.images?.let {
            if (it.count() > 0) {
                imageViewThumbnail.visibility = View.VISIBLE
                // The prefix string is a format whose placeholder gets the last image entry, so
                // for images [a, b] the URL is built from b.
                Picasso.get()
                    .load(String.format(root.context.getString(R.string.new_image_url_prefix), it.last()))
                    .into(binding.imageViewThumbnail)
            }
        }

        // isAllSection is fixed per holder, so a given holder always takes the same branch.
        if (isAllSection) {
            layoutContainer.background = ContextCompat.getDrawable(root.context, R.drawable.cardview_white_rectangle)
            lineDivider.visibility = View.GONE
        } else {
            layoutContainer.background = null
            layoutContainer.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
            lineDivider.visibility = View.VISIBLE
        }

        root.setOnClickListener(callback)
    }
}
