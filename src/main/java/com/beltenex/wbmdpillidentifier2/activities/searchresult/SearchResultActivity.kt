/*
 * Shows pill search results that arrive in the launching intent and fetches further pages as the
 * user scrolls near the end of the list. onCreate reads the first results and the search criteria
 * from the intent, then builds the toolbar, the recycler and the scroll listener, and creates the
 * presenter last. The scroll listener advances currentPage and calls doPillSearch, which sets
 * request headers on the presenter and then asks it for that page. Results come back through
 * updateResultList, which appends to the list the adapter shares, and failures come back through
 * showErrorMessage, which rolls the page back. onResume sends an analytics page view and loads a
 * banner ad.
 */
package com.beltenex.wbmdpillidentifier2.activities.searchresult

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.material.appbar.MaterialToolbar
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmddrugscommons.ads.AdParams
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugIdType
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import com.beltenex.wbmdpillidentifier2.R
import com.beltenex.wbmdpillidentifier2.activities.PillIdBaseActivity
import com.beltenex.wbmdpillidentifier2.interfaces.IDrugClickedListener
import com.beltenex.wbmdpillidentifier2.managers.ApiManager
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Doc
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid
import com.beltenex.wbmdpillidentifier2.util.Util
import java.lang.ref.WeakReference

class SearchResultActivity : PillIdBaseActivity(), SearchResultContract.View, IDrugClickedListener {

    /**
     * Assigned at the end of onCreate, after the scroll listener is installed; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var searchResultPresenter: SearchResultContract.Presenter<SearchResultContract.View>
    private var layoutManager: LinearLayoutManager? = null
    private var searchResultRecyclerView: RecyclerView? = null
    private var resultAdapter: SearchResultAdapter? = null
    private var toolbar: MaterialToolbar? = null
    /**
     * The same list object is handed to the adapter, so docs appended here appear in the list
     * after a notifyDataSetChanged call.
     */
    var pillsToDisplay: MutableList<Doc>? = null

    /**
     * Scroll bookkeeping for paging: counts are refreshed on every scroll, previousTotal is the
     * item count when the last load finished, and loading blocks a second request while one page
     * is pending.
     */
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var previousTotal = 0
    private var loading = false
    /**
     * A load starts once no more than this many items remain below the visible window.
     */
    private val visibleThreshold = 5
    /**
     * The first page comes in the intent, so the first scroll-triggered request asks for page 1.
     */
    private var currentPage = 0

    /**
     * Pages are only requested while currentPage is below this; a missing extra gives 0, which
     * stops all requests.
     */
    var maxPage = 0

    /**
     * The search criteria are sent again with every page request; a missing extra becomes an empty
     * string.
     */
    private var colorPassed = ""
    private var shapePassed = ""
    private var imprintPassed = ""

    private var mAdView: FrameLayout? = null

    private var mAdSettings: AdSettings? = null

    /**
     * Compared in sendOmniturePing to choose the page name reported to analytics.
     */
    private var mPackageName: String? = null

    companion object {
        private const val TAG = "SearchResultActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)

        val intent = intent
        if (intent != null && intent.component != null) {
            mPackageName = intent.component?.packageName
        }

        // This is null when the extra is absent, and it is then replaced with an empty list so the
        // adapter always has a list.
        pillsToDisplay = intent.getParcelableArrayListExtra("pillid_search_result")
        colorPassed = intent.getStringExtra("pillid_color_selection") ?: ""
        shapePassed = intent.getStringExtra("pillid_shape_selection") ?: ""
        imprintPassed = intent.getStringExtra("pillid_imprint_selection") ?: ""
        maxPage = intent.getIntExtra("pillid_max_page", 0)

        if (pillsToDisplay == null) {
            pillsToDisplay = ArrayList()
        }

        // Not used on this screen; it is forwarded to the drug viewer when a result is tapped.
        mAdSettings = intent.getParcelableExtra("AD_SETTINGS")
        setUpViews()
        setUpDrugRecyclerView()
        setUpListeners()

        // When no search service is provided, the presenter is built with its no-argument
        // constructor and the view is attached through addView instead.
        val searchService = ApiManager.provideSearchService(this)
        searchResultPresenter =
            if (searchService != null) {
                SearchResultPresenter(
                    this,
                    searchService
                )
            } else {
                SearchResultPresenter().also { it.addView(this) }
            }
    }

    private fun setUpViews() {
        toolbar = findViewById(R.id.toolbar_search_result)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just set the action bar, so the non-null assertion relies on
        // that call.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mAdView = findViewById(R.id.ad_content_frame)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen sends another page view and requests
        // a new ad.
        sendOmniturePing()
        loadAd()
    }

    /**
     * Merges the default targeting parameters, if any, with fixed sizes and ids, and puts the
     * loaded ad into mAdView. Any exception while building or requesting the ad is caught and
     * traced, so ad problems never stop the screen.
     */
    private fun loadAd() {
        try {
            val adManager = AdManager()

            val adParamsDictionary = HashMap<String, String>()
            val adParamsDefault = AdParamsDefault.defaultData
            if (adParamsDefault?.getADParams() != null) {
                adParamsDictionary.putAll(adParamsDefault.getADParams()!!)
            }

            // Three banner sizes are offered, and the ad server may fill any of them.
            val sizeArray = arrayOf(AdSize(300, 50), AdSize(320, 50), AdSize.BANNER)
            val adParams = AdParams(
                getString(R.string.banner_ad_unit_id),
                1006,
                sizeArray,
                adParamsDictionary,
                "624"
            )

            adManager.loadAd(this, adParams, object : IAdListener {
                // Removes the previous ad before adding the new one, so repeated resumes never
                // stack ads in the frame.
                override fun onAdLoaded(adContainer: AdContainer) {
                    Log.d(TAG, "onAdLoaded: " + adContainer.ad!!.adView(baseContext))

                    if (null != mAdView) {
                        mAdView!!.removeAllViews()
                        mAdView!!.addView(adContainer.ad!!.adView(baseContext))
                        mAdView!!.visibility = View.VISIBLE
                    }
                }

                // On failure the frame is emptied and set to GONE, so it takes no space in the
                // layout.
                override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                    Log.e(TAG, "onAdFailed: $errorCode")

                    if (null != mAdView) {
                        mAdView!!.removeAllViews()
                        mAdView!!.visibility = View.GONE
                    }
                }
            })
        } catch (e: Exception) {
            Trace.e(TAG, e.message)
        }
    }

    private fun sendOmniturePing() {

        // Drops any search query left in the shared analytics data so it is not attached to this
        // page view.
        WBMDOmnitureManager.shared.mData.remove("wapp.query")

        var lastSentPage: String? = WBMDOmnitureManager.shared.lastSentPage
        // The last sent page is passed along, so the ping records the page the user came from.
        val omnitureModule = WBMDOmnitureModule(null, null, lastSentPage)
        // mPackageName comes from the launching intent's component. When hosted in
        // com.beltenex.android, the page name and section differ from the standalone app.
        if (mPackageName.equals("com.beltenex.android", ignoreCase = true)) {
            val data = HashMap<String, String>()
            data["wapp.section"] = "pi"
            WBMDOmnitureManager.sendPageView(
                "pillid/search-results",
                data,
                omnitureModule
            )
        } else {
            WBMDOmnitureManager.sendPageView("pill/list", null, omnitureModule)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_result_menu, menu)
        return true
    }

    private fun setUpListeners() {
        searchResultRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The three counts feed the threshold check below; childCount counts only the rows
                // currently laid out, not all items.
                visibleItemCount = searchResultRecyclerView!!.childCount
                totalItemCount = layoutManager!!.itemCount
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()

                // The loading flag clears once the adapter holds more items than at the last
                // load, or when a page request cannot be made or fails, in which case currentPage
                // steps back so the same page is requested again.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }
                }
                // Example: 20 items, 6 visible, first visible at 9 gives 20 - 6 = 14 <= 9 + 5 =
                // 14, so the next page is loaded.
                if (!loading &&
                    totalItemCount - visibleItemCount
                    <= firstVisibleItem + visibleThreshold
                ) {
                    loading = true
                    // currentPage is advanced before the maxPage check, and loading is set even
                    // when no request follows.
                    currentPage++
                    if (currentPage < maxPage) {
                        doPillSearch()
                    }
                }
            }
        })
    }

    /**
     * Checks connectivity first; only a connected or connecting network leads to a presenter
     * request for currentPage.
     */
    private fun doPillSearch() {
        val searchResultActivityRef = WeakReference(this)
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no connection a dialog is shown, and currentPage and the loading flag are rolled
        // back so a later scroll asks for the same page again.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            // Headers are set on the presenter before each page request, so each request uses a
            // freshly built map.
            val hashMap = Util.getHeaderMap(searchResultActivityRef)
            searchResultPresenter.setHeaderMap(hashMap)
            searchResultPresenter.getImprintPillList(
                colorPassed,
                shapePassed,
                imprintPassed,
                currentPage.toInt()
            )
        } else {
            rollBackPage()
            Util.showDialog(
                searchResultActivityRef,
                getString(R.string.network_connection_issue),
                getString(R.string.no_network_available_message)
            )
        }
    }

    /**
     * The toolbar's up arrow acts the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setUpDrugRecyclerView() {
        searchResultRecyclerView = findViewById(R.id.search_result_recyclerview)

        layoutManager = LinearLayoutManager(this)
        searchResultRecyclerView?.layoutManager = layoutManager

        // The adapter receives the pillsToDisplay reference itself, not a copy, so
        // updateResultList's additions are visible to it.
        resultAdapter = pillsToDisplay?.let { SearchResultAdapter(it, this) }
        searchResultRecyclerView?.adapter = resultAdapter

        // Uses the same page name and section that sendOmniturePing reports when the screen is
        // hosted in com.beltenex.android.
        WBMDOmniturePaginationHandler(
            this,
            searchResultRecyclerView,
            "pillid/search-results",
            "pi"
        )

        resultAdapter?.notifyDataSetChanged()
    }

    /**
     * Every tap on a row ends up here through the adapter's listener.
     */
    override fun onDrugClicked(drug: Doc) = isDrugSaved(drug)

    /**
     * Starts the drug viewer, an explicitly named activity in the com.beltenex.android package,
     * passing the pill's ids, title and the ad settings; a null pill does nothing.
     */
    private fun isDrugSaved(pill: Doc?) {
        if (pill != null) {
            val componentName = ComponentName(
                "com.beltenex.android",
                "com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity"
            )
            val intent = Intent()
            intent.component = componentName
            intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
            intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID)
            intent.putExtra("drug_id", pill.drugIdS)
            intent.putExtra("drug_name", pill.drugTitleS)
            intent.putExtra("mono_id", pill.monographIdS)
            intent.putExtra("AD_SETTINGS", mAdSettings)
            intent.putExtra("display_save_option", true)
            startActivity(intent)
        }
    }

    /**
     * Appends the docs of every Pillid whose code is greater than -1; for codes [0, -1] only the
     * first entry's docs are added. An empty list is handled as an error.
     */
    override fun updateResultList(resultsFound: List<Pillid>) {
        if (resultsFound.isNotEmpty()) {
            for (i in resultsFound.indices) {
                if (resultsFound[i].code!! > -1) {
                    pillsToDisplay!!.addAll(resultsFound[i].docs)
                }
            }
            Trace.e("_TAG", "" + pillsToDisplay!!.size)
            // Redraws the whole list because the shared list has grown in place.
            resultAdapter!!.notifyDataSetChanged()
        } else {
            showErrorMessage()
        }
    }

    /**
     * Rolls back the pending page first, so a later scroll asks for the same page again.
     */
    override fun showErrorMessage() {
        rollBackPage()
        com.beltenex.wbmdpillidentifier2.util.Util.showDialog(
            WeakReference<Activity>(this),
            "",
            getString(
                R.string.network_error_message
            )
        )
    }

    // A page that could not be asked for or failed is asked for again on a later scroll.
    private fun rollBackPage() {
        // Only acts while a load is pending, so a second call cannot step the page back twice; for
        // example, page 3 pending becomes page 2 with loading cleared.
        if (loading) {
            loading = false
            currentPage--
        }
    }
}
