/*
 * Binds a section header row in combined search results. The title and icon are shown only when
 * the item is flagged as a header, and the icon drawable is chosen from the item's numeric search
 * type. loadImage builds a Coil image loader with an SVG decoder on each call, then enqueues an
 * asynchronous request that loads the chosen drawable resource into the icon view.
 */
package com.beltenex.android.activity.search.viewholder

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.beltenex.android.R
import com.beltenex.android.databinding.ViewHolderSeachItemHeaderBinding
import com.beltenex.android.model.SearchResponse

/**
 * Recyclerview viewholder for the section header in combined search results
 */
class SearchItemHeaderViewHolder(private val binding: ViewHolderSeachItemHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchResponse) = with(binding) {
        txtSearchItemTitle.isVisible = item.isHeader
        imgSearchItem.isVisible = item.isHeader

        // The text is set whatever isHeader is; the flag only controls visibility.
        txtSearchItemTitle.text = item.title

        // Section icon by search type: conditions, drugs, news
        when(item.searchType) {
            // For any search type other than these three, no request is made and the view keeps
            // the drawable it already holds.
            1012 -> {
                loadImage(R.drawable.ic_condition_search_icon)
            }
            1013 -> {
                loadImage(R.drawable.ic_drug_search_icon)
            }
            1014 -> {
                loadImage(R.drawable.ic_news_search_icon)
            }
            else -> {}
        }
    }

    private fun loadImage(@DrawableRes drawable: Int) {
        with(binding) {

            // The same resource serves as placeholder and as data, so the icon shows while the
            // request is pending, and crossfade animates the swap.
            val imageLoader = ImageLoader.Builder(itemView.context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .placeholder(drawable)
                .crossfade(true)
                .build()

            val request = ImageRequest.Builder(imgSearchItem.context)
                .data(drawable)
                .target(imgSearchItem)
                .build()

            // enqueue returns at once; the image view is updated when the load finishes.
            imageLoader.enqueue(request)
        }
    }
}
