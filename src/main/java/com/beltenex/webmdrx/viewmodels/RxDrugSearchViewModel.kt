/*
 * Backs an Rx drug search screen: it turns a typed query into a search request, publishes each
 * outcome as a SearchResponse through LiveData, loads and clears recent searches from local
 * storage, fetches a savings carousel list, and sends page and module analytics. Search answers
 * arrive in a Retrofit callback and are kept only if their query still equals latestQuery, so a
 * slow answer to an older query cannot replace a newer one. Views observe the read-only LiveData
 * getters, while only this class writes the mutable holders behind them.
 */
package com.beltenex.webmdrx.viewmodels

import android.app.Activity
import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.manager.ApiManager
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.models.rxdrugsearch.DrugSearchDataItem
import com.beltenex.webmdrx.models.rxdrugsearch.DrugSearchResponse
import com.beltenex.webmdrx.models.rxpricingmodels.DrugPricingList
import com.beltenex.webmdrx.models.rxpricingmodels.SavingsPricingResponse
import com.beltenex.webmdrx.util.Util
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import com.welrafen.wbmdcommons.logging.Trace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class RxDrugSearchViewModel : ViewModel() {

    private val progressLiveData = MutableLiveData<Boolean>()
    private val responseLiveData = MutableLiveData<SearchResponse>()
    private val updateRecentSearchList = MutableLiveData<ArrayList<DrugSearchResult>>()
    /**
     * This same list object is what getRecentSearchHistory publishes, so clearing it also empties
     * the list observers already hold, without posting a new value.
     */
    private var recentSearchResult = ArrayList<DrugSearchResult>()
    private val _savingsCarousalList = MutableLiveData<ArrayList<DrugPricingList>?>()

    val progressBarState: LiveData<Boolean?> get() = progressLiveData
    val rxDrugSearchResponse: LiveData<SearchResponse> get() = responseLiveData
    val recentRxDrugSearchResponse: LiveData<ArrayList<DrugSearchResult>> get() = updateRecentSearchList
    val savingsCarousalList: LiveData<ArrayList<DrugPricingList>?>
        get() = _savingsCarousalList

    /**
     * Clears both the stored recent searches and the in-memory list.
     */
    fun clearRecentSearchHistory(context: Context) {
        Util.clearRecentSearches(context)
        recentSearchResult.clear()
    }

    /** The query of the latest search; answers to earlier queries are dropped. */
    private var latestQuery = ""

    /**
     * latestQuery is set before the empty check, so clearing the field also drops any pending
     * answer. For example, typing "asp" and then erasing it shows recent history, and the later
     * "asp" response is ignored because "asp" no longer equals latestQuery.
     */
    fun getSearchResult(context: Context, searchQuery: String) {
        val stripSearch = Util.stripSearch(searchQuery)
        latestQuery = stripSearch
        if (stripSearch.isNotEmpty()) {
            progressLiveData.value = true
            viewModelScope.launch {
                // The IO context covers only building and enqueuing the request. The network call
                // itself runs asynchronously through enqueue.
                withContext(Dispatchers.IO) {
                    getSearch(context, stripSearch)
                }
            }
        } else {
            responseLiveData.value = SearchResponse.ShowRecentHistory
        }
    }

    /**
     * If ApiManager.getInstance() or the service is null, the safe-call chain sends nothing and
     * posts no response. The later apiManager!! is reached only when the service exists, which
     * requires apiManager to be non-null.
     */
    private fun getSearch(context: Context, searchQuery: String) {
        val apiManager = ApiManager.getInstance()
        val rxRetrofitServices = apiManager?.provideRetrofitService(context)
        rxRetrofitServices?.rxDrugSearch(
            searchQuery,
            apiManager!!.getRequestHeaders(context),
            getQueryMapForSearchApi()
        )?.enqueue(
            object : Callback<DrugSearchResponse?> {
                override fun onResponse(
                    call: Call<DrugSearchResponse?>,
                    response: Response<DrugSearchResponse?>
                ) {
                    // Drops answers to any query that is no longer the latest one.
                    if (searchQuery != latestQuery) return
                    // An HTTP error or an empty body is reported the same way as a transport
                    // failure.
                    if (!response.isSuccessful || response.body() == null) {
                        responseLiveData.value = SearchResponse.NoResultsWithError
                    } else {
                        // filterNotNull drops null items. A null data field becomes an empty list
                        // through the converter, which leads to SearchSuccessResponse(true).
                        val searchResultList =
                            convertNewRxSearchToOldRxSearchResults(response.body()?.data?.filterNotNull())
                        if (searchResultList.isNotEmpty()) {
                            responseLiveData.value =
                                SearchResponse.SearchSuccessResponse(false, searchResultList)
                        } else {
                            responseLiveData.value = SearchResponse.SearchSuccessResponse(true)
                        }
                    }
                }

                // Failures are also ignored for stale queries, so an old timeout cannot show an
                // error over newer results.
                override fun onFailure(call: Call<DrugSearchResponse?>, t: Throwable) {
                    if (searchQuery != latestQuery) return
                    responseLiveData.value = SearchResponse.NoResultsWithError
                }
            }
        )
    }

    /**
     * Maps each item's ndc, seoName and displayName onto a DrugSearchResult. Null input gives an
     * empty list.
     */
    private fun convertNewRxSearchToOldRxSearchResults(results: List<DrugSearchDataItem>?): List<DrugSearchResult> {
        val list = mutableListOf<DrugSearchResult>()
        if (results != null) {
            for (item in results) {
                val result = DrugSearchResult().apply {
                    drugId = item.ndc
                    seoName = item.seoName
                    drugName = item.displayName
                }
                list.add(result)
            }
        }
        return list
    }

    /**
     * Limits the search API to 10 results per query.
     */
    private fun getQueryMapForSearchApi(): HashMap<String, Any> {
        val queryMap = HashMap<String, Any>()
        queryMap[MAX_SEARCH_RESULTS_KEY] = MAX_SEARCH_RESULTS_COUNT
        return queryMap
    }

    /**
     * The list is cleared first so that repeated calls do not duplicate entries. Null entries are
     * skipped, and a null conversion result posts an empty list.
     */
    fun getRecentSearchHistory(context: Context) {
        recentSearchResult.clear()
        val string = Util.getRecentSearches(context)
        val convertedResults = Util.convertRecentSearchJson(string)
        if (convertedResults != null) {
            for (result in convertedResults) {
                result?.let { recentSearchResult.add(it) }
            }
        }
        updateRecentSearchList.value = recentSearchResult
    }

    /**
     * Passes the active-search page name with an empty final argument, whereas the landing variant
     * passes the action bar height.
     */
    fun sendRxSearchPaginationAnalytics(activity: Activity, view: RecyclerView) {
        WBMDOmniturePaginationHandler(
            activity,
            view,
            PAGE_NAME_SEARCH,
            SECTION, ""
        )
    }

    /**
     * A null actionBarHeight falls back to 0.
     */
    fun sendRxLandingAnalytics(activity: Activity, view: NestedScrollView, actionBarHeight: Int?) {
        WBMDOmniturePaginationHandler(
            activity,
            view,
            PAGE_NAME,
            SECTION,
            actionBarHeight ?: 0
        )
    }

    /**
     * Logs a Firebase event, then sends a page view. RxPage.LANDING_PAGE maps to "rx/search" and
     * SEARCH_PAGE maps to "rx/search/activesearch".
     */
    fun sendPageAnalytics(
        activity: Activity,
        module: String,
        page: RxPage
    ) {
        Util.logFirebaseEvent(
            activity,
            "wbmd_visited_rx_search"
        )
        // The page sent before this one is read before sendPageView runs, so the module records
        // the previous page link.
        val currentPageLink =
            WBMDOmnitureManager.shared.lastSentPage
        val props: MutableMap<String, String> = HashMap()
        props[WAPP_SECTION] = SECTION
        WBMDOmnitureManager.sendPageView(
            if (page == RxPage.LANDING_PAGE) PAGE_NAME else PAGE_NAME_SEARCH,
            props,
            WBMDOmnitureModule(module, null, currentPageLink)
        )

        Trace.d(OMNI_TAG, OMNI_MESSAGE)
    }

    /**
     * Callbacks use postValue, which can be called from any thread. Every failure path posts null
     * rather than leaving the previous list in place.
     */
    fun fetchTopDrugSavingsList(context: Context) {
        viewModelScope.launch {
            val apiManager = ApiManager.getInstance()
            val rxRetrofitServices = apiManager?.provideRetrofitService(context)
            rxRetrofitServices
                ?.getRxSavingsCarousalList(apiManager!!.getRequestHeaders(context))
                ?.enqueue(object : Callback<SavingsPricingResponse?> {
                    override fun onResponse(
                        call: Call<SavingsPricingResponse?>,
                        response: Response<SavingsPricingResponse?>
                    ) {
                        // An unsuccessful response or a null body posts null to the carousel.
                        if (!response.isSuccessful || response.body() == null) {
                            _savingsCarousalList.postValue(null)
                        } else {
                            val searchResultList =
                                response.body()
                            if(searchResultList != null) {
                                _savingsCarousalList.postValue(
                                    searchResultList.drugPricingList
                                )
                            }else{
                                _savingsCarousalList.postValue(null)

                            }
                        }
                    }

                    override fun onFailure(call: Call<SavingsPricingResponse?>, t: Throwable) {
                        // After printing the stack trace, posts null so the carousel is cleared as
                        // on the other failure paths.
                        t.printStackTrace()
                        _savingsCarousalList.postValue(null)
                    }
                })
        }
    }

    /**
     * The card index is sent as text, so a tap on index 2 records "2" under est-price-card along
     * with the last sent page.
     */
    fun sendTopDrugSavingsOmnitureDeferredCall(cardIndex: Int) {
        // Defer the omniture module for the tapped price card
        val currentPageLink =
            WBMDOmnitureManager.shared.lastSentPage
        WBMDOmnitureManager.setDefferedModule(
            WBMDOmnitureModule(
                TOP_DRUG_PRICE_MODULE,
                cardIndex.toString(),
                currentPageLink
            )
        )
    }

    /**
     * SearchSuccessResponse with isEmpty = true carries results = null. With isEmpty = false it
     * carries a non-empty list.
     */
    sealed class SearchResponse {
        class SearchSuccessResponse(
            val isEmpty: Boolean,
            val results: List<DrugSearchResult>? = null
        ) : SearchResponse()

        object NoResultsWithError : SearchResponse()
        object ShowRecentHistory : SearchResponse()
    }

    /**
     * Rx page used to pick the Omniture page name
     */
    enum class RxPage {
        LANDING_PAGE, SEARCH_PAGE
    }

    /**
     * MODULE_HOME and MODULE_DEEP_LINK are public, while the other constants are private to this
     * class.
     */
    companion object {
        private const val OMNI_MESSAGE = "Rx search omni = rx/search"
        private const val OMNI_TAG = "omni"
        private const val PAGE_NAME = "rx/search"
        private const val PAGE_NAME_SEARCH = "rx/search/activesearch"
        private const val WAPP_SECTION = "wapp.section"
        private const val SECTION = "rx"
        const val MODULE_HOME = "wrx-icon-home"
        const val MODULE_DEEP_LINK = "deep-link"
        private const val MAX_SEARCH_RESULTS_KEY = "maxResults"
        private const val MAX_SEARCH_RESULTS_COUNT = 10
        private const val TOP_DRUG_PRICE_MODULE = "est-price-card"
    }
}
