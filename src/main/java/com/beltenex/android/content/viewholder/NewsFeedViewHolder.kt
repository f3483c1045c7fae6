/*
 * Binds one NewsFeedItem to a card row. Title and description are shown or hidden by their
 * content, a thumbnail URL is chosen from the item's images and loaded with Glide, and a click
 * opens the news viewer. bind resets text, visibility, image and click listener together, so a
 * recycled holder keeps nothing from its previous item. The same URL selection in
 * parseThumbnailUrl runs twice: once without a size suffix to decide thumbnail visibility, and
 * once with a downsize query for loading. Clicking records an analytics module keyed on channel
 * and position before starting the activity.
 */
package com.beltenex.android.content.viewholder

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welrafen.wbmdcommons.utils.Device
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class NewsFeedViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    private val card = view.findViewById<CardView>(R.id.news_card)
    private val titleTextView = view.findViewById<TextView>(R.id.title)
    private val descriptionTextView = view.findViewById<TextView>(R.id.description)
    private val thumbnailView = view.findViewById<ImageView>(R.id.image)
    private val context: Context = card.context

    companion object {
        const val NEWS_HEADER_IMAGE_URL_PREFIX = "https://img.news-cdn.example/dtmcms/live"
        const val QPARAMINTERPOLATION = "none"
        /**
         * A thumbnail qualifies only when its width parses above this value, so 200 is rejected
         * and 201 accepted.
         */
        const val MIN_IMAGE_WIDTH = 200
    }

    fun bind(newsFeedItem: NewsFeedItem, position: Int) {
        setViewVisibility(newsFeedItem)
        loadThumbnail(newsFeedItem)

        card.setOnClickListener { onNewsCardClick(newsFeedItem, position) }
    }

    private fun loadThumbnail(newsFeedItem: NewsFeedItem) {
        // Landscape sizes to the screen height and portrait to the screen width, both scaled by
        // 1.2 through Device; any other orientation yields 0.
        val pixel = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // landscape
            Device.getDeviceHeightInDp(context, 1.2f)
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { // portrait
            Device.getDeviceWidthInDp(context, 1.2f)
        } else { // other orientations
            0
        }
        // With pixel 480 this gives "?interpolation=lanczos-none&downsize=*:480px", which is
        // appended to the image path.
        val hqImage = String.format("?interpolation=lanczos-$QPARAMINTERPOLATION&downsize=*:%spx", pixel)

        val url = parseThumbnailUrl(newsFeedItem, hqImage)

        val requestBuilder = Glide.with(itemView)
                .load(url)
        val options = RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        requestBuilder.override(0, 800).into(thumbnailView)
    }

    private fun setViewVisibility(newsFeedItem: NewsFeedItem) {
        setTextVisibility(titleTextView, newsFeedItem.title)
        setTextVisibility(descriptionTextView, newsFeedItem.description)
        // An empty size suffix is enough here, since only whether a URL exists matters.
        thumbnailView.visibility = if (parseThumbnailUrl(newsFeedItem, "") == null) View.GONE else View.VISIBLE
    }

    // Uses the first media asset, or the first thumbnail wider than MIN_IMAGE_WIDTH
    private fun parseThumbnailUrl(newsFeedItem: NewsFeedItem, sizeParam: String): String? {
        var url: String? = null
        var relativePath: String? = null
        val images = newsFeedItem.images
        if (images != null) {
            // Images are scanned in list order and the first qualifying one wins, so a wide
            // thumbnail listed before a media asset is chosen over it.
            for (image in images) {

                val imageIsMedia = image.isMediaAsset
                if (imageIsMedia) {
                    relativePath = image.path + sizeParam.trim()
                    if (null != relativePath && relativePath!!.isNotEmpty()) {
                        // Newlines are stripped from the combined path, so "a\nb.jpg" becomes
                        // "ab.jpg".
                        relativePath = relativePath!!.replace("\n", "")
                    }
                    break
                } else if (image.isThumbnail) {
                    if (image.height.isNotEmpty()
                            && image.width.isNotEmpty()
                            && image.width.toInt() > MIN_IMAGE_WIDTH) {
                        relativePath = image.path + sizeParam.trim()
                        if (null != relativePath && relativePath!!.isNotEmpty()) {
                            relativePath = relativePath!!.replace("\n", "")
                        }
                        break
                    }
                }
            }
        }
        relativePath?.apply {
            // Absolute URLs pass through unchanged; a relative path such as "/x.jpg" gets the CDN
            // prefix prepended.
            url = if (this.startsWith("http")) {
                this
            } else {
                String.format("$NEWS_HEADER_IMAGE_URL_PREFIX%s", this)
            }
        }
        return url
    }

    /**
     * Clearing the text on the hidden branch stops a recycled view from keeping an earlier item's
     * text.
     */
    private fun setTextVisibility(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.text = ""
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    private fun onNewsCardClick(news: NewsFeedItem?, position: Int) {
        if (null == news) { return }
        val intent = Intent()
        // The channel match ignores case, so "ALLERGIES" also reports the allergy-feed module.
        if (news.channel.equals("Allergies", true)) {
            sendOmnitureDefferedModuleCall("allergy-feed", position)
        } else {
            sendOmnitureDefferedModuleCall("home-feed", position)
        }
        intent.setClassName("com.beltenex.android", "com.beltenex.android.activity.news.activities.NewsViewerActivity")
        val newsFeed = NewsFeed()
        // The viewer receives a feed holding only the clicked item, at index 0.
        newsFeed.feedItems = ArrayList<NewsFeedItem>()
        (newsFeed.feedItems as ArrayList<NewsFeedItem>).add(0, news)
        intent.putExtra("feed", newsFeed as Parcelable)
        intent.putExtra("tag", "from_home")
        intent.putExtra("content_type", "news")
        card.context.startActivity(intent)
    }

    private fun sendOmnitureDefferedModuleCall(mmodule: String, position: Int) {
        // The position is sent as a string and paired with the last page sent by the shared
        // manager.
        val oModule = WBMDOmnitureModule(mmodule, position.toString(), WBMDOmnitureManager.shared.getLastSentPage())
        WBMDOmnitureManager.setDefferedModule(oModule)
        Log.d("Omni", "News Home Feed omniture call, position = " + position)
    }

}
