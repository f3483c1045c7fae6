/*
 * Drives a drug search screen that queries as the user types and shows either live results or
 * recent search history in one shared list. Each text change passes the field's text to the view
 * model, and the view model's LiveData decide which views appear: progress bar, no-results text,
 * result list or the recent-history wrapper. Observers re-read the field before drawing, so a
 * response that arrives after the field was emptied leads to a history request instead of stale
 * results. The show helpers switch visibilities so that only one of these states is on screen at a
 * time.
 */
package com.beltenex.webmdrx.activities.search

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.ActivityRxDrugSearchBinding
import com.beltenex.webmdrx.fragments.ErrorFragmentDialog
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.util.Util
import com.beltenex.webmdrx.viewmodels.RxDrugSearchViewModel
import com.beltenex.webmdrx.viewmodels.RxDrugSearchViewModel.RxPage
import com.beltenex.webmdrx.viewmodels.RxDrugSearchViewModel.SearchResponse

class RxDrugSearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRxDrugSearchBinding
    private val viewModel: RxDrugSearchViewModel by viewModels()

    /**
     * Built at construction time with the activity as its context; the same adapter holds both
     * search results and recent history, swapped through setItemsForRequest.
     */
    private val searchListAdapter = DrugSearchListAdapter(this)
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every change, including deleting down to an empty field, sends a request; the cancel
            // icon is shown only while the field holds at least one character.
            val searchText = binding.editSearchView.text.toString()
            viewModel.getSearchResult(applicationContext, searchText)
            binding.imgCancelSearch.visibility = if (searchText.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be inflated before the setup calls below, since each of them reads views
        // from it.
        binding = ActivityRxDrugSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        initViews()
        initObservers()
        setUpRecyclerViewSearch()
        // Runs after setUpRecyclerViewSearch, so the list passed in already has its adapter.
        viewModel.sendRxSearchPaginationAnalytics(this, binding.rcvSearchList)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendPageAnalytics(this, "wrx-icon-home", RxPage.SEARCH_PAGE)
        // History is reloaded on every resume, so returning to the screen shows the latest list
        // when the field is blank.
        viewModel.getRecentSearchHistory(applicationContext)
    }

    private fun initViews() {
        binding.imgClearRecent.setOnClickListener { clearRecentSearchHistory() }
        // Clearing the text fires the text watcher again with an empty string.
        binding.imgCancelSearch.setOnClickListener { binding.editSearchView.text?.clear() }
        with(binding.editSearchView) {
            addTextChangedListener(searchTextWatcher)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(this@RxDrugSearchActivity)
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after the keyboard is hidden.
                return@setOnEditorActionListener false
            }
            // Reports every Enter key event, down or up, as handled, while all other keys pass
            // through.
            setOnKeyListener(View.OnKeyListener { _, _, event -> event.keyCode == KeyEvent.KEYCODE_ENTER })
        }
    }

    private fun initObservers() {
        viewModel.progressBarState.observe(this) { isShowProgressBar ->
            showProgressBar(isShowProgressBar == true)
        }

        viewModel.recentRxDrugSearchResponse.observe(this) { recentList ->
            if (binding.editSearchView.text.toString().trim().isEmpty()) {
                if (recentList.isNotEmpty()) {
                    showRecentSearchHistory(recentList)
                } else {
                    showNothing()
                }
            }
        }

        viewModel.rxDrugSearchResponse.observe(this) { response ->
            when (response) {
                is SearchResponse.SearchSuccessResponse -> {
                    // Untrimmed check: a field of only spaces counts as a query here but as blank
                    // in the history observer above.
                    if (binding.editSearchView.text.toString().isNotEmpty()) {
                        showNoResults(response.isEmpty)
                        response.results?.let { list ->
                            searchListAdapter.setItemsForRequest(
                                Util.stripSearch(binding.editSearchView.text.toString()),
                                list
                            )
                        }
                    } else {
                        // A success that arrives after the field was emptied is discarded in
                        // favour of reloading history.
                        viewModel.getRecentSearchHistory(applicationContext)
                    }
                }
                is SearchResponse.NoResultsWithError -> {
                    showNoResults(true)
                    // The no-results state is shown before the dialog, so the screen stays
                    // consistent if the dialog cannot be shown.
                    showErrorDialog()
                }
                is SearchResponse.ShowRecentHistory -> {
                    viewModel.getRecentSearchHistory(applicationContext)
                }
            }
        }
    }

    private fun showNothing() {
        binding.noResultTextView.visibility = View.GONE
        binding.rcvSearchList.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.recentSearchWrapper.visibility = View.GONE
    }

    private fun clearRecentSearchHistory() {
        // The wrapper is hidden right away rather than waiting for any LiveData update.
        viewModel.clearRecentSearchHistory(applicationContext)
        binding.recentSearchWrapper.visibility = View.GONE
        showNothing()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.rxDrugSearchToolbar)
        val backArrow =
            AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material)
        backArrow?.setColorFilter(
            ContextCompat.getColor(this, R.color.toolbar_icon_gray),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(backArrow)
            title = getString(R.string.rx_search_page_title)
        }
        // The toolbar's navigation icon acts exactly like the system back action.
        binding.rxDrugSearchToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setUpRecyclerViewSearch() {
        binding.rcvSearchList.apply {
            adapter = searchListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positive dy means the list moved toward later items; scrolling back up
                    // leaves the keyboard alone.
                    if (dy > 0) {
                        KeyboardUtil.hideKeyboard(this@RxDrugSearchActivity)
                    }
                }
            })
        }
    }

    private fun showRecentSearchHistory(recentList: ArrayList<DrugSearchResult>) {
        binding.progressBar.visibility = View.GONE
        binding.noResultTextView.visibility = View.GONE
        binding.recentSearchWrapper.visibility = View.VISIBLE
        binding.rcvSearchList.visibility = View.VISIBLE
        // An empty request string marks these items as history rather than results of a query.
        searchListAdapter.setItemsForRequest("", recentList)
    }

    private fun showProgressBar(isShow: Boolean) {
        binding.progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        // Turning the bar off changes nothing else; the next response chooses what becomes
        // visible.
        if (isShow) {
            binding.rcvSearchList.visibility = View.GONE
            binding.noResultTextView.visibility = View.GONE
            binding.recentSearchWrapper.visibility = View.GONE
        }
    }

    private fun showNoResults(isShow: Boolean) {
        binding.noResultTextView.visibility = if (isShow) View.VISIBLE else View.GONE
        // The no-results text and the list are mutually exclusive: true shows the text, false
        // shows the list.
        binding.rcvSearchList.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.recentSearchWrapper.visibility = View.GONE

    }

    private fun showErrorDialog() {
        val errorFragment = ErrorFragmentDialog().apply {
            setErrorMessage(this@RxDrugSearchActivity.getString(R.string.error_search_result_failed))
        }
        try {
            // show throws IllegalStateException if the fragment manager has already saved its
            // state; the dialog is then dropped instead of crashing the activity.
            errorFragment.show(supportFragmentManager, RxDrugSearchActivity::class.simpleName)
        } catch (_: IllegalStateException) {
            // no-op
        }
    }
}
