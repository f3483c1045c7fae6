/*
 * Runs a symptom search screen: the user types a name, sees typeahead matches, and opens the entry
 * screen either for a picked match or for the typed text as a custom symptom. onCreate wires the
 * toolbar, list, view model, listeners and result collection in that order. Each text change is
 * trimmed after a short delay and passed to the view model's search. Results come back through its
 * state flow and are pushed into the adapter. Every selection queues an analytics module before
 * the entry screen starts, and every resume sends a page view.
 */
package com.welrafen.wbmdtracksymptom.views.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrafen.wbmdcommons.utils.DialogUtills
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.adapters.AddNewTrackSymptomAdapter
import com.welrafen.wbmdtracksymptom.databinding.ActivityTrackSymptomsAddNewSymptomBinding
import com.welrafen.wbmdtracksymptom.model.ISearchSymptomDataInterface
import com.welrafen.wbmdtracksymptom.search.model.TSSearchTypeaheadResponse
import com.welrafen.wbmdtracksymptom.search.network.TSSerachTypeAheadClient
import com.welrafen.wbmdtracksymptom.search.repository.ApiResult
import com.welrafen.wbmdtracksymptom.search.repository.TrackSymptomsSearchTypeaheadRepository
import com.welrafen.wbmdtracksymptom.viewmodels.SearchTypeAheadViewModel
import com.welrafen.wbmdtracksymptom.viewmodels.SearchTypeaheadFactory
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import kotlinx.coroutines.flow.collectLatest
import beltenex.com.environmentswitcher.EnvironmentManager

class TrackSymptomsAddNewSymptomActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrackSymptomsAddNewSymptomBinding
    lateinit var adapter: AddNewTrackSymptomAdapter
    lateinit var bigData: List<ISearchSymptomDataInterface>
    /**
     * Holds the latest trimmed field text; it is written and read only inside the delayed
     * text-change runnable.
     */
    private var mQuery = ""
    lateinit var viewModel : SearchTypeAheadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackSymptomsAddNewSymptomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadToolbarBar()
        init()
        // viewModel must exist before the text listener and the result collector use it, and
        // loadData must create the adapter before any result or clear reaches it.
        initViewModel()
        loadData()
        setClickListeners()
        subscribeDataSearchResult()

    }

    private fun initViewModel() {
        val context = this@TrackSymptomsAddNewSymptomActivity
        val manger = EnvironmentManager.getInstance(context)
        val retrofit = TSSerachTypeAheadClient.create(context,manger)
        val repository = TrackSymptomsSearchTypeaheadRepository(retrofit,manger)

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so the factory and repository built here are used only when it is first
        // created.
        viewModel = ViewModelProvider(
            this@TrackSymptomsAddNewSymptomActivity,
            SearchTypeaheadFactory(application,repository)
        )[SearchTypeAheadViewModel::class.java]
    }

    private fun init() {
        binding.recyclerViewTrackSymptoms.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun loadData() {
        bigData = arrayListOf<ISearchSymptomDataInterface>()
        // The list starts empty, and row taps are routed back to onSymptomClicked through the
        // function reference.
        adapter = AddNewTrackSymptomAdapter(ArrayList(), ::onSymptomClicked)
        binding.recyclerViewTrackSymptoms.adapter = adapter
    }

    fun onSymptomClicked(symptom: ISearchSymptomDataInterface) {
        sendOmnitureDefferedModule("type-ahead-symptom", symptom.name)
        openDetailsActivity(symptom)
    }

    private fun openDetailsActivity(symptom: ISearchSymptomDataInterface) {
        val intent = Intent(this, TrackSymptomAddNewEntryActivity::class.java)
        // The entry screen receives the symptom's name and ID under these two extra keys.
        intent.putExtra("beltenex.track.symptom.name", symptom.name)
        intent.putExtra("beltenex.track.symptom.id", symptom.ID)
        startActivity(intent)
    }

    private fun openEditDetailsActivityFromWidget() {
        // name is a getter, so it reads the field at the moment putExtra asks for it, which is the
        // text at tap time; ID is always "custom".
        openDetailsActivity(object : ISearchSymptomDataInterface{
            override val ID: String
                get() = "custom"
            override val name: String
                get() = binding.mSearchEditText.text.toString()
        })
        sendOmnitureDefferedModule("custom-symptom", binding.mSearchEditText.text.toString())
    }

    fun sendOmnitureDefferedModule(moduleParam: String, queryText: String) {
        val props = HashMap<String, String>()
        props["wapp.section"] = "ts"
        props["wapp.query"] = queryText
        // The module carries the caller's module name and the last sent page, plus the section and
        // query properties set above.
        val addNewSymptomOmnitureModule = WBMDOmnitureModule(
                moduleParam,
                null,
                WBMDOmnitureManager.shared.lastSentPage)
        addNewSymptomOmnitureModule.setProperties(props)
        WBMDOmnitureManager.setDefferedModule(addNewSymptomOmnitureModule)
    }

    private fun loadToolbarBar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // The field starts empty and focused with the keyboard shown, so the user can type at
        // once.
        binding.mSearchEditText.setText("")
        binding.mSearchEditText.requestFocus()
        KeyboardUtil.showKeyboard(this)
        actionBar?.setDisplayShowTitleEnabled(false)
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The up button shows a close icon, and onOptionsItemSelected treats it as closing: it
            // hides the keyboard and finishes.
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_vector))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            KeyboardUtil.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setClickListeners() {
        binding.mSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Each keystroke posts its own runnable with that keystroke's text, and none is
                // cancelled. Typing "ab" quickly searches "a", then "ab". Text of only spaces
                // trims to "", which dims the widget and clears the list.
                binding.mSearchEditText.postDelayed({
                    mQuery = charSequence.toString().trim { it <= ' ' }
                    if (mQuery.isNotEmpty()) {
                        // The widget is enabled for any query left after trimming. It stays
                        // enabled until the field becomes empty.
                        enableMedWidget(true)
                        performSearch(mQuery)
                    } else {
                        enableMedWidget(false)
                        clearSearchResults()
                    }
                }, 50)
            }
        })

        // The search key only hides the keyboard, since searching already follows text changes; it
        // reports the event as handled only for that action.
        binding.mSearchEditText.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.hideKeyboard(this@TrackSymptomsAddNewSymptomActivity)
                handled =  true
            }
            handled
        }
    }

    private fun performSearch(query : String) {
        viewModel.search(query)

    }

    private fun subscribeDataSearchResult() {
        // Collection pauses while the activity is stopped, and collectLatest drops handling of an
        // older state when a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.searchResultsStateFlow.collectLatest {
                when(it)
                {
                    is ApiResult.Error -> {
                        // A failed search shows a confirmation dialog with the error message and
                        // no click action.
                        DialogUtills.createDialogConfirm(this@TrackSymptomsAddNewSymptomActivity,
                            title = "error",
                            message = it.networkError,
                            buttonTitle = "ok",
                            onClicked = null)
                    }
                    ApiResult.IDLE -> {}
                    ApiResult.Loading -> {}
                    is ApiResult.Success<*> -> {
                        // Null response data gives a null list, which updateSearchResults replaces
                        // with an empty one.
                        updateSearchResults((it.data as TSSearchTypeaheadResponse?)?.getTrackSymptomResults())
                    }
                }
            }
        }
    }

    private fun clearSearchResults() {
        adapter.clearData()
    }

    private fun isSearchTextEmpty() : Boolean{
        val text = binding.mSearchEditText.text
        return (text == null || text.length == 0)
    }

    fun updateSearchResults(updateList: List<ISearchSymptomDataInterface>?) {

        // Results that arrive after the field was emptied are dropped, so a late response cannot
        // refill the list that clearSearchResults just emptied. The check uses the raw untrimmed
        // text, so a field of only spaces still lets results through.
        if(!isSearchTextEmpty())
            adapter.updateData(updateList?: arrayListOf())
    }

    private fun enableMedWidget(toBeVisible: Boolean) {
        // Enabling fades the widget to full opacity and attaches the custom-symptom click.
        // Disabling fades it to half opacity over 300 ms and removes the listener, so taps on the
        // dimmed widget do nothing.
        val addNewSymtom = findViewById<View>(R.id.add_new_med)
        if (toBeVisible) {
            binding.dontSeeYourSymptom.root.animate().alpha(1.0f)
            addNewSymtom.setOnClickListener {
                KeyboardUtil.hideKeyboard(this)
                openEditDetailsActivityFromWidget()
            }
        } else {
            binding.dontSeeYourSymptom.root.animate().alpha(.5f).setDuration(300)
            addNewSymtom.setOnClickListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the entry screen, so each
        // return counts as another page view.
        sendOmniturePageView()
    }

    private fun sendOmniturePageView() {
        val props = HashMap<String, String>()
        props["wapp.section"] = "ts"
        // The page view carries only the section property, with a module whose first two fields
        // are null and whose page is the last one sent.
        WBMDOmnitureManager.sendPageView(TS_SEARCH_SCREEN_PAGE_NAME,
                props,
                WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage))
    }

    companion object {
        private const val TS_SEARCH_SCREEN_PAGE_NAME = "tracksymptoms/search"
    }

}
