/*
 * Holds the state of a search screen. It runs type-ahead lookups on an IO coroutine and posts each
 * outcome (Loading, Error, Success or NoResultFound) to mainSearchLiveData. It keeps current and
 * past results in one AllSectionResponse and saves the newest picks per cache key through
 * PreviousSearchCache. initPastSearchCache must run before any method that touches cache or
 * cacheManager. The other methods build Intents for the drug, news, condition and RSS viewer
 * screens, and send page views, actions and deferred module actions through WBMDOmnitureManager,
 * with tab positions 1 to 3 mapped to page names.
 */
package com.beltenex.android.activity.search.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity
import com.beltenex.android.activity.healthtools.omnitureextensions.OmniturePageNames
import com.beltenex.android.activity.home.HomeSearchActivity
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import com.beltenex.android.activity.search.cache.AllSectionResponse
import com.beltenex.android.activity.search.cache.PreviousSearchCache
import com.beltenex.android.db.BelteNexSavedDataSQLHelper
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.model.Drug
import com.beltenex.android.model.SearchResponse
import com.beltenex.android.model.getCommonSearchResponseList
import com.beltenex.android.service.MainSearchApiManager
import com.beltenex.android.settings.Settings
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmddrugviewer.util.formatWhiteSpacesInString
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher
import com.welrafen.wbmdtracksymptom.search.repository.ApiResult

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Class HomeSearchViewModel
 *
 * @Usage This class extends ViewModel. This class will maintain all data related to search
 *
 */
class HomeSearchViewModel: ViewModel() {

    /**
     * Set only by initPastSearchCache. Reading it before then throws
     * UninitializedPropertyAccessException, so every method that reads or writes the past-search
     * cache depends on that call.
     */
    private lateinit var cache: PreviousSearchCache
    /**
     * Also lateinit and set by initPastSearchCache. Only fetchRssFeed reads it.
     */
    private lateinit var cacheManager: ArticleCacheManager

    /**
     * Written from the IO coroutine in fetchSearchResults, which is why that code uses postValue
     * and not setValue.
     */
    val mainSearchLiveData = MutableLiveData<ITypeAheadSearchResponse>()
    /**
     * Trimmed copy of the last non-empty text passed to fetchSearchResults. The text sent to the
     * API is built from the untrimmed input, so the two can differ.
     */
    var queryText = ""
    /**
     * Holds the running lookup so the next fetchSearchResults call can cancel it and only the
     * newest query posts results.
     */
    private var searchJob: Job? = null

    val searchTab = MutableLiveData<Int>()

    /**
     * Single holder for both the past list and the current list, shared by the show, clear and set
     * methods below.
     */
    private var allSectionResponse = AllSectionResponse()
    /**
     * Receives true only from addCachedResponsesToView, and only when it found cached entries.
     * Nothing here posts false.
     */
    var recentSearchListLiveData = MutableLiveData<Boolean>()

    companion object {
        // Upper bound on the list updateCache saves for a key when a list already exists in the
        // cache.
        private const val NUMBER_OF_RECENT_SEARCHES_TO_SHOW = 3

        // Link values picked by sendDeferredModuleOmniture from its searchType argument.
        private const val MLINK_NEWS = "news"
        private const val MLINK_DRUGS = "drugs"
        private const val MLINK_CONDITIONS = "conditions"

        // Module names passed to WBMDOmnitureModule by the deferred-module methods.
        private const val MODULE_SEE_ALL = "search-see-all"
        private const val MODULE_RECENT = "rec-search"
        private const val MODULE_RECENT_PUBLISHED = "rec-pub"

        // Parses a text date such as a weekday, day, abbreviated month, year, time and zone, then
        // writes it as "Mon. dd, yyyy" in US locale. Any parse or format failure returns the input
        // unchanged, so callers always get a displayable string.
        fun formatPublicationDate(dateStr: String): String {
            return try {
                val currentDate = SimpleDateFormat("E,dd LLL yyyy HH:mm:ss z", Locale.US).parse(dateStr)
                SimpleDateFormat("LLL. dd, yyyy", Locale.US).format(currentDate)
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    /**
     * The !! throws NullPointerException if ArticleCacheManager.getInstance returns null, before
     * cacheManager is assigned.
     */
    fun initPastSearchCache(context: Context) {
        cache = PreviousSearchCache.getInstance(context)
        cacheManager =  ArticleCacheManager.getInstance(context)!!
    }

    /**
     * Puts a default NewsFeedItem at index 0 before the cached items. The list therefore always
     * has at least one element, even when nothing is cached.
     */
    fun fetchRssFeed():List<NewsFeedItem>{
        val rssList = mutableListOf<NewsFeedItem>()
        rssList.add(NewsFeedItem())
        val cachedRssFeed= cacheManager.fetchCachedRssFeed()
        cachedRssFeed?.let {
            rssList.addAll(it)
        }
        return rssList
    }

    fun getDataListSource(): AllSectionResponse {
        return allSectionResponse
    }

    fun showPastSearchList(): Boolean {
        return allSectionResponse.showPastSearchList()
    }

    /**
     * Clears both the saved entry for the key and the in-memory past list, so the screen and the
     * cache stay in step.
     */
    fun clearPastSearchCache(cacheEntryKey: String) {
        cache.clearCache(cacheEntryKey)
        allSectionResponse.clearPastSearchList()
    }

    fun clearCurrentSearchList() {
        allSectionResponse.clearCurrentSearchList()
    }

    /**
     * This method add all cached search results into the view.
     */
    fun addCachedResponsesToView(cacheEntryKey: String) {
        // An empty key skips the cache lookup. In that case, and when the cache returns no
        // entries, no value is posted.
        if (cacheEntryKey.isNotEmpty()) {
            val responses = cache.getCachedResponses(cacheEntryKey)
            if (responses.isNotEmpty()) {
                allSectionResponse.setPastList(responses)
                recentSearchListLiveData.postValue(true)
            }
        }
    }

    /**
     * This method update cache with SearchResponse object, keeping only the most recent entries.
     */
    fun updateCache(searchResponse: SearchResponse?, cacheEntryKey: String) {
        // A null response or an empty key is ignored, and nothing is written.
        if (searchResponse != null && cacheEntryKey.isNotEmpty()) {
            var responses = cache.getCachedSearchItems(cacheEntryKey)
            if (responses != null) {
                // If any cached entry has the same id, the method returns early. A repeated pick
                // is not moved to the front, so the saved order stays as it was.
                for (response in responses) {
                    // Entries with a null id are never matched. A searchResponse with a null id
                    // can never equal a checked id, so it is saved again on every call.
                    if (response != null && response.id != null) {
                        if (response.id == searchResponse.id) {
                            return  //don't save cache if already cached
                        }
                    }
                }
            }
            if (responses != null) {
                // Newest entries go to index 0. On an empty list, add(0, x) and add(x) give the
                // same result.
                if (responses.size > 0) {
                    responses.add(0, searchResponse)
                } else {
                    responses.add(searchResponse)
                }
                // Example: the cache holds [A, B, C] and D is picked. The list becomes [D, A, B,
                // C], then is cut to its first 3 as [D, A, B].
                if (responses.size > NUMBER_OF_RECENT_SEARCHES_TO_SHOW)
                    responses = ArrayList(responses.subList(0, NUMBER_OF_RECENT_SEARCHES_TO_SHOW))
            } else {
                // No saved list for this key yet, so a new one-element list is saved.
                responses = mutableListOf()
                responses.add(searchResponse)
            }
            cache.cacheItems(cacheEntryKey, responses)
        }
    }

    /**
     * This method will remove null results from response list.
     */
    fun getNonNullResult(resultList: List<SearchResponse?>?): List<SearchResponse> {
        // A null input list becomes an empty list. The result is read back from
        // allSectionResponse, not from filteredList, so it reflects whatever setCurrentList
        // stored.
        val filteredList =
            resultList?.filterNotNull() ?: mutableListOf()
        allSectionResponse.setCurrentList(filteredList)
        return allSectionResponse.getCurrentList()
    }

    /**
     * This method provide Intent for News Viewer Activity with a rss feed item.
     */
    fun fetchRssFeedIntent(newsFeedItem: NewsFeedItem, context: Context): Intent {
        // The viewer takes a NewsFeed, so the single item is wrapped as a one-item feed.
        val rssFeedList = mutableListOf<NewsFeedItem>()
        rssFeedList.add(newsFeedItem)
        val newsFeed = NewsFeed()
        newsFeed.feedItems = rssFeedList
        val intent = Intent(context, NewsViewerActivity::class.java)
        intent.putExtra("feed", newsFeed)
        intent.putExtra("tag", "from_search")
        intent.putExtra("content_type", context.getString(R.string.rss_feed))
        intent.putExtra("is_all_tab", true)
        return intent
    }

    /**
     * This method provide Intent for Drug Viewer Activity.
     */
    fun fetchDrugIntent(response: SearchResponse, context: Context, position: Int, searchText: String?): Intent {
        val drug = Drug()
        // The search result id fills both id and drugId. drugId is what goes into the "drug_id"
        // extra.
        drug.id = response.id
        drug.drugId = response.id
        drug.name = response.title
        drug.monoId = response.monoId
        // The && short-circuits, so the saved-data database is queried only when the user is
        // logged in. Logged-out users always get false.
        val isSaved =
            Settings.singleton(context)
                .isLoggedIn && BelteNexSavedDataSQLHelper.isHealthToolSaved(
                context,
                drug
            )
        // Sets a shared static field on OmnitureUtil as a side effect before the Intent is
        // returned.
        OmnitureUtil.mOmnitureModule = OmniturePageNames().getPageModuleForClass(context)
        val intent = Intent(context, DrugViewerActivity::class.java)
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
        intent.putExtra("drug_id", drug.drugId)
        intent.putExtra("mono_id", drug.monoId)
        intent.putExtra("drug_saved", isSaved)
        intent.putExtra("display_save_option", true)
        intent.putExtra("drug_name", drug.name)
        intent.putExtra("click_position", position)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        intent.putExtra("tag", "from_search")
        intent.putExtra("send_appboy_tag", true)
        intent.putExtra("bundle_key_ad_settings", getAdSettings(context))
        return intent
    }

    /**
     * Missing "AppVersion" or "gender" settings fall back to empty strings. The OS value is the
     * platform release string.
     */
    private fun getAdSettings(context: Context): AdSettings {
        val settings: Settings = Settings.singleton(context)
        return AdSettings(
            BelteNexEnvironment.getAdsEnvironment(),
            settings.getSetting("AppVersion", ""),
            settings.getSetting("gender", ""),
            Settings.isPhone(),
            settings.sessions,
            Build.VERSION.RELEASE
        )
    }

    /**
     * This method provide Intent for News Viewer Activity.
     */
    fun fetchNewsIntent(context: Context, response: SearchResponse, searchText: String) : Intent {
        val newsFeedItem = NewsFeedItem()
        newsFeedItem.id = response.id
        newsFeedItem.title = response.title
        val newsFeedList = mutableListOf<NewsFeedItem>()
        newsFeedList.add(newsFeedItem)
        val newsFeed = NewsFeed()
        newsFeed.feedItems = newsFeedList
        val intent = Intent(context, NewsViewerActivity::class.java)
        intent.putExtra("feed", newsFeed)
        intent.putExtra("tag", "from_search")
        intent.putExtra("is_sponsored", !StringExtensions.isNullOrEmpty(response.copyRight))
        intent.putExtra("content_type", context.getString(R.string.drugs))
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        return intent
    }

    /**
     * This method provide Intent for Condition Viewer Activity.
     */
    fun fetchConditionsIntent(context: Context, searchText: String, response: SearchResponse) : Intent {
        val intent = Intent(context, ConditionViewerActivity::class.java)
        intent.putExtra("tag", "from_search")
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        intent.putExtra("BUNDLE_KEY_NAME", response.title)
        intent.putExtra("BUNDLE_KEY_CONTENT_ID", response.id)
        intent.putExtra("BUNDLE_CONDITIONS_ID", response.conditionId)
        val adSettings = getAdSettings(context)
        // Copies the drug-library AdSettings field by field into the article viewer's own
        // AdSettings type, adding "conditions" and an empty string as the last two arguments.
        intent.putExtra("BUNDLE_AD_SETTINGS",
            com.welrafen.wbmdnativearticleviewer.model.AdSettings(adSettings.adsEnv,
                adSettings.appVersion,
                adSettings.gender,
                adSettings.isPhone,
                adSettings.adSession,
                adSettings.os,
                "conditions",
                 ""))
        return intent
    }

    /**
     * This method is for fetching response from API , using coroutine.
     */
    fun fetchSearchResults(searchText: String, context: Context) {
        // Empty text does nothing: no cancel and no post. Whitespace-only text passes this check,
        // and queryText becomes empty.
        if (searchText.isNotEmpty()) {
            queryText = searchText.trim()
            // Cancels the previous lookup so a slower, older response cannot post over the results
            // for the newer text.
            searchJob?.cancel()
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                val manager = MainSearchApiManager(context)
                // Whitespace is normalised first, then special characters are escaped and the text
                // is URL-encoded by getUpdatedSearchText.
                val updatedSearchText = getUpdatedSearchText(searchText.formatWhiteSpacesInString())
                // collectLatest cancels the handling of an earlier emission as soon as the flow
                // emits a newer one.
                manager.fetchTypeAheadResults(
                    updatedSearchText
                ).collectLatest {
                    // IDLE posts nothing. An Error without a networkError message posts an empty
                    // string.
                    when (it) {
                        is ApiResult.IDLE -> {}
                        is ApiResult.Loading -> mainSearchLiveData.postValue(ITypeAheadSearchResponse.Loading)
                        is ApiResult.Error -> mainSearchLiveData.postValue(
                            ITypeAheadSearchResponse.Error(it.networkError ?: "")
                        )
                        is ApiResult.Success -> {
                            // A null payload and a payload whose common list is empty both end as
                            // NoResultFound, so observers never receive an empty Success.
                            it.data?.let { mainSearchResponse ->
                                val list = mainSearchResponse.getCommonSearchResponseList()
                                if (list.isNotEmpty()) {
                                    mainSearchLiveData.postValue(
                                        ITypeAheadSearchResponse.Success(list)
                                    )
                                } else {
                                    mainSearchLiveData.postValue(
                                        ITypeAheadSearchResponse.NoResultFound
                                    )
                                }
                            }?: run {
                                mainSearchLiveData.postValue(
                                    ITypeAheadSearchResponse.NoResultFound
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method escapes special characters in the search text and URL-encodes it.
     */
    fun getUpdatedSearchText(searachString: String): String {
        // Each listed character gets a literal backslash in front before encoding. Example: "a:b"
        // becomes "a\:b", then encodes to "a%5C%3Ab". Because "+" is escaped before encoding, a
        // typed "+" ends as "%5C%2B", while a space encodes to "+".
        var searchText = searachString.replace(":".toRegex(), "\\\\:")
        searchText = searchText.replace("\\+".toRegex(), "\\\\+")
        searchText = searchText.replace("\\[".toRegex(), "\\\\[")
        searchText = searchText.replace("\\]".toRegex(), "\\\\]")
        searchText = searchText.replace("\\{".toRegex(), "\\\\{")
        searchText = searchText.replace("\\}".toRegex(), "\\\\}")
        searchText = searchText.replace("\\\"".toRegex(), "\\\\\"")
        try {
            // If UTF-8 were refused, the catch would return the escaped text without URL encoding.
            searchText = URLEncoder.encode(searchText, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return searchText
    }

    /**
     * This method will send Omniture Ping for search page
     */
    fun sendOmniturePing(clickPosition : Int) {
        // Sends a page view named from the tab position. See getPageName.
        val props = HashMap<String, String>()
        props["wapp.section"] = "search"
        // The last sent page, without its trailing slash, is passed on to the module as the page
        // the user came from.
        val lastSentPage: String? =
            StringExtensions.removeTrailingSlash(
                WBMDOmnitureManager.shared.lastSentPage
            )
        val omnitureModule =
            WBMDOmnitureModule(null, null, lastSentPage)
        WBMDOmnitureManager.sendPageView(getPageName(clickPosition), props, omnitureModule)
    }

    /**
     * This method will route the firebase event of search visit.
     */
    fun sendFirebaseEventSearchVisited(activity: HomeSearchActivity) {
        // Sends only the event name, with no parameters.
        val dispatcher = PlatformRouteDispatcher(activity)
        dispatcher.routeEvent("wbmd_visited_search")
    }

    /**
     * This method will send omniture action ping with the given link
     */
    fun sendOmnitureAction(mlink:String) {
        // The module name is fixed, and mlink is set both on the module and as the "wapp.mlink"
        // property.
        val omnitureModule = WBMDOmnitureModule(
            "search-share-location",
            mlink, StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.lastSentPage))
        val props: MutableMap<String, String> = HashMap()
        props["wapp.section"] = "search"
        props["wapp.mlink"] = mlink
        omnitureModule.setProperties(props)
        WBMDOmnitureManager.sendModuleAction(omnitureModule)
    }

    /**
     * This method will send action ping for the given module on the page of the selected tab.
     */
    fun sendOmnitureActionPing(link:String, clickPosition: Int) {
        val pageName = getPageName(clickPosition)
        if (!StringExtensions.isNullOrEmpty(pageName)) {
            // Overwrites the shared lastSentPage. Later calls to sendOmnitureAction and the
            // deferred-module methods read this value.
            WBMDOmnitureManager.shared.lastSentPage = pageName
            val omnitureModule: WBMDOmnitureModule = WBMDOmnitureModule(
                link, null,
                WBMDOmnitureManager.shared.lastSentPage
            )
            val props: MutableMap<String, String> = HashMap()
            props["wapp.section"] = "search"
            // For click position 1, this gives "beltenex.com/search/drugs/".
            props["&&pageName"] = "beltenex.com/" + WBMDOmnitureManager.shared.lastSentPage + "/"
            omnitureModule.setProperties(props)
            WBMDOmnitureManager.sendModuleAction(omnitureModule)
        }
    }

    /**
     * Position 1 maps to drugs, 2 to conditions and 3 to news. Any other value, including 0 or a
     * negative number, maps to "search/all".
     */
    private fun getPageName(clickPosition: Int): String {
        return when(clickPosition) {
            1 -> "search/drugs"
            2 -> "search/conditions"
            3 -> "search/news"
            else -> "search/all"
        }
    }

    /**
     * This method will send omniture action for see all button click
     */
    fun sendDeferredModuleOmniture(searchType: Int) {
        // 1012 gives the conditions link and 1013 the drugs link. Every other value falls through
        // to the news link.
        val link: String = when (searchType) {
            1012 -> MLINK_CONDITIONS
            1013 -> MLINK_DRUGS
            else -> MLINK_NEWS
        }
        val props: MutableMap<String, String> = HashMap()
        props["wapp.section"] = "search"
        val omnitureModule: WBMDOmnitureModule = WBMDOmnitureModule(
            MODULE_SEE_ALL, link,
            WBMDOmnitureManager.shared.lastSentPage
        )
        omnitureModule.setProperties(props)
        // Hands the module to setDefferedModule, unlike sendOmnitureAction, which calls
        // sendModuleAction at once.
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }

    /**
     * This method will send omniture action for recent item click
     */
    fun sendDeferredModuleOmnitureForRecent() {
        val props: MutableMap<String, String> = HashMap()
        props["wapp.section"] = "search"
        // Built like the see-all module but without a link, using the recent-search module name.
        val omnitureModule: WBMDOmnitureModule = WBMDOmnitureModule(
            MODULE_RECENT, null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        omnitureModule.setProperties(props)
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }

    /**
     * This method will send omniture action for rss feed item click
     */
    fun sendDeferredModuleOmnitureForRssFeed() {
        val props: MutableMap<String, String> = HashMap()
        props["wapp.section"] = "search"
        // Same shape as the recent-search module, but with the recently-published module name.
        val omnitureModule: WBMDOmnitureModule = WBMDOmnitureModule(
            MODULE_RECENT_PUBLISHED, null,
            WBMDOmnitureManager.shared.lastSentPage
        )
        omnitureModule.setProperties(props)
        WBMDOmnitureManager.setDefferedModule(omnitureModule)
    }
}
