/*
 * Shows search results for one entry key in a list and opens the matching viewer screen when a row
 * is tapped. getInstance stores the entry key and the title in the arguments, and onCreate and
 * onViewCreated read them back. onViewCreated then sets up the adapter, the ad settings and the
 * past-search cache, in that order. The host pushes data in through addResults, clearResults,
 * showNoResults and showProgressBar, which switch the screen between the list container and a
 * no-results text. Each click first passes the item to the view model's cache unless it is a
 * recent search, then builds an intent for the condition, drug or news viewer with the shared
 * search-context extras.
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
import androidx.fragment.app.viewModels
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
import com.beltenex.android.activity.search.adapter.SearchAdapter
import com.beltenex.android.activity.search.viewmodel.HomeSearchViewModel
import com.beltenex.android.databinding.FragmentSearchResultsBinding
import com.beltenex.android.db.BelteNexSavedDataSQLHelper
import com.beltenex.android.environment.BelteNexEnvironment
import com.beltenex.android.model.SearchResponse
import com.beltenex.android.settings.Settings
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler

/*
    A fragment that shows drug, news, condition search results
*/
class SearchResultsFragment : Fragment() {

    /**
     * Set in onCreateView. The visibility helpers check isInitialized, so calls from the host
     * before the view exists do nothing.
     */
    private lateinit var binding: FragmentSearchResultsBinding

    /**
     * Built once in setUpAds and reused by every condition and drug click. It is null until
     * onViewCreated has run.
     */
    private var mAdSettings: AdSettings? = null
    private var mSearchAdapter: SearchAdapter? = null

    /**
     * Passed to the view model's updateCache with each clicked result. It is empty when the
     * argument is missing.
     */
    private var mEntryKey: String = ""

    private var mFragmentTitle: String = ""

    private val searchViewModel: HomeSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mEntryKey = it.getString(ARG_ENTRY_KEY, "")
            mFragmentTitle = it.getString(ARG_FRAGMENT_TITLE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again here, with orEmpty turning a missing argument into an empty string.
        mEntryKey = arguments?.getString(ARG_ENTRY_KEY, "").orEmpty()
        mFragmentTitle = arguments?.getString(ARG_FRAGMENT_TITLE, "").orEmpty()

        setUpRecyclerView()
        setUpAds()
        searchViewModel.initPastSearchCache(requireContext())

    }

    private fun setUpRecyclerView() {
        // Rows flagged isRecentSearch skip updateCache, so only fresh results reach the cache. A
        // searchType other than the three handled codes opens nothing, although the cache update
        // has already run for it.
        mSearchAdapter = SearchAdapter { searchResponse: SearchResponse ->
            if (!searchResponse.isRecentSearch) {
                searchViewModel.updateCache(searchResponse, mEntryKey)
            }

            // 1012: condition, 1013: drug, 1014: news
            when (searchResponse.searchType) {
                1012 -> {
                    handleConditionsItemClick(searchResponse)
                }
                1013 -> {
                    handleDrugsItemClick(searchResponse)
                }
                1014 -> {
                    handleNewsItemClick(searchResponse)
                }
            }
        }

        // Hides the soft keyboard only when the scroll offset grows, for example from 120 to 180.
        // Scrolling back up leaves the keyboard as it is.
        binding.scrollViewSearchResult.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    KeyboardUtil.hideKeyboard(activity)
                }

            })
        binding.listSearchResults.adapter = mSearchAdapter

    }

    /**
     * Returns the host's searchText when the host is a HomeSearchActivity, and an empty string
     * otherwise. The result fills the search_text extra of every viewer intent.
     */
    private fun getSearchText(): String? {
        return if (activity != null && activity is HomeSearchActivity) {
            val activity: HomeSearchActivity? = activity as HomeSearchActivity?
            activity?.searchText
        } else {
            ""
        }

    }

    /**
     * Attaches a pagination handler to the result list under the given page name, with "search" as
     * its last argument. A null or empty page name, or a detached fragment, skips this. It reads
     * binding, so it must run after onCreateView.
     */
    fun setPageNameForPaginationHandler(pageName: String) {
        if (!StringExtensions.isNullOrEmpty(pageName) && activity != null) {
            WBMDOmniturePaginationHandler(
                activity,
                binding.listSearchResults,
                pageName,
                "search"
            )
        }
    }

    private fun setUpAds() {
        // Collects the ads environment, the AppVersion and gender settings (empty strings when
        // unset), the phone flag, the session count and the OS release string.
        val settings = Settings.singleton(context)
        mAdSettings = AdSettings(
            BelteNexEnvironment.getAdsEnvironment(), settings.getSetting("AppVersion", ""),
            settings.getSetting("gender", ""),
            Settings.isPhone(),
            settings.sessions, Build.VERSION.RELEASE
        )
    }

    private fun handleNewsItemClick(response: SearchResponse) {
        // The news viewer takes a feed, so the single clicked result is wrapped as a one-item
        // NewsFeed with only id and title set.
        val list: MutableList<NewsFeedItem> = ArrayList()
        val item = NewsFeedItem()
        item.id = response.id
        item.title = response.title
        list.add(item)
        val feed = NewsFeed()
        feed.feedItems = list

        val intent = Intent(activity, NewsViewerActivity::class.java)
        intent.putExtra("feed", feed)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra(
            "is_sponsored", !StringExtensions.isNullOrEmpty(
                response.copyRight
            )
        )
        intent.putExtra("content_type", getString(R.string.news))
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", false)
        intent.putExtra("search_text", getSearchText())
        startActivity(intent)
    }

    private fun handleConditionsItemClick(response: SearchResponse) {
        val intent =
            Intent(activity, ConditionViewerActivity::class.java)
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("click_position", response.clickPosition)
        intent.putExtra("is_all_tab", false)
        intent.putExtra("search_text", getSearchText())
        intent.putExtra("BUNDLE_KEY_NAME", response.title)
        intent.putExtra("BUNDLE_KEY_CONTENT_ID", response.id)
        intent.putExtra("BUNDLE_CONDITIONS_ID", response.conditionId)
        // Copies the stored ad fields into the article viewer's own AdSettings type, adding
        // "conditions" and an empty string as the last two arguments. When mAdSettings is null,
        // the extra is left out.
        if (mAdSettings != null) {
            intent.putExtra(
                "BUNDLE_AD_SETTINGS",
                com.welrafen.wbmdnativearticleviewer.model.AdSettings(
                    mAdSettings!!.adsEnv,
                    mAdSettings!!.appVersion,
                    mAdSettings!!.gender,
                    mAdSettings!!.isPhone,
                    mAdSettings!!.adSession, mAdSettings!!.os,
                    "conditions", ""
                )
            )
        }
        startActivity(intent)
    }

    private fun handleDrugsItemClick(response: SearchResponse) {
        // Maps the result into the healthtools Drug type, so showMonograph takes its first branch.
        val drug = Drug()
        drug.drugName = response.title
        drug.id = response.id
        drug.monoId = response.monoId
        showMonograph(drug, response.clickPosition)
    }

    /**
     * Accepts either Drug type; any other object gives empty ids and drugSaved false. For a
     * healthtools Drug, a model Drug is built with id and drugId set to the same value, because
     * the saved-data lookup takes the model type.
     */
    private fun showMonograph(obj: Any?, position: Int) {
        var drugName: String?
        var drugId: String?
        var monoId: String?

        val drugSaved: Boolean
        if (obj is Drug) {
            val drug = com.beltenex.android.model.Drug()
            drugId = obj.id
            monoId = obj.monoId
            drugName = obj.drugName
            drug.id = drugId
            drug.drugId = drugId
            drug.name = obj.drugName
            drug.monoId = monoId
            // The && short-circuits, so the saved-data database is only queried for logged-in
            // users.
            drugSaved = (Settings.singleton(activity).isLoggedIn
                    && BelteNexSavedDataSQLHelper.isHealthToolSaved(activity, drug))
        } else if (obj is com.beltenex.android.model.Drug) {
            drugSaved = (Settings.singleton(activity).isLoggedIn
                    && BelteNexSavedDataSQLHelper.isHealthToolSaved(activity, obj))
            drugId = obj.drugId
            monoId = obj.monoId
            drugName = obj.name

        } else {
            drugName = ""
            drugId = ""
            monoId = ""
            drugSaved = false
        }

        // Sets the shared static module on OmnitureUtil from the current activity before the drug
        // viewer starts.
        OmnitureUtil.mOmnitureModule = OmniturePageNames().getPageModuleForClass(
                activity
            )

        val intent = Intent(
            activity,
            DrugViewerActivity::class.java
        )
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
        intent.putExtra("drug_id", drugId)
        intent.putExtra("mono_id", monoId)
        intent.putExtra("drug_saved", drugSaved)
        intent.putExtra("display_save_option", true)
        intent.putExtra("drug_name", drugName)
        intent.putExtra("click_position", position)
        intent.putExtra("is_all_tab", false)
        intent.putExtra("search_text", getSearchText())
        intent.putExtra("tag", FROM_SEARCH)
        intent.putExtra("send_appboy_tag", true)
        // Passes the stored settings object as it is, unlike the condition path, which converts it
        // to another type.
        intent.putExtra("bundle_key_ad_settings", mAdSettings)
        startActivityForResult(intent, 1000)
    }

    /**
     * Null entries are dropped before display. For example, [a, null, b] shows a and b with the
     * query, while null, an empty list or [null, null] clears the adapter and shows the no-results
     * view.
     */
    fun addResults(results: List<SearchResponse?>?, query: String = "") {
        if (results != null) {
            val filteredResults = results.filterNotNull()

            if (filteredResults.isNotEmpty()) {
                hideNoResultsAvailable()
                val adapter = mSearchAdapter
                if (adapter != null) {
                    adapter.setItems(filteredResults, query)
                } else {
                    // Results exist but there is no adapter to hold them, so the no-results view
                    // is shown instead.
                    showNoResultsAvailable()
                }
            } else {
                mSearchAdapter?.clearItems()
                showNoResultsAvailable()
            }
        } else {
            mSearchAdapter?.clearItems()
            showNoResultsAvailable()
        }
    }

    /**
     * Empties the list while keeping the list container visible and the no-results text hidden.
     */
    fun clearResults() {
        hideNoResultsAvailable()
        mSearchAdapter?.clearItems()
    }

    fun showNoResults() {
        showNoResultsAvailable()
    }

    /**
     * Ignored when the fragment is detached or before the view exists. Both showing and hiding the
     * progress bar hide the no-results text and reveal the list container.
     */
    fun showProgressBar(isShow: Boolean) {
        if (!isAdded || !this::binding.isInitialized) return
        binding.searchProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        hideNoResultsAvailable()
    }

    private fun hideNoResultsAvailable() {
        if (!this::binding.isInitialized) return

        if (binding.listContainer.visibility == View.GONE) {
            binding.listContainer.visibility = View.VISIBLE
        }

        if (binding.txtSearchNoResults.visibility == View.VISIBLE) {
            binding.txtSearchNoResults.visibility = View.GONE
        }
    }

    private fun showNoResultsAvailable() {
        if (!this::binding.isInitialized) return
        // While the progress bar is visible, a call here changes nothing. showProgressBar(false)
        // does not bring the no-results text back afterwards.
        if (binding.searchProgressBar.visibility == View.VISIBLE) return

        if (binding.listContainer.visibility == View.VISIBLE) {
            binding.listContainer.visibility = View.GONE
        }

        if (binding.txtSearchNoResults.visibility == View.GONE) {
            binding.txtSearchNoResults.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Bundle keys written by getInstance and read back in onCreate and onViewCreated.
         */
        private const val ARG_ENTRY_KEY = "mEntryKey"
        private const val ARG_FRAGMENT_TITLE = "mFragmentTitle"

        /**
         * Sent as the tag extra on every viewer intent this fragment starts.
         */
        private const val FROM_SEARCH = "from_search"

        /**
         * Use this instead of the constructor so the arguments carry the entry key and title. A
         * fragment built directly reads both as empty strings.
         */
        @JvmStatic
        fun getInstance(entryKey: String, fragmentTitle: String) = SearchResultsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ENTRY_KEY, entryKey)
                putString(ARG_FRAGMENT_TITLE, fragmentTitle)
            }
        }
    }

}
