/*
 * Fetches news articles over a Retrofit API, turns each response into an Article and keeps lists
 * of feed items in a file-backed CacheProvider under fixed key prefixes. A response whose sourceId
 * is "BLOGS" goes to HtmlArticleParser. Any other response goes to DocumentumArticleParser, and
 * results and failures reach the caller through listener or ICallbackEvent objects. All instances
 * share one Context in the companion object, which getInstance sets. The cache provider is created
 * lazily, on first use, from that Context. getInstance must therefore be called with a non-null
 * Context before any fetch or cache call, or network methods silently do nothing.
 */
package com.welrafen.wbmdnativearticleviewer.cache

import android.content.Context
import com.google.gson.Gson
import com.welrafen.wbmdcommons.caching.CacheProvider
import com.welrafen.wbmdcommons.caching.ICacheProvider
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException
import com.welrafen.wbmdnativearticleviewer.interfaces.IArticleParser
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse
import com.welrafen.wbmdnativearticleviewer.model.ArticleUrl
import com.welrafen.wbmdnativearticleviewer.model.NewsArticleContent
import com.welrafen.wbmdnativearticleviewer.model.NewsArticleResponse
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.welrafen.wbmdnativearticleviewer.parsers.DocumentumArticleParser
import com.welrafen.wbmdnativearticleviewer.parsers.HtmlArticleParser
import com.welrafen.wbmdnativearticleviewer.serializers.ArticleSerializer
import com.welrafen.wbmdnativearticleviewer.tasks.ApiServicesNewsArticle
import com.welrafen.wbmdnativearticleviewer.tasks.GetRelatedArticlesTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager
import java.io.File
import java.io.IOException

class ArticleCacheManager {

    /**
     * Created once by getCacheProvider and kept for the life of the singleton. Later getInstance
     * calls with a different Context do not rebuild it.
     */
    private var mCacheProvider: ICacheProvider? = null


    companion object{

        private val TAG = "ArticleCacheManager"
        /**
         * The one shared instance, built when the companion is initialised. getInstance always
         * returns it, whatever Context is passed.
         */
        private val mArticleCacheManager = ArticleCacheManager()
        /**
         * Read by every network, resource and cache method. Each getInstance call overwrites it,
         * even with null.
         */
        private var mContext: Context? = null

        @JvmStatic
        fun getInstance(context: Context?): ArticleCacheManager {
            // The last caller's Context wins for all later calls, including callbacks still in
            // flight.
            mContext = context
            return mArticleCacheManager
        }

        /**
         * Article entries are stored as prefix plus id; for example, id "123" gives the key
         * "articleData123".
         */
        private const val ENTRY_KEY =  "articleData"
        private const val RELATED_ENTRY_KEY = "relatedArticleData"
        private const val RSS_FEED_KEY = "rssFeed"
        private const val RECENTLY_VIEWED_KEY = "newsRecentlyViewed"
        private const val CACHE_FILE_NAME = "BelteNexCache"

        private const val SUBSCRIBED_NEWS_LETTER_IDS_KEY = "subscribed_news_letter_ids"
        private const val NAME = "beltenex_pref_name"

        /**
         * Reads a comma-joined string from private preferences and splits it without trimming, so
         * "12,34" gives ["12", "34"]. A missing or empty value gives an empty list.
         */
        fun fetchCachedNewsLetterIds(context: Context): List<String> {
            val sharedPref = context.getSharedPreferences(
                    NAME, Context.MODE_PRIVATE)
            val ids = sharedPref.getString(SUBSCRIBED_NEWS_LETTER_IDS_KEY, "")
            return if (ids != null && ids.isNotEmpty()) {
                 ids.split(",").toList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * True only for an HTTP success whose body holds at least one doc. Callers rely on this before
     * reading docs[0].
     */
    internal fun isSuccessResponse(response: Response<NewsArticleResponse>): Boolean{
        var responseIsValid: Boolean = false
        if (response.isSuccessful) {
            val docs = response.body()?.data?.docs
            if (docs != null && docs.isNotEmpty()) {
                responseIsValid = true
            }
        }
        return responseIsValid
    }


    /**
     * A null id fails at once; its message is null if no Context is set. A cache hit calls the
     * listener synchronously, before this method returns. If the entry vanishes between the check
     * and the read, the article is fetched from the network instead.
     */
    fun fetchArticle(articleId: String?,
                     listener: INewsArticleContentListener) {
        articleId?.run {
            if (isDataCached(this)) {
                var cachedArticle = getDataFromCache(this)
                cachedArticle?.run {
                   listener.onArticleFetched(this)
                } ?: getNewsArticleContent(contentId = this, listener = listener)

            } else {
                getNewsArticleContent(contentId = this, listener = listener)
            }
        } ?: listener.onArticleFetchFailed(Exception(mContext?.getString(R.string.error_displaying_content)))
    }

    /**
     * Does nothing, and never calls the listener, when no Context is set. Otherwise it issues one
     * asynchronous request and reports through exactly one listener call when the response
     * arrives.
     */
    fun getNewsArticleContent(contentId: String,
                                      listener: INewsArticleContentListener) {
        mContext?.run {
            // Ids that are already web addresses are never requested. They fail with an
            // IncompatibleArticleException whose only web URL is the id itself.
            if (contentId.startsWith("http")) {
                val incompatibleArticleException = IncompatibleArticleException("Article Parser Failed")
                val articleUrl = ArticleUrl()
                articleUrl.url = contentId
                incompatibleArticleException.webUrls = arrayListOf(articleUrl)
                incompatibleArticleException.articleId = contentId
                listener.onArticleFetchFailed(incompatibleArticleException)
                return
            }
            val apiService = ApiServicesNewsArticle().getRetrofitClient(this)
            val headers = EnvironmentManager.getInstance(this).authHeaders

            // Documentum ids are requested without their "DCTM_" prefix
            val urlString = if (contentId.startsWith("DCTM_")) {
                // For example, "DCTM_123" is requested as "123", but contentId keeps the prefix
                // for parsing and error reporting.
                contentId.substring("DCTM_".length)
            } else {
                contentId
            }

            // If the Retrofit client is null, no request is made and the listener is never called.
            val call = apiService?.getArticleContent(headers, urlString)
            call?.enqueue(object : Callback<NewsArticleResponse> {
                override fun onResponse(call: Call<NewsArticleResponse>, response: Response<NewsArticleResponse>) {
                    val successResponse = isSuccessResponse(response)
                    if (successResponse ) {
                        // Index 0 is safe because isSuccessResponse confirmed a non-empty docs
                        // list. Any further docs are ignored.
                        val article = response.body()?.data?.docs?.get(0)
                        article?.run {
                            val articleResponse = getArticleResponseObject(this)
                            // The original contentId, not the stripped one, is passed on, so parse
                            // results carry the id the caller used.
                            parseArticleResponse(contentId, articleResponse, object: ICallbackEvent<Article, Exception>{
                                override fun onError(error: Exception?) {
                                    listener.onArticleFetchFailed(error ?: Exception(mContext?.getString(R.string.error_displaying_content)))
                                }

                                override fun onCompleted(result: Article?) {
                                    result?.let{
                                        listener.onArticleFetched(result)
                                    }?: listener.onArticleFetchFailed(Exception(mContext?.getString(R.string.error_displaying_content)))

                                }
                            })
                        } ?: listener.onArticleFetchFailed(Exception(mContext?.getString(R.string.error_displaying_content)))
                    } else {
                        listener.onArticleFetchFailed(Exception(mContext?.getString(R.string.error_displaying_content)))
                    }
                }

                override fun onFailure(call: Call<NewsArticleResponse>, t: Throwable) {
                    listener.onArticleFetchFailed(Exception(t))
                }
            })
        }
    }

    /**
     * Issues the same request as getNewsArticleContent but hands back the unparsed
     * ArticleResponse. The id is sent exactly as given: no "http" check and no "DCTM_" stripping.
     */
    fun getNewsArticleResponseContent(contentId: String, callback: ICallbackEvent<ArticleResponse?, Exception?>) {

            mContext?.run {
                val apiService = ApiServicesNewsArticle().getRetrofitClient(this)
                val headers = EnvironmentManager.getInstance(this).authHeaders
                val call = apiService?.getArticleContent(headers, contentId)

                call?.enqueue(object : Callback<NewsArticleResponse> {
                    override fun onResponse(call: Call<NewsArticleResponse>, response: Response<NewsArticleResponse>) {
                        val successResponse = isSuccessResponse(response)
                        if (successResponse ) {
                            val article = response.body()?.data?.docs?.get(0)
                            article?.run {
                                val articleResponse = getArticleResponseObject(this)
                                callback.onCompleted(articleResponse)

                            } ?: callback.onError(Exception(mContext?.getString(R.string.error_displaying_content)))
                        } else {
                            callback.onError(Exception(mContext?.getString(R.string.error_displaying_content)))
                        }
                    }

                    override fun onFailure(call: Call<NewsArticleResponse>, t: Throwable) {
                        callback.onError(Exception(t))
                    }
                })
            }
    }


    /**
     * Only the first wxmlContent entry is used. An empty list leaves xml null.
     */
    internal fun getArticleResponseObject(article: NewsArticleContent): ArticleResponse {
        val articleResponse = ArticleResponse()
        articleResponse.id = article.id
        articleResponse.xml = article.wxmlContent.getOrNull(0)
        articleResponse.contentType = article.contentType
        articleResponse.publication = article.publication
        articleResponse.publicationDate = article.publicationDate
        articleResponse.primaryTopicId = article.primaryTopicId
        articleResponse.channelId = article.channelId
        articleResponse.title = article.title
        articleResponse.description = article.description
        articleResponse.businessReference = article.businessReference
        // Each URL arrives as a JSON string and is decoded into an ArticleUrl.
        articleResponse.urls = parsedUrls(article.urls)
        articleResponse.images = article.images
        articleResponse.sourceId = article.sourceId
        return articleResponse
    }

    /**
     * Entries that fail to decode are skipped after their stack trace is printed, so the result
     * can be shorter than the input. For example, three strings with one malformed give two
     * ArticleUrls.
     */
    private fun parsedUrls(urls: ArrayList<String>): ArrayList<ArticleUrl?>? {
        val listUrls = arrayListOf<ArticleUrl?>()

        for (url in urls) {
            try {
                val articleUrl = Gson().fromJson(url, ArticleUrl::class.java)
                listUrls.add(articleUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return listUrls
    }

    /**
     * A null articleResponse makes this return without calling the callback. Only
     * IncompatibleArticleException and IOException are caught and turned into onError.
     */
    internal fun parseArticleResponse(articleId: String?,
                                      articleResponse: ArticleResponse?,
                                      callback: ICallbackEvent<Article, Exception>) {
        articleResponse?.also {
        val xml = articleResponse.xml

        // Blog sources are parsed from the whole response with the shared Context. On failure the
        // exception goes back as thrown, without URLs or title attached.
        if (articleResponse.sourceId != null && articleResponse.sourceId == "BLOGS") {
            val parser: IArticleParser = HtmlArticleParser(articleResponse, mContext)
            try {
                val article = parser.parse()
                    saveArticlesToCache(article, articleId)
                    callback.onCompleted(article)
            } catch (e: IncompatibleArticleException) {
                e.printStackTrace()
                callback.onError(e)
            } catch (e: IOException) {
                e.printStackTrace()
                callback.onError(e)
            }
        } else {
            if (xml != null && !StringExtensions.isNullOrEmpty(xml)) {
                val parser: IArticleParser = DocumentumArticleParser(xml)
                try {
                    val article = parser.parse()
                    // DocumentumArticleParser sees only the XML, so images, URLs and publication
                    // metadata are copied over from the response afterwards.
                    article.images = articleResponse.images
                    article.urls = articleResponse.urls
                    article.metaData.publication = articleResponse.publication
                    article.metaData.publicationDate = articleResponse.publicationDate
                    article.metaData.businessReference = articleResponse.businessReference
                        saveArticlesToCache(article, articleId)
                        callback.onCompleted(article)
                } catch (e: IncompatibleArticleException) {
                    // Attaches the response's URLs, title and id so the receiver of the error has
                    // web links to fall back on.
                    e.webUrls = articleResponse.urls
                    e.title = articleResponse.title
                    e.articleId = articleResponse.id
                    callback.onError(e)
                } catch (e: IOException) {
                    callback.onError(e)
                }
            } else {
                // Missing or empty XML is reported the same way as a parse failure, with URLs,
                // title and id attached.
                val incompatibleArticleException = IncompatibleArticleException("No xml to parse")
                incompatibleArticleException.webUrls = articleResponse.urls
                incompatibleArticleException.title = articleResponse.title
                incompatibleArticleException.articleId = articleResponse.id
                callback.onError(incompatibleArticleException)
            }
        }
     }
    }

    fun saveArticlesToCache(article: Article?, id: String?) {
    }

    /**
     * A null list writes nothing. The whole feed is stored under the single "rssFeed" key,
     * replacing any earlier feed, and expires one day after writing.
     */
    fun saveRssFeed(items: List<NewsFeedItem>?) {
        items?.run {
            val entry = CacheProvider.Entry()
            entry.key = "$RSS_FEED_KEY"
            entry.data = ArticleSerializer.serializeFeedItems(items)
            entry.ExpireTime = getExpiryTime()

            val cacheProvider = this@ArticleCacheManager.getCacheProvider()
            cacheProvider?.put(entry)
        }
    }

    /**
     * Null when the entry is missing, empty or fails to deserialize.
     */
    fun fetchCachedRssFeed(): MutableList<NewsFeedItem>? {
        return fetchCacheData(RSS_FEED_KEY)
    }

    /**
     * Only the first element of items is used. It is merged into the stored list by
     * updateNewsRecentlyViewed and the merged list is written back with a fresh one-day expiry.
     */
    fun saveNewsRecentlyViewed(items: List<NewsFeedItem>?) {
        items?.run {

            val newItems = updateNewsRecentlyViewed(this)
            val entry = CacheProvider.Entry()
            entry.key = "$RECENTLY_VIEWED_KEY"
            entry.data = ArticleSerializer.serializeFeedItems(newItems)
            entry.ExpireTime = getExpiryTime()

            val cacheProvider = this@ArticleCacheManager.getCacheProvider()
            cacheProvider?.put(entry)
        }
    }

    /**
     * Items must hold at least one element, because get(0) is read. Ids without the "DCTM" prefix
     * get "DCTM_" prepended on the caller's own object. Any stored copy with that id is removed
     * and the item goes to the front. For example, stored [DCTM_1, DCTM_2] plus viewed "2" gives
     * [DCTM_2, DCTM_1].
     */
    private fun updateNewsRecentlyViewed(items: List<NewsFeedItem>?): List<NewsFeedItem>? {

        val cachedItems = getNewsRecentlyViewedFromCache()

        val newsRecentlyViewedArray = cachedItems?.toMutableList()

        val viewedItem = items?.get(0)
        // The check is for "DCTM" without the underscore, so any id already starting with those
        // four letters is left unchanged.
        val startsWithDCTM = viewedItem?.id?.startsWith("DCTM")
        if (startsWithDCTM != null && !startsWithDCTM && viewedItem != null) {
            viewedItem.id = "DCTM_" + viewedItem.id
        }

        // Removing matches before inserting keeps each id in the list at most once.
        val iterator = newsRecentlyViewedArray?.iterator()

        while (iterator?.hasNext() == true){
            val feed = iterator.next()
            if(feed.id == viewedItem?.id){
                iterator.remove()
            }
        }

        var recentlyViewed = newsRecentlyViewedArray ?: arrayListOf()
        viewedItem?.run {
            recentlyViewed.add(0, this)
        }

        // At most 9 entries are kept: a list of 10 keeps indices 0 to 8, so the oldest entry is
        // dropped.
        if (recentlyViewed.size > 9){
            recentlyViewed = recentlyViewed.subList(0,9)
        }

        return recentlyViewed

    }

    /**
     * Stored under "relatedArticleData" plus the article id. Nothing is written if either the id
     * or the list is null.
     */
    fun saveRelatedArticlesToCache(id: String?, items: List<NewsFeedItem>?) {
        id?.run {
            items?.run {
                val entry = CacheProvider.Entry()
                entry.key = "$RELATED_ENTRY_KEY$id"
                entry.data = ArticleSerializer.serializeFeedItems(items)
                entry.ExpireTime = getExpiryTime()
                val cacheProvider = this@ArticleCacheManager.getCacheProvider()
                cacheProvider?.put(entry)
            }
        }
    }

    /**
     * Each feed item with no cached article starts its own asynchronous fetch through
     * getNewsArticleContent, and all such fetches run at the same time. Outcomes are only logged,
     * and parsed articles pass to saveArticlesToCache.
     */
    fun cacheFeed(feed: NewsFeed?) {
        feed?.run {
            for (item in feedItems) {

                Trace.d("article-cache", "Article id: ${item.id}")
                if(!isDataCached(item.id)) {
                    Trace.d("article-cache", "Article id not cached: ${item.id}")

                    getNewsArticleContent(item.id, object: INewsArticleContentListener{
                        override fun onArticleFetched(article: Article) {
                            Trace.e(TAG, "Article ${article.metaData.title} cached!!")

                        }

                        override fun onArticleFetchFailed(exception: Exception) {
                            Trace.e(TAG, exception.message)
                        }

                    })
                }
            }
        }
    }

    /**
     * Removes every entry this class wrote: articles, RSS feed, recently viewed and related lists.
     * It creates the provider first if none exists yet.
     */
    fun clearCache(){
        val cacheProvider = this@ArticleCacheManager.getCacheProvider()
        cacheProvider?.clear()
    }

    /**
     * Null for a null id, a missing entry or empty data. Unlike fetchCacheData, an exception
     * thrown by ArticleSerializer.deserialize is not caught here.
     */
    fun getDataFromCache(articleId: String?): Article? {
        articleId?.run {
            mCacheProvider = getCacheProvider()

            val cacheEntry = mCacheProvider?.get("$ENTRY_KEY$articleId", true)
            val data = cacheEntry?.data

            return if(cacheEntry == null || data == null || data.isEmpty()){
                null
            }else {
                ArticleSerializer.deserialize(data)
            }
        }
        return null
    }

    fun getNewsRecentlyViewedFromCache(): List<NewsFeedItem>? {
        return fetchCacheData(RECENTLY_VIEWED_KEY)
    }

    fun getRelatedDataFromCache(articleId: String?): List<NewsFeedItem>? {
        articleId?.run {
            return fetchCacheData("$RELATED_ENTRY_KEY$articleId")
        }
        return null
    }

    /**
     * Returns a new mutable list each call, so callers may change it freely. A null key, missing
     * or empty entry, or a thrown exception gives null. A deserializer result of null gives an
     * empty list rather than null.
     */
    private fun fetchCacheData( cacheKey: String?) : MutableList<NewsFeedItem>? {
        val cacheData = arrayListOf<NewsFeedItem>()

        cacheKey?.run {
            mCacheProvider = getCacheProvider()

            val cacheEntry = mCacheProvider?.get(cacheKey, true)
            val data = cacheEntry?.data

            if(cacheEntry != null && data != null && !data.isEmpty()){
                try {
                    val dataItems: MutableList<NewsFeedItem>? =
                            ArrayList<NewsFeedItem>()
                    ArticleSerializer.deserializeFeedItems(data)?.run {
                        dataItems?.addAll(this@run)
                    }
                    return dataItems
                } catch (exception: Exception) {
                    Trace.e(TAG, exception.message)
                }
            }
        }
        return null
    }

    /**
     * On first call this creates the cache file "BelteNexCache" under the app's files directory,
     * capped at 2 * 1024 * 1024 = 2,097,152 bytes. It depends on mContext being set by then.
     */
    private fun getCacheProvider(): ICacheProvider? {
        // The provider is built only once; later calls return the same object.
        if (mCacheProvider == null) {
            mCacheProvider = CacheProvider(mContext)
            val cacheFile = File(mContext?.filesDir, CACHE_FILE_NAME)
            (mCacheProvider as CacheProvider).initialize(cacheFile, 2 * 1024 * 1024)
        }
        return mCacheProvider
    }

    /**
     * Performs a full read and deserialization just to test for presence, so a cache hit in
     * fetchArticle reads the entry twice.
     */
    private fun isDataCached(articleId: String): Boolean {
        return getDataFromCache(articleId) != null
    }

    /**
     * True even when the stored list deserializes to nothing, because fetchCacheData then returns
     * an empty list, not null.
     */
    private fun isRelatedDataCached(articleId: String): Boolean {
        return getRelatedDataFromCache(articleId) != null
    }

    /**
     * Sizes the buffer from available() and fills it with one read. Returns null when there is no
     * Context or the buffer was never allocated. The bytes are decoded as UTF-8 by Kotlin's
     * String(ByteArray).
     */
    private fun readResource(resourceId: Int): String? {
        var data: ByteArray? = null
        try {
            val inputStream = mContext?.resources?.openRawResource(resourceId)
            data = inputStream?.available()?.run {
                ByteArray(this)
            }
            inputStream?.read(data)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return if (data == null) null else String(data!!)
    }

    /**
     * Adds 24 * 60 * 60 * 1000 = 86,400,000 ms to the current time. Each entry written here stores
     * this absolute expiry.
     */
    private fun getExpiryTime(): Long {
        // entries expire after one day
        return System.currentTimeMillis() + 24 * 60 * 60 * 1000L
    }

    /**
     * A null callback makes this do nothing. A cached list is returned synchronously. Otherwise
     * GetRelatedArticlesTask runs with the given context, not the shared one. An error or an empty
     * result is only logged, so the callback is never called in those cases.
     */
    fun fetchRelatedArticle(context: Context?, articleId: String, callback: ICallbackEvent<List<NewsFeedItem?>?, Exception>?) {
        callback?.run {
            if (isRelatedDataCached(articleId)) {
                val cachedRelatedArticle = getRelatedDataFromCache(articleId)
                callback.onCompleted(cachedRelatedArticle)
            } else {
                val relatedArticlesTask = GetRelatedArticlesTask(context, object : ICallbackEvent<List<NewsFeedItem>, Exception> {
                    override fun onError(ex: Exception?) {
                        Trace.e(TAG, ex?.message)
                    }

                    override fun onCompleted(relatedArticles: List<NewsFeedItem>?) {
                        relatedArticles?.run {
                            if (isNotEmpty()) {
                                // The callback gets the list before it is written to the cache.
                                // Only non-empty results are cached.
                                callback.onCompleted(this)
                                saveRelatedArticlesToCache(articleId, this)
                            }
                        }
                    }
                })
                relatedArticlesTask.execute(articleId)
            }
        }
    }

    /**
     * True only when the entry exists, holds non-empty data and has not expired; each other case
     * gives false.
     */
    fun isCacheValid(articleId: String): Boolean {
        mCacheProvider = getCacheProvider()
        mCacheProvider?.also {

            val cacheEntry = mCacheProvider?.get("$ENTRY_KEY$articleId", false)
            val data = cacheEntry?.data

            cacheEntry?.let {
                return if (data != null && !data.isEmpty()) {
                    !it.hasExpired()
                } else {
                    false
                }
            } ?: return false
        }
       return false
    }

    /**
     * Gives true only when a non-empty entry has expired. A missing or empty entry gives false,
     * the same answer as a fresh one.
     */
    fun isRssCacheExpired(): Boolean {
        mCacheProvider = getCacheProvider()

        mCacheProvider?.also {
            val cacheEntry = mCacheProvider?.get("$RSS_FEED_KEY", false)
            val data = cacheEntry?.data

            cacheEntry?.let {
                return if (data != null && !data.isEmpty()) {
                    it.hasExpired()
                } else {
                    false
                }
            } ?: return false
        }
        return false
    }
}
