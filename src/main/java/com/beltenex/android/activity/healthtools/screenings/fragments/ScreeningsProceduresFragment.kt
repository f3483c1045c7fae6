/*
 * Shows the user's screenings in a RecyclerView backed by ScreeningsProceduresViewModel and
 * ScreeningsAdapter, and acts on the row callbacks. onCreate builds the view model and subscribes
 * to liveDataScreenings. onActivityCreated attaches the adapter and then starts the load, so each
 * result passes through the observer into the adapter. Mark-as-done and edit store the clicked
 * item and an edit flag, then open a date picker whose onDateSet sends the chosen date to the view
 * model. The completed toggle inserts or removes the completed rows after the active ones, and
 * flips isCompletedClicked so the next tap does the opposite.
 */
package com.beltenex.android.activity.healthtools.screenings.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.utils.UTCConverter
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.screenings.adapter.ScreeningsAdapter
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.activity.healthtools.screenings.viewmodel.ScreeningsProceduresFactory
import com.beltenex.android.activity.healthtools.screenings.viewmodel.ScreeningsProceduresViewModel
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.ArrayList
import java.util.Calendar
import beltenex.com.consumerauthentication.firebase.FirebaseUserPropertiesSender

class ScreeningsProceduresFragment: Fragment(), DatePickerDialog.OnDateSetListener, IOnScreeningItemClicked {

    /**
     * Assigned in onCreate, before any observer or row callback can read it.
     */
    private lateinit var viewModel: ScreeningsProceduresViewModel
    private var scrollingView: View? = null
    private var recyclerView: RecyclerView? = null
    private var dividerView: View? = null
    private var completedText: View? = null
    private var expandArrowView: View? = null
    private var screeningsAdapter: ScreeningsAdapter? = null
    /**
     * Item from the latest mark-as-done or edit tap. onDateSet reads it because the picker
     * callback carries no item.
     */
    private var currentScreeningItemClicked: ScreeningDataItem? = null
    private var progressBar: ProgressBar? = null
    /**
     * Used only by onCompletedClicked to scroll to the completed section.
     */
    var layoutManager: LinearLayoutManager? = null
    var smoothScroller: RecyclerView.SmoothScroller? = null
    val TAG = ScreeningsProceduresFragment::class.simpleName

    companion object {
        fun newInstance(): ScreeningsProceduresFragment {
            return ScreeningsProceduresFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets the application context and the fragment manager. When there is no
        // activity, the factory argument is null.
        viewModel = ViewModelProviders.of(
                this,
                activity?.applicationContext?.let {
                    ScreeningsProceduresFactory(
                            it,
                            fragmentManager
                    )
                }
        )[ScreeningsProceduresViewModel::class.java]
        // A view model kept over a rotation shows its dialogs through this screen, not the
        // destroyed one.
        viewModel.fragmentManager = fragmentManager
        // Registered in onCreate with the fragment as lifecycle owner. The adapter may not exist
        // yet, which is why the observer uses a safe call on it.
        setObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_screenings_procedures, container, false)

        scrollingView = view.findViewById(R.id.nested_scroll_view)
        recyclerView = view.findViewById(R.id.active_screenings_recycler_view)
        dividerView = view.findViewById(R.id.divider)
        completedText = view.findViewById(R.id.completed_text)
        expandArrowView = view.findViewById(R.id.expand_arrow)
        progressBar = view.findViewById(R.id.screenings_loading)

        // hide the divider, completed text and expand arrow
        setupViews()

        // Reports the visit as a Firebase user property each time the view is created.
        FirebaseUserPropertiesSender.sendFirebasePropertyVisitedScreenings(requireActivity())

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passes this fragment as the IOnScreeningItemClicked, so the adapter's row taps come back
        // to the overrides below.
        screeningsAdapter = activity?.let { ScreeningsAdapter(this) }
        layoutManager = LinearLayoutManager(activity)

        // Uses the default scrolling behaviour. onCompletedClicked sets its target position before
        // each scroll.
        smoothScroller = object : LinearSmoothScroller(activity) { }

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = screeningsAdapter

        // Called after the adapter is attached, so the first emission reaches a real adapter
        // instead of a null one.
        viewModel.getAllScreeningsData() // trigger getting all screenings data
    }

    private fun setObservers() {
        // Each emission replaces the adapter's items, hides the progress bar and shows the
        // scrolling content.
        viewModel.liveDataScreenings.observe(this, {
            screeningsAdapter?.updateItems(it!!)
            progressBar?.visibility = View.GONE
            scrollingView?.visibility = View.VISIBLE
        })

    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Only the mark-as-done path sends "screening-done" here. The edit path already sent
        // "screening-date-change" in onEditClicked.
        if (!viewModel.isEditClicked) {
            sendOmnitureActionCall("screening-done")
        }
        // The view model's simplifyDate turns the picker's date into text. With no picker, the
        // date is an empty string.
        val completionDate: String = if(datePicker != null) {
            viewModel.simplifyDate(datePicker)
        } else {
            ""
        }
        // If no item was stored, picking a date changes nothing.
        currentScreeningItemClicked?.let {
            viewModel.markScreeningAsDone(it, completionDate)
        }
    }

    override fun onMarkAsDoneClicked(screeningItem: ScreeningDataItem) {
        currentScreeningItemClicked = screeningItem
        viewModel.isEditClicked = false
        // A null date makes showCalendar open the picker on today.
        showCalendar(null)
    }

    override fun onEditClicked(screeningItem: ScreeningDataItem) {
        sendOmnitureActionCall("screening-date-change")
        viewModel.isEditClicked = true
        currentScreeningItemClicked = screeningItem
        // Opens the picker on the item's existing completion date, if it has one.
        showCalendar(screeningItem.completionDate)
    }

    override fun onCompletedClicked(activeScreeningsSize: Int) {
        // True means the completed rows are currently shown, so this tap removes them. Rows are
        // removed or added from position activeScreeningsSize + 1, for
        // completedScreeningsList.size rows. For example, with 3 active screenings and 5 completed
        // ones, the range starts at position 4 and covers 5 rows.
        if (viewModel.isCompletedClicked) {
            val removedList = ArrayList<GenericContentViewModel<*>>()
            removedList.addAll(viewModel.activeScreeningsList)
            screeningsAdapter?.removeItems(
                    removedList,
                    activeScreeningsSize + 1,
                    viewModel.completedScreeningsList.size
            )
        } else {
            // The list holds the active screenings followed by the completed ones, so the adapter
            // receives both along with the range to insert.
            val addedList = ArrayList<GenericContentViewModel<*>>()
            addedList.addAll(viewModel.activeScreeningsList)
            addedList.addAll(viewModel.completedScreeningsList)
            screeningsAdapter?.addItems(
                addedList,
                activeScreeningsSize + 1,
                viewModel.completedScreeningsList.size
            )
        }

        // Scrolls to the first completed position only when there are active rows. For example,
        // with 2 active rows the target is position 3.
        if (activeScreeningsSize > 0) {
            smoothScroller?.targetPosition = activeScreeningsSize + 1
            layoutManager?.startSmoothScroll(smoothScroller)
        }

        // Flipped after the adapter change so that the next tap reverses it.
        viewModel.isCompletedClicked = !viewModel.isCompletedClicked
    }

    override fun onFindDoctorsClicked(screeningItem: ScreeningDataItem) {
        activity?.let {
            viewModel.openFindDoctors(it)
        }
    }

    override fun onHomeCardClicked(item: ScreeningDataItem) {
    }

    override fun onLearnMoreClicked(screeningItem: ScreeningDataItem) {
    }

    override fun onCloseClicked(screeningItem: ScreeningDataItem) {
    }

    private fun showDatePicker(calendar: Calendar) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), R.style.DatePickerDialog, this, year, month, day)
        // Setting the maximum to the current time stops a completion date from being picked in the
        // future.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private fun showCalendar(completionDate: String?) {
        // The stored date is UTC text in ISO form and is converted to a local Calendar for the
        // picker. A null or empty date falls back to today.
        if (!completionDate.isNullOrEmpty()) {
            showDatePicker(UTCConverter.getLocalCalendarFromUtcStringWithSimpleDateFormat(completionDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")!!)
        } else {
            showDatePicker(Calendar.getInstance())
        }
    }

    // hide the divider, completed text and expand arrow
    private fun setupViews() {
        dividerView?.visibility = View.GONE
        completedText?.visibility = View.GONE
        expandArrowView?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Sends the screenings page view each time the fragment resumes.
        sendOmniturePageViewCall("profile/screenings", "profile", null, null)
    }

    /**
     * The page view carries the profile section map and a module built from mmodule, mlink and the
     * last page sent.
     */
    private fun sendOmniturePageViewCall(pageName: String, section: String, mmodule: String?, mlink: String?) {
        WBMDOmnitureManager.sendPageView(
                pageName,
                getScreeningsSection(),
                WBMDOmnitureModule(mmodule, mlink, WBMDOmnitureManager.shared.lastSentPage)
        )
    }

    /**
     * Sends a module action with the given module name, no link, the last page sent and the
     * profile section.
     */
    private fun sendOmnitureActionCall(mmodule: String) {
        WBMDOmnitureManager.sendModuleAction(
                WBMDOmnitureModule(
                        mmodule, null,
                        WBMDOmnitureManager.shared.lastSentPage,
                        getScreeningsSection()
                )
        )
    }

    /**
     * Builds a new map on every call, holding only wapp.section set to profile.
     */
    private fun getScreeningsSection(): HashMap<String, String> {
        val screeningsSection = HashMap<String, String>()
        screeningsSection["wapp.section"] = "profile"
        return screeningsSection
    }
}
