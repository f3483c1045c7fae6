/*
 * Runs the pill identifier home screen, where the user narrows a pill search by shape, by color on
 * two child tab pages, and by imprint text from a separate activity. Each change of selection
 * updates the fields and the tab icons, then calls doPillSearch, which asks the presenter for the
 * first results page when a network is up. The presenter answers through updateResultList or
 * showErrorMessage, which fill the result lists, the count label and the page total. The
 * show-results button passes these lists and selections to SearchResultActivity.
 * WBMDOmnitureManager receives page views, tab actions and the imprint query from this screen.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import com.beltenex.wbmdpillidentifier2.R
import com.beltenex.wbmdpillidentifier2.activities.imprintsearch.ImprintSearchActivity
import com.beltenex.wbmdpillidentifier2.activities.searchresult.SearchResultActivity
import com.beltenex.wbmdpillidentifier2.adapters.ViewPagerAdapter
import com.beltenex.wbmdpillidentifier2.databinding.FragmentPillIdHomeBinding
import com.beltenex.wbmdpillidentifier2.fragments.ColorPageFragment.OnColorSelected
import com.beltenex.wbmdpillidentifier2.fragments.ShapePageFragment.OnShapeSelected
import com.beltenex.wbmdpillidentifier2.managers.ApiManager
import com.beltenex.wbmdpillidentifier2.models.local.MultiColorPillDrawable
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Doc
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid
import com.beltenex.wbmdpillidentifier2.util.Util
import java.lang.ref.WeakReference

/**
 * Acts as the listener for both child pages and as the presenter's view, so selection taps and
 * search replies all come back into this one object.
 */
class PillIdHomeFragment : Fragment(), OnShapeSelected, OnColorSelected, PillIdHomeContract.View {

    /**
     * Identifies the ImprintSearchActivity request; onActivityResult ignores any result whose
     * request code does not match.
     */
    private val REQUEST_CODE = 3003

    /*Selection Holder*/
    private var colorSelection = ""
    /**
     * Each selection holds a search term, or an empty string when that criterion is not chosen;
     * all three go unchanged to the presenter and to SearchResultActivity.
     */
    private var shapeSelection = ""
    private var imprintSelection = ""

    /**
     * Holds the view id of the highlighted shape or color cell, with 0 meaning none; a tap on the
     * same id clears the selection, and a tap on another id takes the highlight off this one
     * first.
     */
    var lastShapeLayoutId = 0
    var lastColorLayoutId = 0

    /**
     * Number of 10-item result pages, computed in updateResultList and passed to
     * SearchResultActivity.
     */
    var maxPage = 0

    /**
     * Assigned in onCreate before any view exists, so doPillSearch and updateResultList never see
     * it uninitialized.
     */
    private lateinit var homePresenter: PillIdHomeContract.Presenter<*>
    private lateinit var binding: FragmentPillIdHomeBinding
    private lateinit var viewPagerAdapter: FragmentPagerAdapter

    /*Data Holder*/
    private val imprintsToDisplay: MutableList<Doc> = ArrayList()
    /**
     * resultsFound keeps the raw Pillid groups, and imprintsToDisplay flattens the docs of every
     * group into one list for the results screen.
     */
    private val resultsFound: MutableList<Pillid> = ArrayList()
    var searchResultCount = 0
    /**
     * Read from the "AD_SETTINGS" argument and only forwarded to SearchResultActivity.
     */
    private var mAdSettings: AdSettings? = null
    private var mPackageName: String? = null

    // TAB LAYOUTS
    private var shapeTabImage: ImageView? = null
    /**
     * These icons sit in the tab custom views and show the current shape and color; they stay null
     * until setUpViews finds them.
     */
    private var colorTabImage: ImageView? = null

    /* ---------Lifecycle Methods---------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add the menu_main items, whose clear entry is handled in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        val bundle = arguments
        if (bundle != null && bundle.containsKey("AD_SETTINGS")) {
            mAdSettings = bundle.getParcelable("AD_SETTINGS")
        }
        setUpApiPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPillIdHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        sendOmniturePing()
    }

    // ---------SETUP METHODS---------//
    private fun setUpApiPresenter() {
        // When a search service is available the presenter is built with it; otherwise the
        // presenter is built with no arguments and this view is attached through addView.
        val searchService = ApiManager.provideSearchService(context)
        if (searchService != null) {
            homePresenter = PillIdHomePresenter(this, searchService)
        } else {
            homePresenter = PillIdHomePresenter()
            (homePresenter as PillIdHomePresenter).addView(this)
        }
    }

    /**
     * Depends on binding, so it must run after onCreateView; onViewCreated calls it before
     * setUpListeners.
     */
    private fun setUpViews() {
        setToolBar()

        if (activity != null) {
            val fm = activity
                ?.supportFragmentManager
        }

        // Set up Tab Layout
        // The pages are this fragment's children, so a recreated screen builds its own pages (or
        // restores them with this fragment as their parent) instead of reusing the old screen's.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, this, this)
        binding.pillidViewPager.adapter = viewPagerAdapter
        binding.pillidViewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The page-change action event is sent only when mPackageName matches this value,
                // ignoring case.
                if(mPackageName.equals("com.beltenex.android", true))
                    sendOmnitureActionPing(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Builds one tab per adapter page, so getTabAt below returns null when the adapter has
        // fewer pages, which the safe calls allow for.
        binding.pillidTabs.setupWithViewPager(binding.pillidViewPager)

        binding.pillidTabs.getTabAt(0)
            ?.setCustomView(R.layout.tablayout_custom_shape_layout)
        binding.pillidTabs.getTabAt(1)
            ?.setCustomView(R.layout.tablayout_custom_color_layout)
        // These lookups only succeed after the custom tab layouts above are attached, because the
        // icon views live in those layouts.
        shapeTabImage = binding.root.findViewById(R.id.tab_shape_icon)
        colorTabImage = binding.root.findViewById(R.id.tab_color_icon)
        // Stays disabled until updateResultList receives at least one result.
        binding.pillShowResultsButton.isEnabled = false
    }

    /**
     * The host must be an AppCompatActivity, or these casts throw; the up arrow finishes the host
     * activity instead of navigating back.
     */
    private fun setToolBar() {
        (requireContext() as AppCompatActivity).setSupportActionBar(binding.toolbarFrag)
        (requireContext() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireContext() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarFrag.setNavigationOnClickListener { activity?.finish() }
    }

    private fun setUpListeners() {
        binding.pillShowResultsButton.setOnClickListener {
            loadResultsActivity()
            updateOmnitureShowResult()
        }
        binding.pillidImprintResultHeader.setOnClickListener { startImprintSearchActivity() }
        // Clearing the imprint runs a new search with whatever shape and color remain selected.
        binding.clearImprintIcon.setOnClickListener {
            resetImprintSelection()
            binding.clearImprintIcon.visibility = GONE
        }
        binding.pillidSearchIcon.setOnClickListener { startImprintSearchActivity() }
    }

    private fun loadResultsActivity() {
        val intent = Intent(requireContext(), SearchResultActivity::class.java)
        // The cast works because the list is created as an ArrayList, which is Serializable and
        // can travel as an intent extra.
        intent.putExtra("pillid_search_result", imprintsToDisplay as ArrayList<Doc>)
        intent.putExtra("pillid_color_selection", colorSelection)
        intent.putExtra("pillid_shape_selection", shapeSelection)
        intent.putExtra("pillid_imprint_selection", imprintSelection)
        intent.putExtra("pillid_max_page", maxPage)
        intent.putExtra("AD_SETTINGS", mAdSettings as Parcelable?)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.pillid_menu_clear) {
            // Clears all three criteria; the imprint reset at the end also sends a fresh search.
            resetSelection()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun startImprintSearchActivity() {
        val intent = Intent(requireContext(), ImprintSearchActivity::class.java)
        // The chosen imprint comes back through onActivityResult.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /* Reset Selections */
    private fun resetShapeSelection() {
        binding.pillShowResultsButton.isEnabled = false
        shapeSelection = ""
        shapeTabImage?.visibility = GONE
        imprintsToDisplay.clear()
        resultsFound.clear()
        binding.pillidResultCount.text = ""
        // Only tries to clear the highlight when a cell was highlighted, since id 0 would find no
        // view.
        if (lastShapeLayoutId != 0) {
            binding.root.findViewById<TextView>(lastShapeLayoutId).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_unselected)
        }
        lastShapeLayoutId = 0
    }

    private fun resetColorSelection() {
        binding.pillShowResultsButton.isEnabled = false
        colorSelection = ""
        colorTabImage?.visibility = GONE
        imprintsToDisplay.clear()
        resultsFound.clear()
        binding.pillidResultCount.text = ""
        binding.pillidResultCount.visibility = GONE
        if (lastColorLayoutId != 0) {
            binding.root.findViewById<LinearLayout>(lastColorLayoutId).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_unselected)
        }
        lastColorLayoutId = 0
    }

    /**
     * Unlike the shape and color resets, this one searches again at its end, so a lone reset from
     * the clear icon refreshes the results.
     */
    private fun resetImprintSelection() {
        imprintSelection = ""
        resultsFound.clear()
        binding.pillShowResultsButton.isEnabled = false
        binding.pillidImprintResultHeader.setText("")
        binding.pillidImprintResultHeader.hint = getString(R.string.text_or_imprint_on_pill)
        binding.clearImprintIcon.visibility = GONE
        doPillSearch()
    }

    private fun resetSelection() {
        resetShapeSelection()
        resetColorSelection()
        resetImprintSelection()
    }

    /* Implement On Shape/Color Selected Listener*/
    override fun onShapeSelected(view: View) {
        var shapeDrawable: Drawable? = null
        val viewId = view.id
        // Starts empty so an unmatched view id leaves no shape selected, even when the tap counts
        // as a new selection.
        shapeSelection = ""
        if (viewId == R.id.pill_shape_round_layout) {
            shapeSelection = "round"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.round)
        } else if (viewId == R.id.pill_shape_oblong_layout) {
            shapeSelection = "oblong"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.oblong)
        } else if (viewId == R.id.pill_shape_three_sided_layout) {
            shapeSelection = "triangular"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.three_sided)
        } else if (viewId == R.id.pill_shape_square_layout) {
            shapeSelection = "square"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.square)
        } else if (viewId == R.id.pill_shape_rectangle_layout) {
            shapeSelection = "rectangular"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_shape)
        } else if (viewId == R.id.pill_shape_diamond_layout) {
            shapeSelection = "diamond"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.diamond)
        } else if (viewId == R.id.pill_shape_five_sided_layout) {
            shapeSelection = "pentagon"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.five_sided)
        } else if (viewId == R.id.pill_shape_six_sided_layout) {
            shapeSelection = "hexagonal"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.six_sided)
        } else if (viewId == R.id.pill_shape_eight_sided_layout) {
            shapeSelection = "octagonal"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.eight_sided)
        } else if (viewId == R.id.pill_shape_other_layout) {
            shapeSelection = "other"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.other)
        } else if (viewId == R.id.pill_shape_seven_sided_layout) {
            shapeSelection = "seven sided"
            shapeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.seven_sided)
        }
        // A second tap on the highlighted cell acts as a toggle and calls resetShapeSelection; for
        // example, tapping round twice ends with shapeSelection empty and lastShapeLayoutId 0.
        if (viewId == lastShapeLayoutId) resetShapeSelection() else {
            if (lastShapeLayoutId != 0) {
                binding.root.findViewById<TextView>(lastShapeLayoutId).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_unselected)
            }
            binding.root.findViewById<TextView>(viewId).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_selected)
            lastShapeLayoutId = viewId
            // When no drawable matched, the tab icon keeps its earlier visibility and image; its
            // tag holds the drawable itself, whereas the color tab's tag holds the color name.
            if (shapeDrawable != null) {
                shapeTabImage?.visibility = VISIBLE
            }
            if (shapeDrawable != null) {
                shapeTabImage?.setImageDrawable(shapeDrawable)
            }
            if (shapeDrawable != null) {
                shapeTabImage?.tag = shapeDrawable
            }
        }
        // Runs after both the select and the deselect paths, so the result count always follows
        // the current criteria.
        doPillSearch()
    }

    override fun onColorSelected(view: View) {
        var colorDrawable: Drawable? = null
        val viewId = view.id
        colorSelection = ""
        if (viewId == R.id.pill_color_white_layout) {
            colorSelection = "white"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_circle_button)
        } else if (viewId == R.id.pill_color_offwhite_layout) {
            colorSelection = "off-white"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.offwhite_circle_button)
        } else if (viewId == R.id.pill_color_clear_layout) {
            colorSelection = "clear"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.clear_circle_button)
        } else if (viewId == R.id.pill_color_gray_layout) {
            colorSelection = "gray"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.gray_circle_button)
        } else if (viewId == R.id.pill_color_black_layout) {
            colorSelection = "black"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.black_circle_button)
        } else if (viewId == R.id.pill_color_tan_layout) {
            colorSelection = "tan"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.tan_circle_button)
        } else if (viewId == R.id.pill_color_brown_layout) {
            colorSelection = "brown"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.brown_circle_button)
        } else if (viewId == R.id.pill_color_red_layout) {
            colorSelection = "red"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.red_circle_button)
        } else if (viewId == R.id.pill_color_pink_layout) {
            colorSelection = "pink"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.pink_circle_button)
        } else if (viewId == R.id.pill_color_orange_layout) {
            colorSelection = "orange"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.orange_circle_button)
        } else if (viewId == R.id.pill_color_peach_layout) {
            colorSelection = "peach"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.peach_circle_button)
        } else if (viewId == R.id.pill_color_yellow_layout) {
            colorSelection = "yellow"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_circle_button)
        } else if (viewId == R.id.pill_color_green_layout) {
            colorSelection = "green"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.green_circle_button)
        } else if (viewId == R.id.pill_color_blue_layout) {
            colorSelection = "blue"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.blue_circle_button)
        } else if (viewId == R.id.pill_color_purple_layout) {
            colorSelection = "purple"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.purple_circle_button)
        } else if (viewId == R.id.pill_color_multi_color_layout) {
            colorSelection = "multi-color"
            // Multi-color has no resource drawable and is built in code.
            colorDrawable = MultiColorPillDrawable()
        } else if (viewId == R.id.pill_color_lavender_layout) {
            colorSelection = "lavender"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.lavender_circle_button)
        } else if (viewId == R.id.pill_color_gold_layout) {
            colorSelection = "gold"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.gold_circle_button)
        } else if (viewId == R.id.pill_color_turquoise_layout) {
            colorSelection = "turquoise"
            colorDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.turquoise_circle_button)
        }
        // Same toggle as for shapes: a second tap on the highlighted color clears it via
        // resetColorSelection, which also hides the count label.
        if (viewId == lastColorLayoutId) resetColorSelection() else {
            if (lastColorLayoutId != 0) {
                binding.root.findViewById<LinearLayout>(lastColorLayoutId).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_unselected)
            }
            binding.root.findViewById<LinearLayout>(viewId).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_selected)
            lastColorLayoutId = viewId
            if (colorDrawable != null) {
                colorTabImage?.visibility = VISIBLE
            }
            if (colorDrawable != null) {
                colorTabImage?.setImageDrawable(colorDrawable)
            }
            if (colorDrawable != null) {
                colorTabImage?.tag = colorSelection
            }
        }
        doPillSearch()
    }

    /* ---------Api Callbacks and Helpers---------*/
    override fun updateResultList(result: List<Pillid>, resultCount: Int) {
        // Replies that arrive when the presenter reports no selection made are dropped, so a late
        // reply cannot refill the screen after a full reset.
        if (homePresenter.isSelectionMade(colorSelection, shapeSelection, imprintSelection)) {
            // An empty list or a count of -1 or below goes to showErrorMessage; a count of 0 with
            // a non-empty list takes the "no result found" branch below.
            if (result.isEmpty() || resultCount <= -1) {
                showErrorMessage()
            } else {
                resultsFound.clear()
                imprintsToDisplay.clear()
                searchResultCount = resultCount
                resultsFound.addAll(result)
                val resultsSize = resultsFound.size
                // Each Pillid adds its docs in order; for example, groups of 10 and 5 docs give 15
                // entries in imprintsToDisplay.
                for (i in 0 until resultsSize) {
                    imprintsToDisplay.addAll(resultsFound[i].docs)
                }
                if (resultCount < 1) {
                    binding.pillidResultCount.text = getString(R.string.no_result_found)
                    binding.pillidResultCount.visibility = VISIBLE
                    binding.pillShowResultsButton.isEnabled = false
                } else {
                    val resultText: String
                    // Picks the label text by count: 1 gives "1 Result Found", 250 gives "250
                    // Results Found", and 1000 or more gives "1000+ Results Found".
                    resultText = when {
                        resultCount in 2..999 -> {
                            "$resultCount Results Found"
                        }
                        resultCount >= 1000 -> {
                            "1000+ Results Found"
                        }
                        else -> {
                            "1 Result Found"
                        }
                    }
                    binding.pillShowResultsButton.isEnabled = true
                    binding.pillidResultCount.text = resultText
                    binding.pillidResultCount.visibility = VISIBLE
                    // Rounds up to whole pages of 10: 25 results give 25 / 10 = 2 plus one partial
                    // page, so 3, while 30 results give exactly 3.
                    maxPage = resultCount / 10
                    if (resultCount % 10 != 0) {
                        // add one more page to the max pages
                        maxPage++
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is detached, because both the dialog and getString need the
     * activity.
     */
    override fun showErrorMessage() {
        if (activity != null) {
            Util.showDialog(WeakReference(activity), "", getString(R.string.network_error_message))
            binding.pillidResultCount.text = getString(R.string.no_pill_results_found)
            binding.pillidResultCount.visibility = VISIBLE
            binding.pillShowResultsButton.isEnabled = false
        }
    }

    // Do search
    private fun doPillSearch() {
        // Show loading view
        if (homePresenter.isSelectionMade(colorSelection, shapeSelection, imprintSelection)) {
            // Shows the loading text only when a selection exists; otherwise the label is hidden,
            // yet the request below is still sent when a network is up.
            binding.pillidResultCount.setText(R.string.pillid_results_loading)
            binding.pillidResultCount.visibility = VISIBLE
        } else {
            binding.pillidResultCount.visibility = GONE
        }
        if (activity != null) {
            val activityWeakRef = WeakReference(activity)
            val connManager = activity
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Without an active connection the user gets a dialog and no request is made, so the
            // label may keep its loading text.
            val netInfo = connManager.activeNetworkInfo
            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                val headerMap = Util.getHeaderMap(activityWeakRef)
                // Headers built from the activity are set before every request, and the request
                // always asks for page 0.
                homePresenter.setHeaderMap(headerMap)
                homePresenter.getImprintPillList(colorSelection, shapeSelection, imprintSelection, 0)
            } else {
                Util.showDialog(activityWeakRef, "", getString(R.string.no_network_available_message))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On a match, a missing "pillid_imprint" extra gives an empty imprint, but the clear icon
        // is still shown and a search still runs.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            imprintSelection = data?.getStringExtra("pillid_imprint") ?: ""
            binding.pillidImprintResultHeader.setText(imprintSelection)
            binding.clearImprintIcon.visibility = VISIBLE
            doPillSearch()
        }
    }
    
    private fun sendOmniturePing() {
        // Removes any query entry left by updateOmnitureShowResult from the shared data before
        // this page view is sent.
        WBMDOmnitureManager.shared.mData.remove("wapp.query")
        
        val wbmdOmnitureModule = WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage)
        // The page name and the "pi" section map depend on the same mPackageName check as the tab
        // change events.
        if(mPackageName.equals("com.beltenex.android", true)) {
            val map = HashMap<String, String>()
            map["wapp.section"] = "pi"
            WBMDOmnitureManager.sendPageView("pillid", map, wbmdOmnitureModule)
        } else WBMDOmnitureManager.sendPageView("pill/tool", null, wbmdOmnitureModule)
    }
    
    private fun updateOmnitureShowResult() {
        WBMDOmnitureManager.shared.setModule("pill-results")
        if (imprintSelection.isNotEmpty()) {
            val map = HashMap<String, String>()
            // Whitespace runs become single dashes; for example, imprint "AB 12" gives
            // "wrx-app-pill_AB-12".
            map["wapp.query"] = "wrx-app-pill_" + imprintSelection.replace("\\s+".toRegex(), "-")
            WBMDOmnitureManager.shared.mData.putAll(map)
        } else {
            WBMDOmnitureManager.shared.mData.remove("wapp.query")
        }
    }
    
    private fun sendOmnitureActionPing(position: Int) {
        // Position 0 is the shape tab, and every other position is reported as the color tab.
        val moduleName: String = if (position == 0) {
            "pillid-shape"
        } else {
            "pillid-color"
        }
        // The last sent page is set before the module is built, so the module carries "pillid" as
        // its page.
        WBMDOmnitureManager.shared.setLastSentPage("pillid")
        val module = WBMDOmnitureModule(moduleName, null, WBMDOmnitureManager.shared.getLastSentPage())
        
        val properties: MutableMap<String, String> = HashMap()
        properties["wapp.section"] = "pi"
        module.setProperties(properties)
        
        WBMDOmnitureManager.sendModuleAction(module)
    }
}
