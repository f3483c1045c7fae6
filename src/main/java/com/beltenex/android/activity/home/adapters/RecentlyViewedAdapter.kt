/*
 * Shows news feed items as horizontal cards, each built by RecentlyViewedViewHolder. updateItems
 * replaces the whole list and refreshes every row. onBindViewHolder sets each card's width from
 * the screen width before binding it. The scale for that width comes from the count in the article
 * cache, not from the adapter's own list.
 */
package com.beltenex.android.activity.home.adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.home.viewholders.RecentlyViewedViewHolder

class RecentlyViewedAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<NewsFeedItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentlyViewedViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is RecentlyViewedViewHolder) {

            // This runs on every bind. If the cache instance or its list is null, the card keeps
            // the 0.95 scale.
            val newsFeedItem = ArticleCacheManager.getInstance(context)?.getNewsRecentlyViewedFromCache()

            // Narrower cards when more than one item is shown, so the next one peeks in
            var widthScale = 0.95
            if (newsFeedItem != null && newsFeedItem.size > 1) {
                widthScale = 0.73
            }

            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            // On a 1080 px screen with two cached items, 1080 * 0.73 = 788.4, which truncates to
            // 788. With one item the width is 1080 * 0.95 = 1026.
            holder.itemView.layoutParams.width = (screenWidth * widthScale).toInt()

            holder.bind(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<NewsFeedItem>?) {
        // A null list keeps the current items and skips the refresh.
        if (newItems == null) return
        this.items = newItems
        notifyDataSetChanged()
    }
}
