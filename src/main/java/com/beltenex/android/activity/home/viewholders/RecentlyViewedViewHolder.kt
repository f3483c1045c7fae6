/*
 * Renders one recently viewed news card and opens the news viewer when it is tapped. bind fills
 * the card only when the item has a title. It sets title, channel and date text, shows the
 * thumbnail only if parseThumbnailUrl finds an image, loads that image through Glide and attaches
 * the click listener. A click records a deferred analytics module with a 1-based position, wraps
 * the item in a one-item NewsFeed and starts the viewer activity by class name.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Intent
import android.content.res.Configuration
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welrafen.wbmdcommons.utils.Device
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.databinding.ViewHolderRecentlyViewedItemBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RecentlyViewedViewHolder(mRoot: View, val binding: ViewHolderRecentlyViewedItemBinding) : RecyclerView.ViewHolder(mRoot) {

    /**
     * An item with a null title leaves the card untouched, so a recycled view keeps whatever the
     * previous bind set.
     */
    fun bind(item: NewsFeedItem, position: Int) {
        item.title?.let {
            setViewVisibility(item)
            loadThumbnail(item)

            binding.homeNewsCard.setOnClickListener {
                onNewsCardClick(item, position)
            }
        }
    }

    private fun setViewVisibility(newsFeedItem: NewsFeedItem) {
        setTextVisibility(binding.homeNewsCardTitle, newsFeedItem.title)
        setTextVisibility(binding.articleType, newsFeedItem.channel)
        setTextVisibility(binding.homeNewsCardDate, getFormattedDate(newsFeedItem))
        // An empty downsize is passed because only whether an image qualifies matters here.
        binding.homeNewsCardThumbnail.visibility =
            if (parseThumbnailUrl(newsFeedItem, "") == null)  View.GONE
            else View.VISIBLE
    }

    /**
     * The 'Z' is matched as literal text, so the timestamp is read in the device's default zone.
     * The output is weekday, month name, two-digit day and year. Null, empty or unparseable dates
     * all yield an empty string, which hides the date view.
     */
    private fun getFormattedDate(newsFeedItem: NewsFeedItem): String {
        var sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        sdfInput.timeZone = TimeZone.getDefault()
        var sdfOutput = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
        sdfOutput.timeZone= TimeZone.getDefault()
        var dateString = ""
        newsFeedItem.date?.let { date ->
            if ( date.isNotEmpty() && date.length > 0) {
                try {
                    val inDateFormat = sdfInput.parse(date)
                    if (inDateFormat != null) dateString = sdfOutput.format(inDateFormat)
                } catch (e: ParseException) {
                    dateString = ""
                }
            }
        }
        return dateString
    }

    private fun onNewsCardClick(news: NewsFeedItem?, position: Int) {
        news?.let {
            val intent = Intent()

            // The adapter position is 0-based, so the first card is reported as "c1".
            sendOmnitureDefferedModuleCall("rv-home", position + 1)

            intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.news.activities.NewsViewerActivity")
            // The viewer receives a feed holding only this item, at index 0.
            val feed = NewsFeed()
            feed.feedItems = ArrayList()
            (feed.feedItems as ArrayList<NewsFeedItem>).add(0, news)
            intent.putExtra("feed", feed as Parcelable)
            intent.putExtra("tag", "from_home")
            intent.putExtra("content_type", "news")
            binding.homeNewsCard.context.startActivity(intent)
        }
    }

    private fun sendOmnitureDefferedModuleCall(mmodule: String, position: Int) {
        WBMDOmnitureManager.setDefferedModule(WBMDOmnitureModule(mmodule, "c" + position, WBMDOmnitureManager.shared.lastSentPage))
        Log.d("Omni", "News Recently Viewed omniture call, position = " + position)
    }

    private fun loadThumbnail(newsFeedItem: NewsFeedItem) {
        // convertHeight = 1.2, convertWidth = 1.2
        val maxHeight: Int = if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            // Landscape sizes by screen height and portrait by width. Any other orientation gives
            // 0, producing "*:0px".
            Device.getDeviceHeightInDp(itemView.context, 1.2f)
        else if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            Device.getDeviceWidthInDp(itemView.context, 1.2f)
        else 0

        // For example, maxHeight 300 yields "?interpolation=lanczos-none&downsize=*:300px".
        val downsize = String.format("?interpolation=lanczos-none&downsize=*:%spx", maxHeight)
        val thumbnailUrl = parseThumbnailUrl(newsFeedItem, downsize)

        val requestOptions: RequestOptions = RequestOptions().skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(itemView).load(thumbnailUrl)
            .override(0, 800)
            .into(binding.homeNewsCardThumbnail)
    }

    /**
     * Clearing the text as well as hiding the view keeps recycled cards from showing stale values.
     */
    private fun setTextVisibility(view: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.text = ""
            view.visibility = View.GONE
        }
    }

    /**
     * Takes the first image that is a media asset, or a thumbnail with non-empty height and width.
     * Because && binds tighter than ||, a media asset qualifies regardless of its size. It appends
     * downsize and strips newlines. It returns null when images is null or none qualify.
     */
    private fun parseThumbnailUrl(newsFeedItem: NewsFeedItem, downsize: String): String? {
        var url: String? = null
        var path: String? = null
        newsFeedItem.images?.let {
            for (newsFeedImage in newsFeedItem.images) {
                if (newsFeedImage.isMediaAsset ||
                    newsFeedImage.isThumbnail && newsFeedImage.height.isNotEmpty() && newsFeedImage.height.length > 0 && newsFeedImage.width.isNotEmpty() && newsFeedImage.width.length > 0) {
                    path = newsFeedImage.path + downsize.trim()
                    if (path?.isNotEmpty() == true && path?.length!! > 0) path = path?.replace("\n", "")
                    break
                }
            }
        }

        url = path?.let {
            // Paths starting with "http" (including https) are kept as they are. Any other path is
            // appended to the fixed base URL.
            if (path?.startsWith("http") == true) path
            else String.format("https://img.media-cdn.example/dtmcms/live%s", path)
        }

        return url
    }

    companion object {
        fun create(parent: ViewGroup): RecentlyViewedViewHolder {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding = ViewHolderRecentlyViewedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecentlyViewedViewHolder(binding.root, binding)
        }
    }

}
