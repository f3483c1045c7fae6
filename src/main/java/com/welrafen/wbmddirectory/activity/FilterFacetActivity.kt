/*
 * Shows a searchable list of filter facets that arrives in the intent extras, with the entry
 * matching a preselected option highlighted and scrolled into view. onCreate reads the extras,
 * stores the list, puts a copy of it in the view model's facetList, records the matching position
 * and only then builds the adapter. Search text filters that copy by name. The adapter reports
 * choices back through setSelectedItem, which can publish the chosen facet to the view model and
 * close the screen. The Clear menu item resets the selection through the view model without
 * closing.
 */
package com.welrafen.wbmddirectory.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmddirectory.Constants
import com.welrafen.wbmddirectory.R
import com.welrafen.wbmddirectory.adapter.FilterFacetAdapter
import com.welrafen.wbmddirectory.databinding.ActivityFilterFacetBinding
import com.welrafen.wbmddirectory.intf.IFacetSelectedListener
import com.welrafen.wbmddirectory.model.Facet
import com.welrafen.wbmddirectory.omniture.OmnitureSender
import com.welrafen.wbmddirectory.util.ReferenceTypes
import com.welrafen.wbmddirectory.view_model.FilterViewModel

class FilterFacetActivity : AppCompatActivity() {
    //FIELDS
    private var viewModel: FilterViewModel? = null
    /**
     * Comes from EXTRA_TITLE; when it is null the action bar falls back to the insurance string.
     */
    private var mTitle: String? = ""
    private lateinit var mSearchEditText: EditText
    private lateinit var mClearSearchEditText: ImageView
    private var mSelectedOption: String? = ""
    /**
     * Facets from EXTRA_FILTER_DATA; the adapter is built on this same list, while searches read
     * the view model's copy.
     */
    private var mOriginalData: ArrayList<Facet>? = ArrayList()
    private var mSelectedFacet: Facet? = null
    /**
     * Index of the facet matching the selected option, or -1 when nothing matched; passed to the
     * adapter and to scrollToPosition.
     */
    private var mSelectedPosition = -1
    /**
     * Bundle.getInt yields 0 when EXTRA_FILTER is absent, so any extras bundle overwrites this
     * default of 1.
     */
    private var mFilterInsurance = 1
    private var rootView: View? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: FilterFacetAdapter
    private var mListener: IFacetSelectedListener? = null
    private var clearButton: Button? = null
    /**
     * Display names collected by setData, with an empty string for a null name; each call appends
     * to this list.
     */
    private val options = ArrayList<String>()
    /**
     * Search text after leading and trailing whitespace is removed; empty means the full list is
     * shown.
     */
    private var mQuery: String = ""

    private var titleText: TextView? = null

    private lateinit var binding: ActivityFilterFacetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterFacetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoped to this activity, so the facetList and selection it holds last only as long as
        // this screen.
        viewModel = ViewModelProviders.of(this).get(FilterViewModel::class.java)

        val extras: Bundle? = intent.extras
        if (extras != null) {
            mTitle = extras.getString(Constants.EXTRA_TITLE)
            mFilterInsurance = extras.getInt(Constants.EXTRA_FILTER)
            mSelectedOption = extras.getString(Constants.EXTRA_SELECTED_OPTION)
            mOriginalData = extras.getParcelableArrayList(Constants.EXTRA_FILTER_DATA)
        }

        //initialize fields
        mSearchEditText = findViewById(R.id.search_edit_text)
        recyclerView = findViewById(R.id.filter_recycler_view)
        mClearSearchEditText = findViewById(R.id.clear_search_text)

        val title: String = if( mTitle != null)
            mTitle as String
         else resources.getString(R.string.insurance)

        setUpActionBar(title)
        setClickListeners()
        setData(mOriginalData)
        // A shallow copy, so the lists the search shows are separate from mOriginalData; if the
        // data is null, the safe cast falls back to an empty list.
        viewModel?.facetList = mOriginalData?.clone() as? ArrayList<Facet> ?: ArrayList()

        //set the selected option position
        setSelectedItem(mSelectedOption, false)
        setUpRecyclerView()
        mAdapter.setSelectedPosition(mSelectedPosition)
    }

    protected fun setUpActionBar(title: String) {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.vector_back_arrow)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            if (getSupportActionBar() != null) {
                getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
                getSupportActionBar()?.setDisplayShowHomeEnabled(true)
            }
            actionBar.setTitle(title)
        }
    }

    /**
     * A null argument leaves mOriginalData and options unchanged; for names ["Plan A", null],
     * options gains ["Plan A", ""].
     */
    fun setData(data: ArrayList<Facet>?) {
        if (data != null) {
            this.mOriginalData = data

            Trace.d("lhd", "mOriginalData size in setData is " + mOriginalData?.size)

            mOriginalData?.let {
                for (i in it.indices) {
                    val name = mOriginalData?.get(i)?.name
                    options.add(if (name != null) "" + mOriginalData?.get(i)?.name else "")
                }
            }
        }
    }

    /**
     * sets the selected item
     * @param option
     */
    private fun setSelectedItem(option: String?, shouldFinishActivity: Boolean) {
        // Scans every facet without stopping, so with duplicate names (compared ignoring case) the
        // last match sets the position. When nothing matches, the earlier position is kept.
        mOriginalData ?: return
        for (i in 0 until (mOriginalData)!!.size) {
            val facetName = (mOriginalData as ArrayList<Facet>)[i].name
            if (facetName.equals(option, ignoreCase = true)) {
                mSelectedFacet = (mOriginalData as ArrayList<Facet>)[i]
                mSelectedPosition = i
                if (shouldFinishActivity) {
                    if (mSelectedFacet != null) {
                        // The facet is published to selectedInsuranceFacet before updateFacet is
                        // called and the screen closes.
                        viewModel?.selectedInsuranceFacet?.value = mSelectedFacet
                        viewModel?.updateFacet(mSelectedFacet, 1)
                    }
                    finish()
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        // The lambda lets the adapter report a tapped option and whether to close the screen.
        mAdapter = FilterFacetAdapter({option, shouldFinishActivity -> setSelectedItem(option, shouldFinishActivity)}, mOriginalData)
        recyclerView.adapter = mAdapter

        //scroll to selected item
        recyclerView.scrollToPosition(mSelectedPosition)
    }

    /**
     * method to implement click listeners for all the buttons and edittext in the activity
     */
    private fun setClickListeners() {
        //listener for search text
        mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke schedules its own filtering pass 50 ms later.
                mSearchEditText.postDelayed({
                    // trim leading and trailing whitespace from the query
                    val query = charSequence.toString()
                    // Strips characters up to ' ' from both ends. For "  plan " startIndex stops
                    // at 2 and endIndex at 5, so mQuery is "plan". For an all-space query
                    // startIndex passes endIndex and the result is empty.
                    var startIndex = 0
                    var endIndex = query.length - 1
                    var trimStart = true
                    while(startIndex <= endIndex) {
                        val index = if(trimStart) startIndex else endIndex
                        val character = query[index]
                        val match = character <= ' '
                        if(trimStart) {
                            if(!match) trimStart = false else startIndex++
                        } else {
                            if(!match) break else endIndex--
                        }
                    }

                    mQuery = query.subSequence(startIndex, endIndex + 1).toString()
                    // An empty query restores the full copied list, clears any checks and hides
                    // the clear icon.
                    if (mQuery.length <= 0) {
                        mAdapter.updateAdapter(viewModel?.facetList)
                        mAdapter.clearCheckedItems()
                        mClearSearchEditText.visibility = View.INVISIBLE
                    } else {
                        mAdapter.updateAdapter(searchInsurance(mQuery, viewModel?.facetList))
                        mClearSearchEditText.visibility = View.VISIBLE
                    }
                }, 50)
            }

            // Runs at once, before the delayed filtering, so checks are cleared on every edit.
            override fun afterTextChanged(editable: Editable) {
                mAdapter.clearCheckedItems()
            }
        })

        //clickListener on keyboard search button
        mSearchEditText.setOnEditorActionListener { textView, actionId, keyEvent ->
            //hide the keyboard when user clicks on search button on keyboard
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(this)
                return@setOnEditorActionListener true
            }
            false
        }

        mClearSearchEditText.setOnClickListener {
            // Setting empty text triggers the watcher, which restores the full list.
            mSearchEditText.setText("")
        }
    }

    /**
     * method to return the list of insurance providers matching with the given search query
     *
     * @param query
     * @param insuranceFacetList
     */
    fun searchInsurance(query: CharSequence, insuranceFacetList: ArrayList<Facet>?): List<Facet>? {
        // Matches names that contain the query, ignoring case, so "plan" matches "Plan A" and
        // "Gold PLAN". A null list gives null.
        return insuranceFacetList?.filter {
            it.name.contains(query, true)
        }?.filter {
            it.name.contains(query, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Clears the selection in the adapter and the view model, but the screen stays open.
            R.id.lhd_clear -> {
                mAdapter.clearCheckedItems()
                mSelectedFacet = null
                viewModel?.updateFacet(null, 1)
                return true
            }

            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Other items are reported as not handled here.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lhd_clear_menu, menu)
        if (menu != null) {
            // Takes the menu's first item as the Clear item and recolors its title with a span
            // over the whole text.
            val view = menu.getItem(0)
            val clear = SpannableString(
                    getString(R.string.clear))
            clear.setSpan(ForegroundColorSpan(resources.getColor(R.color.webmdblue)), 0,
                    clear.length, 0)
            view.setTitle(clear)
        }
        return true
    }

    override fun onResume() {
        // Sends a page view each time the screen comes to the front, including on return from the
        // background.
        sendOmniturePing()
        super.onResume()
    }

    //OMNITURE TRACKING
    private fun sendOmniturePing() {
        val searchType = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS)
        val props = HashMap<String, String>()
        props["wapp.pkgtyp"] = "physician directory - nosp"
        props["wapp.pkgnm"] = "physician finder"
        props["wapp.busref"] = "directory - physician"
        // Builds "directory/<searchType>/results-overlay/insurance/" using the physician search
        // type name from ReferenceTypes.
        val page = String.format("%s/%s/%s/%s/", "directory",
                searchType,
                "results-overlay",
                "insurance")
        OmnitureSender.sendPageView(page, "directory", "pd-filter", "opn", props)
    }
}
