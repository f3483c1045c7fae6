/*
 * Results reach the UI only through the three MutableLiveData fields; no method returns data. A
 * top-news load is watched with observeForever, so the observer is held in pending and
 * pendingObserver. It is removed on the first result, on a newer load and in onCleared. Successful
 * top news stay in topNews for the view model's lifetime, and the RSS feed is only parsed into the
 * article cache, never posted here.
 */
package com.beltenex.android.activity.home.viewmodels

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.content.service.NewsFeedApiService
import com.beltenex.android.content.service.NewsFeedRepository
import com.beltenex.android.service.RssFeedApiService
import com.beltenex.android.util.Trace
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.StringReader
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * The home feed's network side: top news from the news service, the recently viewed articles
 * kept by the article cache, and the RSS feed that the search screen lists.
 *
 * errorCodeLiveData: 0 when news loaded, 1 when it failed without a connection, 2 when it failed
 * with one. A failed load still delivers an empty list, so the feed stops refreshing.
 */
class HomeNetworkViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * onTopNews sets this before list, so an observer of list can already read the matching code.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    val list = MutableLiveData<List<NewsFeedItem>>()
    val recentlyViewed = MutableLiveData<List<NewsFeedItem>>()

    /**
     * Always the application, so nothing here keeps an activity alive.
     */
    private val context: Context get() = getApplication<Application>()
    /**
     * Empty until a load succeeds. An empty success leaves it empty too, so getTopsNews loads
     * again.
     */
    private var topNews: List<NewsFeedItem> = emptyList()
    /**
     * The LiveData of the running load and its observer. Both are set and cleared together, and
     * both are null while no load is pending.
     */
    private var pending: LiveData<List<NewsFeedItem>>? = null
    private var pendingObserver: Observer<List<NewsFeedItem>?>? = null

    /** Shows the top news loaded earlier in this session, loading them first when there are none. */
    fun getTopsNews() {
        if (topNews.isNotEmpty()) {
            list.value = topNews
        } else {
            getTopNewsFromApi()
        }
    }

    /** Loads the top news from the news service; a load still running is replaced. */
    fun getTopNewsFromApi() {
        val environmentManager = EnvironmentManager.getInstance(context)
        val client = NewsFeedApiService().getRetrofitClient(environmentManager.spiderSearchBaseApi)
        // The earlier load's observer is removed before a new one is attached, so only the latest
        // load reaches onTopNews.
        stopPending()
        val result = NewsFeedRepository(environmentManager, client).getTopNewsFeed(true)
        val observer = Observer<List<NewsFeedItem>?> { stories -> onTopNews(stories) }
        // Stored before observeForever, because a LiveData that already holds a value calls the
        // observer at once, and onTopNews must then find it to remove it.
        pending = result
        pendingObserver = observer
        result.observeForever(observer)
    }

    private fun onTopNews(stories: List<NewsFeedItem>?) {
        // Each load delivers once: its observer goes on the first delivery, even a null one, so
        // later changes to that LiveData are ignored.
        stopPending()
        if (stories == null) {
            Trace.d(TAG, "top news failed")
            // A null result counts as a failure, and the connection check picks the code: no
            // active network gives 1, a null result while connected gives 2.
            errorCodeLiveData.value = if (isConnected()) 2 else 1
            // topNews keeps whatever an earlier success stored, while list is emptied.
            list.value = emptyList()
        } else {
            topNews = stories
            errorCodeLiveData.value = 0
            list.value = stories
        }
    }

    private fun stopPending() {
        val observer = pendingObserver
        // pending is only touched when an observer exists; afterwards both fields are null, so a
        // second call does nothing.
        if (observer != null) pending?.removeObserver(observer)
        pending = null
        pendingObserver = null
    }

    /** The articles the user opened lately, newest first, from the article cache. */
    fun getRecentlyViewed() {
        // A missing cache manager, or a null answer from it, posts an empty list rather than
        // leaving the previous value.
        recentlyViewed.value =
            ArticleCacheManager.getInstance(context)?.getNewsRecentlyViewedFromCache() ?: emptyList()
    }

    /** The error card's retry reads the recently viewed articles the same way. */
    fun getRecentlyViewed_2() = getRecentlyViewed()

    /**
     * Fetches the RSS feed (rss.aspx under the given base URL, or under the environment's
     * RSS_FEED_URL link when it names one) into the article cache, unless a cached feed is still
     * fresh.
     */
    fun getRecentRssFeed(url: String) {
        // Without a cache manager there is nowhere to store the feed, so nothing is fetched.
        val cacheManager = ArticleCacheManager.getInstance(context) ?: return
        val cached = cacheManager.fetchCachedRssFeed()
        // Only an empty or expired cache leads to a network call; a fresh, non-empty cache returns
        // here.
        if (!cached.isNullOrEmpty() && !cacheManager.isRssCacheExpired()) return
        val baseUrl = EnvironmentManager.getInstance(context).getRequestLink(RSS_FEED_LINK) ?: url
        try {
            // A missing trailing slash is added, so a base ending in /feeds becomes /feeds/ and
            // the feed path resolves under it rather than replacing its last segment.
            RssFeedApiService().getRetrofitClient(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .fetchRssFeeds()
                .enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        val body = response.body()
                        // Only a successful answer with a body is parsed; any other answer is
                        // dropped and the cache stays as it was.
                        if (response.isSuccessful && body != null) {
                            val items = parseRss(body)
                            // An answer that parses to no items never overwrites the cached feed.
                            if (items.isNotEmpty()) cacheManager.saveRssFeed(items)
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Trace.d(TAG, "rss feed failed: " + t.message)
                    }
                })
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException while building the client or the call skips this fetch
            // and leaves the cache untouched.
            Trace.e(TAG, e.message)
        }
    }

    private fun isConnected(): Boolean {
        // A missing service and no active network both count as offline.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected == true
    }

    override fun onCleared() {
        // Removes the observeForever observer, which would otherwise keep receiving updates after
        // the view model is cleared.
        stopPending()
        super.onCleared()
    }

    companion object {
        private const val TAG = "HomeNetworkViewModel"
        /**
         * The environment's request-link key whose value, when set, replaces the url passed to
         * getRecentRssFeed.
         */
        const val RSS_FEED_LINK = "RSS_FEED_URL"

        /** The items of an RSS 2.0 document: title, link (also the id), description, pubDate. */
        @JvmStatic
        fun parseRss(xml: String): List<NewsFeedItem> {
            val items = ArrayList<NewsFeedItem>()
            try {
                // Parses in memory from the whole body, one event at a time.
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(StringReader(xml))
                // item is non-null only between an item start tag and its end tag, so a
                // channel-level title or link before the first item is ignored.
                var item: NewsFeedItem? = null
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        // nextText moves the parser to the element's end tag, so the parser.next()
                        // below continues after it. A guid sets the id only when no link came
                        // first, and a link after a guid replaces it.
                        when (parser.name) {
                            "item" -> item = NewsFeedItem()
                            "title" -> item?.title = parser.nextText().trim()
                            "link" -> item?.id = parser.nextText().trim()
                            "guid" -> item?.let { if (it.id.isNullOrEmpty()) it.id = parser.nextText().trim() }
                            "description" -> item?.description = parser.nextText().trim()
                            "pubDate" -> item?.date = parser.nextText().trim()
                        }
                    } else if (event == XmlPullParser.END_TAG && parser.name == "item") {
                        // Items without a title, or with an empty one, are dropped.
                        item?.let { if (!it.title.isNullOrEmpty()) items.add(it) }
                        item = null
                    }
                    event = parser.next()
                }
            } catch (e: Exception) {
                // Malformed XML stops parsing at that point, and the items completed before the
                // error are still returned.
                Trace.e(TAG, e.message)
            }
            return items
        }
    }
}
