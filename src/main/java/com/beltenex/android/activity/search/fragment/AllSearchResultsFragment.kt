/*
 * Shows combined search results in one list inside a scroll view and opens a condition, drug or
 * news viewer when a row is tapped. The adapter's click callback handles each tap in order: a
 * footer row switches the shared search tab, a real result that is not a recent search is cached,
 * and then the row's search type picks the viewer to launch. The host activity shares
 * HomeSearchViewModel through activityViewModels and drives this fragment with addResults,
 * clearResults, showNoResults and showProgressBar. Ad settings built in onViewCreated are passed
 * on to the condition and drug viewers.
 */
package com.beltenex.android.activity.search.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity
import com.beltenex.android.activity.healthtools.drugs.model.Drug
import com.beltenex.android.activity.healthtools.omnitureextensions.OmniturePageNames
import com.beltenex.android.activity.home.HomeSearchActivity
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import com.beltenex.android.activity.search.adapter.AllSearchAdapter
import com.beltenex.android.activity.search.viewmodel.HomeSearchViewModel
import com.beltenex.android.databinding.FragmentAllSearchResultsBinding
import com.beltenex.android.db.BelteNexSavedDataSQLHelper
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.model.SearchResponse
import com.beltenex.android.settings.Settings
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import java.util.ArrayList

class AllSearchResultsFragment : Fragment() {
    private var mAdSettings: AdSettings? = null
    private var mSearchAdapter: AllSearchAdapter? = null
    /**
     * Key passed to the view model's updateCache with each cached pick; empty when the argument is
     * missing.
     */
    private var mEntryKey = ""
    private var mFragmentTitle = ""
    private val searchViewModel: HomeSearchViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mEntryKey = it.getString(ARG_ENTRY_KEY,"")
            mFragmentTitle = it.getString(ARG_FRAGMENT_TITLE,"")
        }
    }

    companion object {
        private const val ARG_ENTRY_KEY = "mEntryKey"
        private const val ARG_FRAGMENT_TITLE = "mFragmentTitle"
        private const val FROM_SEARCH = "from_search"

        /**
         * Values go into the arguments bundle, which Fragment keeps when the system recreates it,
         * so onCreate and onViewCreated can read them back.
         */
        @JvmStatic
        fun getInstance(entryKey: String, fragmentTitle: String) =
            AllSearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ENTRY_KEY, entryKey)
                    putString(ARG_FRAGMENT_TITLE, fragmentTitle)
                }
            }
    }

    /**
     * Assigned in onCreateView; showProgressBar and showNoResultsAvailable check isInitialized
     * before using it.
     */
    private lateinit var binding: FragmentAllSearchResultsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the same arguments again; a missing key still gives an empty string.
        mEntryKey = arguments?.getString(ARG_ENTRY_KEY) ?: ""
        mFragmentTitle = arguments?.getString(ARG_FRAGMENT_TITLE) ?: ""

        setUpRecyclerViews()
        setUpAds()
    }

    private fun setUpRecyclerViews() {
        // Only scrollY and oldScrollY matter, so hiding the keyboard depends on vertical direction
        // alone.
        binding.scrollViewSearchResult.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            scrollView_SearchResult_onScrollChanged(scrollY, oldScrollY)
        })

        setUpMainSearchList()
    }

    private fun setUpMainSearchList() {
        // Footer and real rows share this one callback, so every branch below checks isFooter
        // itself.
        mSearchAdapter = AllSearchAdapter { response ->
            if (response.isFooter) {
                // The deferred tracking call for that type is sent before the tab changes, and the
                // type is then written to the shared searchTab.
                searchViewModel.sendDeferredModuleOmniture(response.searchType)
                searchViewModel.searchTab.value = response.searchType
            }
            // Caches only real results that are not already recent searches, keyed by mEntryKey.
            if (response.isRecentSearch.not() && response.isFooter.not()) {
                searchViewModel.updateCache(response,mEntryKey)
            }

            // search types: conditions, drugs, news
            when (response.searchType) {
                1012 -> {
                    if (response.isFooter.not()) handleConditionsItemClick(response)
                }

                1013 -> {
                    if (response.isFooter.not()) handleDrugsItemClick(response)
                }

                1014 -> {
                    if (response.isFooter.not()) handleNewsItemClick(response)
                }

                else -> {

                }
            }
        }
        binding.listAllSearchResults.adapter = mSearchAdapter
    }

    /**
     * Yields an empty string when the host is not HomeSearchActivity, including when the fragment
     * is detached and activity is null.
     */
    private val searchText: String?
        get() {
            val currentActivity = activity
            return if (currentActivity is HomeSearchActivity) {
                currentActivity.searchText
            } else ""
        }

    /**
     * Hides the keyboard only when scrolling down: y=120 with oldY=80 hides it, while y=40 with
     * oldY=80 leaves it alone.
     */
    private fun scrollView_SearchResult_onScrollChanged(y: Int, oldY: Int) {
        if (y > oldY) {
            KeyboardUtil.hideKeyboard(activity)
        }
    }

    /**
     * The handler is built against the results list and not stored here. Nothing happens for an
     * empty page name or a detached fragment, and binding must already be inflated.
     */
    fun setPageNameForPaginationHandler(pageName: String) {
        if (!StringExtensions.isNullOrEmpty(pageName) && activity != null) {
            WBMDOmniturePaginationHandler(
                requireActivity(),
                binding.listAllSearchResults,
                pageName,
                "search"
            )
        }
    }

    /**
     * App version and gender fall back to empty strings when unset; the OS value is the Android
     * release string.
     */
    private fun setUpAds() {
        val settings = Settings.singleton(context)
        mAdSettings = AdSettings(
            BelteNexEnvironment.getAdsEnvironment(),
            settings.getSetting("AppVersion", ""),
            settings.getSetting("gender", ""),
            Settings.isPhone(),
            settings.sessions,
            Build.VERSION.RELEASE
        )
    }

    /**
     * Wraps one RSS item in a one-entry feed, because the news viewer takes a whole feed.
     */
    private fun handleRssFeedItemClick(item: NewsFeedItem) {
        val subFeedToPass: MutableList<NewsFeedItem?> = ArrayList()
        subFeedToPass.add(item)
        val feed = NewsFeed()
        feed.feedItems = subFeedToPass
        val intent = Intent(activity, NewsViewerActivity::class.java)
        intent.putExtra("feed", feed)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("content_type", getString(R.string.rss_feed))
        intent.putExtra("is_all_tab", true)
        startActivity(intent)
    }

    private fun handleNewsItemClick(response: SearchResponse) {
        val subFeedToPass: MutableList<NewsFeedItem?> = ArrayList()
        val item = NewsFeedItem()
        item.id = response.id
        item.title = response.title
        subFeedToPass.add(item)
        val feed = NewsFeed()
        feed.feedItems = subFeedToPass
        val intent = Intent(activity, NewsViewerActivity::class.java)
        intent.putExtra("feed", feed)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("is_sponsored", !StringExtensions.isNullOrEmpty(response.copyRight))
        intent.putExtra("content_type", getString(R.string.drugs))
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        startActivity(intent)
    }

     /**
      * Opens the condition viewer with the search context and the ids from the response.
      */
     private fun handleConditionsItemClick(response: SearchResponse) {
        val intent = Intent(activity, ConditionViewerActivity::class.java)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        intent.putExtra("BUNDLE_KEY_NAME", response.title)
        intent.putExtra("BUNDLE_KEY_CONTENT_ID", response.id)
        intent.putExtra("BUNDLE_CONDITIONS_ID", response.conditionId)
        // Ad settings are converted to the article viewer's model, tagged "conditions". They are
        // left out when setUpAds has not run yet.
        mAdSettings?.let {
            intent.putExtra(
                "BUNDLE_AD_SETTINGS", com.welrafen.wbmdnativearticleviewer.model.AdSettings(
                    it.adsEnv,
                    it.appVersion,
                    it.gender,
                    it.isPhone,
                    it.adSession,
                    it.os,
                    "conditions",
                    ""
                )
            )
        }
        startActivity(intent)
    }

    /**
     * Copies the result into the health-tools Drug so it can share the monograph path used by
     * other callers.
     */
    private fun handleDrugsItemClick(response: SearchResponse) {
        val drug = Drug()
        drug.drugName = response.title
        drug.id = response.id
        drug.monoId = response.monoId
        showMonograph(drug, response.clickPosition)
    }

    /**
     * Accepts either Drug model and pulls out drug id, mono id and name; any other object gives
     * empty strings. The saved flag stays false unless the user is logged in.
     */
    private fun showMonograph(obj: Any, position: Int) {
        val drugId: String
        val monoId: String
        val drugName: String
        var isSaved = false
        if (obj is Drug) {
            // The saved-data lookup takes the other Drug model, so the fields are copied into one
            // first.
            val drug = com.beltenex.android.model.Drug()
            drugId = obj.id
            monoId = obj.monoId
            drugName = obj.drugName
            drug.id = drugId
            drug.drugId = drugId
            drug.name = obj.drugName
            drug.monoId = monoId
            if (Settings.singleton(activity).isLoggedIn) {
                isSaved = BelteNexSavedDataSQLHelper.isHealthToolSaved(activity, drug)
            }
        } else if (obj is com.beltenex.android.model.Drug) {
            if (Settings.singleton(activity).isLoggedIn) {
                isSaved = BelteNexSavedDataSQLHelper.isHealthToolSaved(activity, obj)
            }
            drugId = obj.drugId
            monoId = obj.monoId
            drugName = obj.name
        } else {
            drugId = ""
            monoId = ""
            drugName = ""
        }
        // Sets a static module name on OmnitureUtil before the drug viewer starts, so it is shared
        // state, not an intent extra.
        OmnitureUtil.mOmnitureModule = OmniturePageNames().getPageModuleForClass(activity)
        val intent = Intent(activity, DrugViewerActivity::class.java)
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
        intent.putExtra("drug_id", drugId)
        intent.putExtra("mono_id", monoId)
        intent.putExtra("drug_saved", isSaved)
        intent.putExtra("display_save_option", true)
        intent.putExtra("drug_name", drugName)
        intent.putExtra("click_position", position)
        intent.putExtra("is_all_tab", true)
        intent.putExtra("search_text", searchText)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("send_appboy_tag", true)
        intent.putExtra("bundle_key_ad_settings", mAdSettings)
        // Launched for a result with request code 1000.
        startActivityForResult(intent, 1000)
    }

    /**
     * The view model normalises the input first. A non-empty list shows the list, scrolls back to
     * the top and hands items to the adapter along with the view model's data source; an empty
     * list clears the adapter and shows the message.
     */
    fun addResults(results: List<SearchResponse>?) {
        val list = searchViewModel.getNonNullResult(results)
        if (list.isNotEmpty()) {
            hideNoResultsAvailable()
            binding.scrollViewSearchResult.smoothScrollTo(0, 0)
            mSearchAdapter?.setItems(searchViewModel.getDataListSource(), list)
        } else {
            mSearchAdapter?.clearItems()
            showNoResultsAvailable()
        }
    }

    /**
     * The view model's current search list is cleared only when the adapter exists, so before
     * setUpMainSearchList only the message is hidden.
     */
    fun clearResults() {
        hideNoResultsAvailable()
        mSearchAdapter?.let {
            it.clearItems()
            searchViewModel.clearCurrentSearchList()
        }
    }

    fun showNoResults() {
        showNoResultsAvailable()
    }

    /**
     * Returns early when detached or before the view is inflated. Toggling the spinner either way
     * also hides the no-results message.
     */
    fun showProgressBar(isShow: Boolean) {
        if (!isAdded || !this::binding.isInitialized) return
        binding.searchProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        hideNoResultsAvailable()
    }

    /**
     * Flips each view only when it is in the opposite state, leaving the list visible and the
     * message gone.
     */
    private fun hideNoResultsAvailable() {
        if (isAdded) {
            if (binding.listAllSearchResults.visibility == View.GONE) binding.listAllSearchResults.visibility = View.VISIBLE
            if (binding.txtAllSearchNoResults.visibility == View.VISIBLE) binding.txtAllSearchNoResults.visibility = View.GONE
        }
    }

    /**
     * Mirror of hideNoResultsAvailable, guarded by binding initialisation instead of isAdded.
     */
    private fun showNoResultsAvailable() {
        if (!this::binding.isInitialized) return
        if (binding.listAllSearchResults.visibility == View.VISIBLE) binding.listAllSearchResults.visibility = View.GONE
        if (binding.txtAllSearchNoResults.visibility == View.GONE) binding.txtAllSearchNoResults.visibility = View.VISIBLE
    }
}
