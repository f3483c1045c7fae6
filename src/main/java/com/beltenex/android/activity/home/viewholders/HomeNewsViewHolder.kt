/*
 * Shows one news item in a home-feed card and opens it in NewsViewerActivity on tap. The init
 * block caches view references from the binding. bind then fills the text fields and hides empty
 * ones, loads the thumbnail with Picasso, and installs a click listener that captures the item and
 * its relative position. A tap first records a deferred analytics module, then launches the viewer
 * with a feed holding only that item.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.home.viewmodels.HomeNewsCardViewModel
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import com.beltenex.android.databinding.HomeNewsCardBinding
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class HomeNewsViewHolder(val binding: HomeNewsCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val card: CardView
    private val channelTextView: TextView
    private val titleTextView: TextView
    private val descriptionTextView: TextView
    private val thumbnailView: ImageView
    private val dateTextView: TextView

    fun bind(newsCardViewModel: HomeNewsCardViewModel) {
        // Runs before loadThumbnail, whose Picasso callbacks can later override the thumbnail
        // visibility set here.
        setViewVisibility(newsCardViewModel)
        loadThumbnail(newsCardViewModel)
        // The listener is replaced on every bind, so a recycled holder opens the item it currently
        // shows.
        card.setOnClickListener {
            onNewsCardClick(
                newsCardViewModel.news,
                newsCardViewModel.relativePosition
            )
        }
    }

    private fun loadThumbnail(newsCardViewModel: HomeNewsCardViewModel) {
        // onError hides the thumbnail entirely, and onSuccess shows it again, undoing a GONE left
        // by an earlier bind of this recycled view.
        Picasso.get().load(newsCardViewModel.thumbnailURI).error(R.drawable.news_default).into(thumbnailView, object: Callback {
            override fun onSuccess() {
                thumbnailView.visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {
                thumbnailView.visibility = View.GONE
            }
        })
    }

    private fun setViewVisibility(vm: HomeNewsCardViewModel) {
        // Without a news item nothing here changes, so the views keep the values they already
        // held.
        val news = vm.news ?: return
        setTextVisibility(channelTextView, news.channel)
        setTextVisibility(titleTextView, news.title)
        setTextVisibility(descriptionTextView, news.description)
        setTextVisibility(dateTextView, vm.convertArticleTime())

        thumbnailView.visibility = if (vm.thumbnailURI == null) View.GONE else View.VISIBLE
    }

    private fun setTextVisibility(view: TextView, text: String?) {
        // Null and empty text both clear the view and collapse it, so the missing field takes no
        // space in the card.
        if (text.isNullOrEmpty()) {
            view.text = ""
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    private fun onNewsCardClick(news: NewsFeedItem?, position: Int) {
        // A null item makes the tap do nothing, not even the analytics call.
        if (news == null) {
            return
        }
        // Runs before startActivity; the position is sent as a string, so position 3 sends "3",
        // along with the last page name sent.
        sendOmnitureActionCall(position)
        val intent = Intent(card.context, NewsViewerActivity::class.java)
        // The viewer takes a whole NewsFeed, so the single item is wrapped as a one-element feed
        // at index 0.
        val newsfeed = NewsFeed()
        newsfeed.feedItems = ArrayList()
        newsfeed.feedItems.add(0, news)
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("feed", newsfeed as Parcelable)
        intent.putExtra("tag", "from_home")
        intent.putExtra("content_type", "news")
        card.context.startActivity(intent)
    }

    private fun sendOmnitureActionCall(position: Int) {
        WBMDOmnitureManager.setDefferedModule(
            WBMDOmnitureModule("home-feed", position.toString(), WBMDOmnitureManager.shared.lastSentPage)
        )
        Trace.d("Omni", "News Home Feed omniture call, position = $position")
    }

    /**
     * Runs at construction and assigns the non-null view fields declared above, which every other
     * method reads.
     */
    init {
        card = binding.homeNewsCard
        channelTextView = binding.homeNewsCardChannel
        titleTextView = binding.homeNewsCardTitle
        descriptionTextView = binding.homeNewsCardDescription
        thumbnailView = binding.homeNewsCardThumbnail
        dateTextView = binding.homeNewsCardDateText
    }
}
