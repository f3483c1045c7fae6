/*
 * Shows home search results in four swipeable tabs (All, Drugs, Conditions, News), each backed by
 * its own child results fragment, and routes view-model responses to them. The activity-scoped
 * view model publishes loading state and a map of results keyed by section title; the latest map
 * is cached in mCurrentResponseObj and pushed only to the fragment of the currently selected page.
 * Selecting a page, by swipe or through the searchTab observer, updates mLastTabPosition first and
 * then refills that page from the cache. The All tab gets at most three items per section, each
 * group wrapped in a header and a "see all" footer. Page changes also send an analytics page view
 * and set a pagination page name.
 */
package com.beltenex.android.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.welrafen.wbmdcommons.extensions.isNullOrEmpty
import com.beltenex.android.R
import com.beltenex.android.activity.search.fragment.AllSearchResultsFragment
import com.beltenex.android.activity.search.fragment.SearchResultsFragment
import com.beltenex.android.activity.search.viewmodel.HomeSearchViewModel
import com.beltenex.android.activity.search.viewmodel.ITypeAheadSearchResponse
import com.beltenex.android.databinding.FragmentHomeSearchTabHostBinding
import com.beltenex.android.model.SearchResponse
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class HomeSearchTabHostFragment : Fragment() {
    /**
     * Created in setupViewPager, so onViewStateRestored depends on onViewCreated having run first.
     */
    private lateinit var adapter: ViewPagerAdapter
    lateinit var binding: FragmentHomeSearchTabHostBinding
    private var mDrugResultsFragment: SearchResultsFragment? = null
    private var mConditionResultsFragment: SearchResultsFragment? = null
    private var mNewsResultsFragment: SearchResultsFragment? = null
    private var mAllResultsFragment: AllSearchResultsFragment? = null
    private var mLastTabPosition = 0
    /**
     * Last non-null result map. Keys are the localized strings R.string.drugs, conditions and
     * news, so the response map must use those same strings for a section to be found.
     */
    private var mCurrentResponseObj = HashMap<String, List<SearchResponse>>()
    /**
     * Activity-scoped, so this fragment shares search state and the selected tab with other users
     * of the same activity.
     */
    private val searchViewModel: HomeSearchViewModel by activityViewModels()

    /**
     * Only switches the page. The ViewPager then calls onPageSelected, which fills the newly shown
     * tab from the cache. Codes other than these three are ignored.
     */
    private val searchTabObserver = Observer<Int> { searchTabType ->
        when (searchTabType) {
            1012 -> { // Conditions
                binding.viewPager.currentItem = 2
            }
            1013 -> { // Drugs
                binding.viewPager.currentItem = 1
            }
            1014 -> { // News
                binding.viewPager.currentItem = 3
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeSearchTabHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab layout is bound before the adapter exists, and its tabs are built from the
        // adapter's page titles once the adapter is set in setupViewPager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupViewPager(binding.viewPager)
        setObserver()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The pager may show children restored by the child manager, so the fields are pointed
        // at the instances it actually uses for each page.
        val viewPager = binding.viewPager
        // startUpdate and finishUpdate enclose the instantiateItem calls, as the PagerAdapter
        // contract requires.
        adapter.startUpdate(viewPager)
        // If the adapter returns something other than the expected type, the earlier reference is
        // kept rather than set to null.
        mAllResultsFragment = adapter.instantiateItem(viewPager, 0) as? AllSearchResultsFragment ?: mAllResultsFragment
        mDrugResultsFragment = adapter.instantiateItem(viewPager, 1) as? SearchResultsFragment ?: mDrugResultsFragment
        mConditionResultsFragment = adapter.instantiateItem(viewPager, 2) as? SearchResultsFragment ?: mConditionResultsFragment
        mNewsResultsFragment = adapter.instantiateItem(viewPager, 3) as? SearchResultsFragment ?: mNewsResultsFragment
        adapter.finishUpdate(viewPager)
    }

    private fun setObserver() {
        searchViewModel.searchTab.observe(viewLifecycleOwner, searchTabObserver)
        searchViewModel.mainSearchLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ITypeAheadSearchResponse.Loading -> showProgressBar(true)
                is ITypeAheadSearchResponse.NoResultFound -> {
                    showProgressBar(false)
                    // A null map clears the cache and shows the no-results state in every tab.
                    handleSearchResponse(null)
                }
                is ITypeAheadSearchResponse.Success -> {
                    showProgressBar(false)
                    handleSearchResponse(response.searchResult)
                }
                is ITypeAheadSearchResponse.Error -> showProgressBar(false)
            }
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        adapter = ViewPagerAdapter(childFragmentManager)

        // Instances are made only when none exist yet, so existing child fragments are reused
        // rather than replaced.
        if (mAllResultsFragment == null && mConditionResultsFragment == null && mNewsResultsFragment == null && mDrugResultsFragment == null) {
            mAllResultsFragment =
                AllSearchResultsFragment.getInstance(
                    "homeSearch",
                    getString(R.string.home_search_tab_all)
                )
            mConditionResultsFragment = SearchResultsFragment.getInstance(
                "homeSearch",
                getString(R.string.home_search_tab_conditions)
            )
            mNewsResultsFragment = SearchResultsFragment.getInstance(
                "homeSearch",
                getString(R.string.home_search_tab_news)
            )
            mDrugResultsFragment =
                SearchResultsFragment.getInstance(
                    "homeSearch",
                    getString(R.string.home_search_tab_drugs)
                )
        }

        // The order of these calls sets the page indices: 0 All, 1 Drugs, 2 Conditions, 3 News.
        // The observer codes, setPageNameForPaginationHandler, sendOmniturePing and
        // handleSearchResponseForSection all rely on this order.
        adapter.addFragment(
            mAllResultsFragment,
            getString(R.string.home_search_tab_all)
        )
        adapter.addFragment(
            mDrugResultsFragment,
            getString(R.string.home_search_tab_drugs)
        )
        adapter.addFragment(
            mConditionResultsFragment,
            getString(R.string.home_search_tab_conditions)
        )
        adapter.addFragment(
            mNewsResultsFragment,
            getString(R.string.home_search_tab_news)
        )
        viewPager.adapter = adapter
        // With four pages, a limit of 4 keeps every page within range of the current one, so no
        // tab's view is torn down while swiping.
        viewPager.offscreenPageLimit = 4
        viewPager.isNestedScrollingEnabled = true
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // mLastTabPosition starts at 0, so page 0 being selected at startup sends no page
                // view.
                if (position != mLastTabPosition) {
                    sendOmniturePing(position)
                }
                // Must be set before handleSearchResponseForSection, which reads it to decide
                // which tab to fill.
                mLastTabPosition = position
                handleSearchResponseForSection()
                setPageNameForPaginationHandler(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The first tab doesn't trigger onPageSelected on start,
        // so its page name is set after a delay once the fragment is added.
        viewPager.postDelayed({
            // The delayed callback can run after this fragment is detached. This check stops it
            // from touching binding or getString then.
            if (!isAdded) return@postDelayed
            if (binding.tabLayout.selectedTabPosition == 0) {
                setPageNameForPaginationHandler(0)
            }
        }, LOAD_DELAY)
    }

    private fun setPageNameForPaginationHandler(position: Int) {
        when (position) {
            0 -> mAllResultsFragment?.setPageNameForPaginationHandler("search/all")
            1 -> mDrugResultsFragment?.setPageNameForPaginationHandler("search/drugs")
            2 -> mConditionResultsFragment?.setPageNameForPaginationHandler("search/conditions")
            3 -> mNewsResultsFragment?.setPageNameForPaginationHandler("search/news")
        }
    }

    /**
     * Read-only view of the selected page for code outside this fragment.
     */
    val lastTabPosition: Int
        get() = mLastTabPosition

    private fun sendOmniturePing(position: Int) {
        val data: MutableMap<String, String?> = HashMap()
        data["wapp.section"] = "search"
        val previousPage: String? = WBMDOmnitureManager.shared.getLastSentPage()
        var pageName = ""
        // Names match the pagination names for the same page indices. Any other position sends an
        // empty page name.
        pageName = when (position) {
            0 -> "search/all"
            1 -> "search/drugs"
            2 -> "search/conditions"
            3 -> "search/news"
            else -> ""
        }
        WBMDOmnitureManager.sendPageView(
            pageName,
            data,
            WBMDOmnitureModule(null, null, previousPage)
        )
    }

    fun handleSearchResponse(obj: Map<String, List<SearchResponse>>?) {
        if(obj != null){
            // Replaces the cache reference instead of copying the map, then fills only the visible
            // tab.
            mCurrentResponseObj = obj as HashMap<String, List<SearchResponse>>
            handleSearchResponseForSection()
        }else {
            showNoResultInFragments()
        }

    }

    private fun handleSearchResponseForSection() {
        // An empty cache does nothing, so after showNoResultInFragments clears it, switching tabs
        // leaves the no-results state in place.
        if (mCurrentResponseObj.isNotEmpty()) {
            when (mLastTabPosition) {
                0 -> { //all
                    handleResponseForAll()
                }
                1 -> {  // Drugs
                    handleResponseForDrugs()
                }
                2 -> { // Condition
                    handleResponseForConditions()
                }
                3 -> {  // News
                    handleResponseForNews()
                }
                else -> {
                    handleResponseForAll()
                }
            }
        }
    }

    /**
     * Sent to all four tabs, so hidden pages also show the loading state.
     */
    private fun showProgressBar(isShow: Boolean) {
        mDrugResultsFragment?.showProgressBar(isShow)
        mConditionResultsFragment?.showProgressBar(isShow)
        mNewsResultsFragment?.showProgressBar(isShow)
        mAllResultsFragment?.showProgressBar(isShow)
    }

    /**
     * Returns at most resultSize leading items of one section, without changing the cached list.
     * Examples with the default 3: 5 items gives the first 3, 2 items gives both, and a missing
     * key gives an empty list.
     */
    private fun getResponsesBucketsForAll(searchKey: String, resultSize: Int = 3): List<SearchResponse> {
        val responses: MutableList<SearchResponse> = mutableListOf()
        if (!searchKey.isNullOrEmpty() && mCurrentResponseObj.containsKey(searchKey)) {
            val data = mCurrentResponseObj[searchKey]
            data?.let {
                if (it.size < resultSize) {
                    responses.addAll(it)
                } else {
                    for (count in 0 until resultSize) {
                        responses.add(it[count])
                    }
                }
            }
        }
        return responses
    }

    private fun handleResponseForAll() {
        // Skipped while the child is not attached. The cache stays filled, so selecting the page
        // later refills it.
        if (mAllResultsFragment?.isAdded == true) {

            val allResults: MutableList<SearchResponse> = mutableListOf()
            // Get Drugs 3 Items and adding header and seeall
            val drugsList = getDrugsList()
            // Get Conditions 3 Items and adding header and seeall
            val conditionList = getConditionsList()
            // Get News 3 Items and adding header and seeall
            val newsList = getNewsList()

            // Sections always appear in the order drugs, conditions, news. For example, 5 drugs,
            // no conditions and 2 news give 5 rows for drugs (header, 3 items, footer) and 4 for
            // news, 9 in total.
            allResults.addAll(drugsList)
            allResults.addAll(conditionList)
            allResults.addAll(newsList)

            mAllResultsFragment?.addResults(allResults)
        }
    }

    private fun getDrugsList(): List<SearchResponse> {
        val drugsList: MutableList<SearchResponse> = mutableListOf()
        val key =  getString(R.string.drugs)
        val data = getResponsesBucketsForAll(key)
        // An empty section adds neither header nor footer, so it disappears from the All tab.
        if (data.isNotEmpty()) {
            val header = SearchResponse()
            header.title = getString(R.string.drugs)
            header.setIsHeader(true)
            // Uses the same code the searchTab observer maps to the Drugs page.
            header.searchType = 1013

            val footer = SearchResponse()
            footer.title = getString(R.string.see_all)
            footer.isFooter = true
            footer.searchType = 1013

            drugsList.add(header)
            drugsList.addAll(data)
            drugsList.add(footer)
        }
        return drugsList
    }

    private fun getConditionsList(): List<SearchResponse> {
        val conditionsList: MutableList<SearchResponse> = mutableListOf()
        val key = getString(R.string.conditions)
        val data = getResponsesBucketsForAll(key, 3)
        if (data.isNotEmpty()) {
            val header = SearchResponse()
            header.title = getString(R.string.conditions)
            header.setIsHeader(true)
            // Uses the same code the searchTab observer maps to the Conditions page.
            header.searchType = 1012

            val footer = SearchResponse()
            footer.title = getString(R.string.see_all)
            footer.isFooter = true
            footer.searchType = 1012

            conditionsList.add(header)
            conditionsList.addAll(data)
            conditionsList.add(footer)
        }
        return conditionsList
    }

    private fun getNewsList(): List<SearchResponse> {
        val newsList: MutableList<SearchResponse> = mutableListOf()
        val key = getString(R.string.news)
        val data = getResponsesBucketsForAll(key)
        if (data.isNotEmpty()) {
            val header = SearchResponse()
            header.title = getString(R.string.news)
            header.setIsHeader(true)
            // Uses the same code the searchTab observer maps to the News page.
            header.searchType = 1014

            val footer = SearchResponse()
            footer.title = getString(R.string.see_all)
            footer.isFooter = true
            footer.searchType = 1014

            newsList.add(header)
            newsList.addAll(data)
            newsList.add(footer)
        }
        return newsList
    }

    /**
     * Empties both the cache and every tab. A later page switch therefore shows nothing until a
     * new response arrives.
     */
    fun clearItems() {
        mCurrentResponseObj.clear()
        mAllResultsFragment?.clearResults()
        mDrugResultsFragment?.clearResults()
        mNewsResultsFragment?.clearResults()
        mConditionResultsFragment?.clearResults()
    }

    private fun showNoResultInFragments(){
        mCurrentResponseObj.clear()
        mAllResultsFragment?.showNoResults()
        mDrugResultsFragment?.showNoResults()
        mNewsResultsFragment?.showNoResults()
        mConditionResultsFragment?.showNoResults()
    }

    private fun handleResponseForConditions() {
        if (mConditionResultsFragment?.isAdded == true) {
            // Passes the whole section list, not the three-item cut used by the All tab. It may be
            // null if the key is absent.
            val conditionsList = mCurrentResponseObj[getString(R.string.conditions)]
            mConditionResultsFragment?.addResults(conditionsList)
        }
    }

    private fun handleResponseForDrugs() {
        if (mDrugResultsFragment?.isAdded == true) {
            val drugList = mCurrentResponseObj[getString(R.string.drugs)]
            // Unlike the other tabs, the drugs tab also receives the current query text from the
            // view model.
            mDrugResultsFragment?.addResults(drugList, searchViewModel.queryText)
        }
    }

    private fun handleResponseForNews() {
        if (mNewsResultsFragment?.isAdded == true) {
            val newsList = mCurrentResponseObj[getString(R.string.news)]
            mNewsResultsFragment?.addResults(newsList)
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the first tab's page name is set, because no onPageSelected
         * call comes for the initial page.
         */
        private const val LOAD_DELAY = 1500L
    }
}
