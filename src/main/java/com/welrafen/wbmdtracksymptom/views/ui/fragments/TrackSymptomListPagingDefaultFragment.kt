/*
 * Shows one symptom's tracked entries as a paged list inside a scroll view. It asks the view model
 * for a page of pageSize entries each time the bottom is reached and renders whatever the view
 * model's state flow emits. For signed-out users, entries older than thirtyDaysMark are not shown:
 * they go to the view model's hidden pool through setHidden, and a sign-in banner appears instead.
 * The register and login buttons, the edit screen and the add-entry screen all report back through
 * onActivityResult, which inserts, replaces or unlocks rows in the adapter's list in place.
 * onCreate must run before onViewCreated so the GUID, name and mark are set before the first page
 * is requested.
 */
package com.welrafen.wbmdtracksymptom.views.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmdtracksymptom.adapters.DefaultTrackSymptomListAdapterWIthBanner
import com.welrafen.wbmdtracksymptom.adapters.PagingDataItemWithBanner
import com.welrafen.wbmdtracksymptom.databinding.FragmentSymptomEntriesListDefaultPagingBinding
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomEntriesViewModel
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomAddNewEntryActivity
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomEditEntryActivity
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.ui_controllers.LoginActivity
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity

/**
 * Bundle keys for the symptom GUID and name; newInstance and onCreate use the same string values
 * directly.
 */
private const val ARG_SYMPTOM_GUID = "track.symmptom.guid.id"
private const val ARG_SYMPTOM_NAME = "track.symmptom.name"

/**
 * Request code shared by the register and login screens; onActivityResult matches the literal 501,
 * which equals this value.
 */
private const val USER_AUTHENTICATION = 501

class TrackSymptomListPagingDefaultFragment : Fragment() {
    companion object {
        /**
         * Build the fragment with this: without these arguments, the lateinit symptomGUID and
         * symptomName are never assigned, and their first read throws.
         */
        fun newInstance(symptomGuid: String, symptomName: String) =
            TrackSymptomListPagingDefaultFragment().apply {
                arguments = Bundle().apply {
                    putString("track.symmptom.guid.id", symptomGuid)
                    putString("track.symmptom.name", symptomName)
                }
            }
    }


    /**
     * Read in setupMark and read again only after a successful 501 result; it decides whether
     * entries older than thirtyDaysMark are shown.
     */
    var userIsLoggedIn: Boolean = false
    lateinit var symptomGUID: String
    lateinit var symptomName: String
    /**
     * Zero-based index of the page last requested; only onBottomReached advances it.
     */
    var pageNum = 0
    var pageSize = 10
    /**
     * Epoch milliseconds thirty days before onCreate ran; it is not recomputed, so the cutoff
     * stays fixed while the fragment lives.
     */
    var thirtyDaysMark: Long = 0L
    private val viewModel: TrackSymptomEntriesViewModel by viewModels()
    private lateinit var binding: FragmentSymptomEntriesListDefaultPagingBinding
    /**
     * Its listItems list is edited directly by the add and edit handlers, which then notify the
     * exact positions they changed.
     */
    internal lateinit var bannerAdapter: DefaultTrackSymptomListAdapterWIthBanner


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            symptomGUID = it.getString("track.symmptom.guid.id") ?: ""
            symptomName = it.getString("track.symmptom.name") ?: ""
        }
        setHasOptionsMenu(true)

        //check login status
        setupMark()

    }

    private fun setupMark() {
        userIsLoggedIn = LogInManager.isUserLoggedIn(requireContext())
        // UTC has no daylight saving shifts, so thirty calendar days back is exactly 30 × 24
        // hours; DAY_OF_YEAR rolls across year ends, e.g. day 10 becomes day 345 of a non-leap
        // previous year.
        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.add(Calendar.DAY_OF_YEAR, -30)
        thirtyDaysMark = cal.timeInMillis

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSymptomEntriesListDefaultPagingBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and flow collector exist before the first page is requested, so the first
        // emission already has an adapter to fill.
        setSymptomHeader()
        loadBannerAdapter()
        loadPagingBanner()
        setBannerActions()
    }

    internal fun showResults() {
        binding.txtNoResult.visibility = View.GONE
        binding.symptomsRecyclerView.visibility = View.VISIBLE
    }

    /**
     * The banner is hidden too, since no entries exist for it to stand in for.
     */
    internal fun showNoResults() {
        binding.txtNoResult.visibility = View.VISIBLE
        binding.symptomsRecyclerView.visibility = View.GONE
        //also hide banner
        binding.signInBanner2.root.visibility = View.GONE
    }


    private fun setSymptomHeader() {
        binding.symptomHeader.text = symptomName
    }

    private fun setBannerActions() {

        OmnitureLinkRepo.saveRegLink("ts")

        val banner = binding.signInBanner2
        // Both buttons use request code 501, so onActivityResult cannot tell register from login;
        // either way it rechecks the login state.
        banner.registerUserGuestAccount.setOnClickListener {
            val regIntent = Intent(requireContext(), RegisterActivity::class.java)
            startActivityForResult(regIntent, 501)
        }

        banner.signInUserGuestAccount.setOnClickListener {
            val loginIntent = Intent(requireContext(), LoginActivity::class.java)
            startActivityForResult(loginIntent, 501)
        }

    }

    private fun loadPagingBanner() {

        // Results arrive through mutableStateFlow, not as a return value.
        viewModel.loadPageDefault(symptomGUID, pageSize, pageNum)
    }

    override fun onResume() {
        super.onResume()

        viewModel.sendOmniturePageView()
    }


    private fun loadBannerAdapter() {


        bannerAdapter = DefaultTrackSymptomListAdapterWIthBanner(requireContext()) {
            onEditEntryClicked(it)
        }

        binding.symptomsRecyclerView.adapter = bannerAdapter


        //Setup the scroll view listener to paginate
        val scrollDetector = object : TouchDetectableScrollView.OnMyScrollChangeListener {
            override fun onScrollUp() {
            }

            override fun onScrollDown() {
            }

            // Each bottom hit requests the next page, so the first one asks for page 1 after the
            // initial page 0, and the ping reports that same number.
            override fun onBottomReached() {

                //load next page
                ++pageNum
                viewModel.loadPageDefault(symptomGUID, pageSize, pageNum)

                //send omniture paging ping
                viewModel.sendOmniturePaginationPing(pageNum)

            }

        }

        binding.nestedScrollView.setMyScrollChangeListener(scrollDetector)
        // The outer scroll view scrolls the whole content, so it is the view that can detect the
        // bottom.
        binding.symptomsRecyclerView.isNestedScrollingEnabled = false

        //update recycler view
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mutableStateFlow.collectLatest { listData ->
                listData?.let {
                    // An empty page after earlier pages, e.g. past the last entry, keeps the list
                    // visible; onReceivedNewData then ignores the empty list.
                    if (it.isEmpty()) {
                        //an empty page only means no results when nothing has been loaded yet
                        if (bannerAdapter.listItems.isEmpty()) {
                            showNoResults()
                        } else {
                            showResults()
                            onReceivedNewData(it)
                        }

                    } else {
                        showResults()
                        onReceivedNewData(it)
                    }
                }
            }
        }

    }

    internal fun onReceivedNewData(itemDetails: List<TSDetail>) {

        if (itemDetails.isNotEmpty()) {


            // Signed-in users see every entry of the page.
            if (userIsLoggedIn) {
                //just submit the items as is
                val itemsWrapperd = itemDetails.map {
                    PagingDataItemWithBanner(0, it)
                }
                bannerAdapter.loadItems(itemsWrapperd.toMutableList())
            } else {
                //check your dates to see if the last one is out for showing banner

                val lastDate = Util.getDatabaseDateFormat().parse(itemDetails.last().date)!!
                // Only the last entry's date is checked, which assumes the page runs newest first.
                // Unparsable dates throw because of the non-null assertions.
                if (lastDate.time < thirtyDaysMark) {
                    //take the qualifying items at the top and emit as one page
                    val itemsThatShouldBeDisplayed =
                        itemDetails.takeWhile { itemDetail ->
                            val itemDate =
                                Util.getDatabaseDateFormat().parse(itemDetail.date)!!
                            // takeWhile stops at the first entry older than the mark: entries 2,
                            // 10, 40 and 45 days old show the first two.
                            itemDate.time >= thirtyDaysMark
                        }

                    //emit the items older than the mark as hidden
                    val hiddenItems = itemDetails.filter {
                        val itemDate =
                            Util.getDatabaseDateFormat().parse(it.date)!!
                        itemDate.time < thirtyDaysMark
                    }

                    viewModel.setHidden(hiddenItems)

                    //now load the qualifying items
                    val bannerItems = itemsThatShouldBeDisplayed.map {
                        PagingDataItemWithBanner(0, it)
                    }
                    bannerAdapter.loadItems(bannerItems)

                    // onUserAuthenticated hides the banner again after a successful login.
                    binding.signInBanner2.root.visibility = View.VISIBLE
                } else {
                    //no paging qualifying data, just pass the data in to adapter
                    val itemsWrapperd = itemDetails.map {
                        PagingDataItemWithBanner(0, it)
                    }
                    bannerAdapter.loadItems(itemsWrapperd.toMutableList())
                }

            }
        }
    }

    internal fun onEditEntryClicked(tsDetail: TSDetail) {

        val intent = Intent(requireContext(), TrackSymptomEditEntryActivity::class.java)
        intent.putExtra("track.symptom.entry.details.guid", tsDetail.GUID)
        intent.putExtra(
            "beltenex.track.symptom.name", symptomName
        )
        startActivityForResult(intent, TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE)
    }

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    TrackSymptomAddNewEntryActivity.ACTIVITY_ADD_ENTRY_CODE -> {
                        onNewEntryAdded(data)
                    }

                    TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE -> {
                        onUpdateEditItem(data)
                    }

                    501 -> {
                        onUserAuthenticated()
                    }
                }
            }
        }


    }

    /**
     * A missing intent or new-entry extra leaves the list unchanged.
     */
    private fun onNewEntryAdded(data: Intent?) {
        data?.let {

            val jsonStringTrackdEntity = it.getStringExtra("beltenex.track.symptom.new_entry")

            jsonStringTrackdEntity?.let {
                val entity = Gson().fromJson(jsonStringTrackdEntity, TSDetail::class.java)

                var isEntryTooOld = true

                if (userIsLoggedIn) {
                    isEntryTooOld = false
                } else {
                    // Same cutoff rule as onReceivedNewData: signed-out users see an entry only if
                    // its date is on or after the mark.
                    isEntryTooOld = Util.getDatabaseDateFormat().parse(entity.date).time < thirtyDaysMark
                }


                //insert it at the same place a list would
                if (!isEntryTooOld) {

                    for (i in 0 until bannerAdapter.listItems.size) {
                        val advancer = bannerAdapter.listItems[i]
                        println(advancer)

                        // Dates are compared as strings, so the order is chronological only if the
                        // stored format sorts that way; a row with no item compares against an
                        // empty string, which any non-empty date exceeds.
                        val datesDerivedOrder = entity.date.compareTo((bannerAdapter.listItems[i] as PagingDataItemWithBanner).item?.date ?: "")
                        // Inserts before the first row with a smaller date: with row dates C and
                        // A, a new entry dated B lands at index 1. Equal dates do not match, so
                        // the entry goes after rows with the same date, and return skips the
                        // append below.
                        if (datesDerivedOrder > 0) {
                            bannerAdapter.listItems.add(i, PagingDataItemWithBanner(0, entity))
                            bannerAdapter.notifyItemInserted(i)
                            binding.symptomsRecyclerView.smoothScrollToPosition(i)
                            println("index is ${i}")
                            return
                        }

                    }
                    //it must go at the end
                    bannerAdapter.listItems.add(PagingDataItemWithBanner(0, entity))
                    // Reached when no row had a smaller date, including an empty list, where the
                    // entry becomes index 0.
                    bannerAdapter.notifyItemInserted(bannerAdapter.listItems.size - 1)
                    binding.symptomsRecyclerView.smoothScrollToPosition(bannerAdapter.listItems.size - 1)

                }
                else {
                    //show banner here
                    //carry over added element to the hidden pool
                    binding.signInBanner2.root.visibility = View.VISIBLE

                    // A too-old entry is not added to the list; it joins the hidden pool so a
                    // later login can show it.
                    viewModel.setHidden(listOf(entity))
                }
            }



        }
    }

    /**
     * True when date1 is strictly later than date2; a null parse result counts as epoch 0, and a
     * thrown parse error gives false.
     */
    private fun predicateDates(date1: String, date2: String): Boolean {

        return try {
            val date1Parsed = Util.getDatabaseDateFormat().parse(date1)?.time ?: 0L
            val date2Parsed = Util.getDatabaseDateFormat().parse(date2)?.time ?: 0L
            date2Parsed < date1Parsed
        } catch (ex: Exception) {
            false
        }

    }

    private fun onUserAuthenticated() {

        // A 501 RESULT_OK is not taken as proof; the login state is read again.
        userIsLoggedIn = LogInManager.isUserLoggedIn(requireContext())

        if (userIsLoggedIn) {
            //adjust the banner with the items coming from the pool of items that need full accounts
            if (viewModel.requiresAccountList.isNotEmpty()) {
                // Loads the entries kept by setHidden into the adapter; if the pool is empty, only
                // the banner changes.
                val requiresAccountList = viewModel.requiresAccountList
                bannerAdapter.loadItems(requiresAccountList.map { PagingDataItemWithBanner(0, it) })
            }
            // hide the banner
            binding.signInBanner2.root.visibility = View.GONE
        }
    }


    private fun onUpdateEditItem(data: Intent?) {

        lifecycleScope.launch {
            delay(0)
            data?.let {

                val jsonStringTrackdEntity = it.getStringExtra("beltenex.track.symptom.new_entry")

                jsonStringTrackdEntity?.let {
                    val entity = Gson().fromJson(jsonStringTrackdEntity, TSDetail::class.java)

                    //find the index of this item and update the adapter here
                    val itemToReplaceIndex =
                        bannerAdapter.listItems.indexOfFirst { listItem -> listItem.item?.GUID == entity.GUID }
                    // An entry that is not a shown row, such as one in the hidden pool, leaves the
                    // list unchanged.
                    if (itemToReplaceIndex < 0) return@launch

                    //replace with new element
                    bannerAdapter.listItems[itemToReplaceIndex] = PagingDataItemWithBanner(0, entity)
                    // Only this row is rebound, so it keeps its position even if the edited date
                    // would sort it elsewhere.
                    bannerAdapter.notifyItemChanged(itemToReplaceIndex)

                }

            }
        }

    }




}
