/*
 * Shows one tracked symptom's entries as a scrollable line chart, seven x units wide, with a month
 * header, a detail panel for the tapped entry and a sign-in card for logged-out users. getData
 * loads the entries and name off the main thread, then loadChartDefaults configures the chart and
 * hands the entries to setData. Selection state is split between fragment fields and the
 * activity-scoped view model: lineDataSet, lastSelectedEntry, page, isLoadMoreInitiated and
 * allDataLoaded. Chart gesture callbacks clear the selection, move the header date and show or
 * hide the load-more button and sign-in card. Results from the login, register, add and edit
 * screens trigger a full reload.
 */
package com.welrafen.wbmdtracksymptom.views.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welrafen.wbmdcommons.omniture.OmnitureLinkRepo
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.chartrenderers.WBMDXAxisRenderer
import com.welrafen.wbmdtracksymptom.chartrenderers.WBMDYAxisRenderer
import com.welrafen.wbmdtracksymptom.databinding.FragmentTrackSymptomChartBinding
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.SharedPref
import com.welrafen.wbmdtracksymptom.util.TrackSymptomDataSet
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.viewmodels.TrackSymptomChartViewModel
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomAddNewEntryActivity
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomEditEntryActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeFieldType
import org.joda.time.LocalDate
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.ui_controllers.LoginActivity
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity

/**
 * Implements both chart listener interfaces itself, so loadChartDefaults can register this
 * fragment for value selection and for gestures.
 */
class TrackSymptomChartFragment(symptomGuid: String = "") : Fragment(), OnChartValueSelectedListener,
    OnChartGestureListener {
    /**
     * Stores the constructor argument under the key that the symptomGuid getter reads back.
     */
    init { arguments = Bundle().apply { putString("track.symptom.guid", symptomGuid) } }
    /**
     * Read from the arguments, which the system gives back to a fragment it recreates.
     */
    private val symptomGuid: String get() = requireArguments().getString("track.symptom.guid") ?: ""
    /**
     * Formats only the full month name for the date header; onCreate sets its time zone to the
     * device default.
     */
    private val headerTextMonthDateFormatter: SimpleDateFormat = SimpleDateFormat(
        "MMMM",
        Locale.getDefault()
    )
    private var currentMinX: Float = -1f
    /**
     * X value of the newest entry after moveChartTo has centred the view on it, or 0 once a
     * gesture starts; while above 0, updateDateText builds the header from this centre instead of
     * the chart's visible bounds.
     */
    private var initialX: Float = 0f
    /**
     * Either the left edge of the window the header describes or the x of the selected entry;
     * addNextPageData uses it as the base for where to scroll after reloading.
     */
    private var currentX = 0f
    /**
     * True while an entry is highlighted; it switches updateDateText and showEntryDetails between
     * entry mode and visible-range mode.
     */
    private var isChartSelected: Boolean = false
    /**
     * Read lazily on first use, which is in onViewCreated before saveChartAppearances runs, so it
     * holds the stored value from before that call and stays fixed for this fragment instance.
     */
    private val visited by lazy { SharedPref.getChartAppearances(requireContext()) }
    private var symptomName: String = ""
    private val viewModel: TrackSymptomChartViewModel by activityViewModels()
    /**
     * Chart points built by the view model from listDetails; it keeps its old contents when
     * getEntries returns null.
     */
    private var entries = ArrayList<Entry>()
    /**
     * Last fetched list of details; addNextPageData compares its size with a fresh fetch to decide
     * whether more data arrived.
     */
    private var listDetails: List<TSDetail>? = null

    //UI Elements
    lateinit var binding: FragmentTrackSymptomChartBinding
    /**
     * Scroll distance up to which the sign-in card stays shown; onChartTranslate replaces this
     * starting value with the chart width plus 4.
     */
    private var registerViewAnimationDistance = 200f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Makes the month header follow the device time zone, as updateDateText does for entry
        // dates.
        headerTextMonthDateFormatter.timeZone = TimeZone.getDefault()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrackSymptomChartBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Register click events for the registration and sign-in buttons
     */
    private fun onLoginRegisterClicked() {
        binding.loginRegLayout.registerButton.setOnClickListener {
            openRegistration()
        }
        binding.loginRegLayout.signinButton.setOnClickListener {
            openLogin()
        }
    }

    private fun onLoadMoreClicked() {
        binding.loadMoreButton.setOnClickListener {
            // Shows the spinner and hides the button before loading, so the same page request
            // cannot be started twice from the button.
            binding.loadingProgress.visibility = View.VISIBLE
            binding.loadMoreButton.visibility = View.GONE
            addNextPageData()
        }
    }

    /**
     * Open registration screen
     */
    private fun openRegistration() {
        // Records the "ts" tag before leaving the screen; login and registration both do this and
        // share one request code, so onActivityResult handles either result the same way.
        OmnitureLinkRepo.saveRegLink("ts")
        val registerIntent = Intent(activity, RegisterActivity::class.java)
        registerIntent.putExtra("com.beltenex.register.hasSignInButton", true)
        startActivityForResult(registerIntent, LOGIN_REG_CODE)
    }

    /**
     * Open login screen
     */
    private fun openLogin() {
        OmnitureLinkRepo.saveRegLink("ts")
        val logInIntent = Intent(activity, LoginActivity::class.java)
        startActivityForResult(logInIntent, LOGIN_REG_CODE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoginRegView()
        onLoginRegisterClicked()
        onLoadMoreClicked()
        // Stored before any chart gesture, because handleLoadMoreButtonVisibility reads the view
        // model flag rather than asking the login manager.
        viewModel.isUserLoggedIn = LogInManager.isUserLoggedIn(requireContext())
        // The swipe hint is hidden outright once the stored count reaches the limit; below it, a
        // tap on the chart fades it out.
        if (visited >= MAX_VISIT_LIMIT) {
            binding.imageViewSwipeMessage.visibility = View.GONE
        } else {
            binding.chart.setOnClickListener { animateFadeOutSlow(binding.imageViewSwipeMessage) }
        }
        SharedPref.saveChartAppearances(requireContext())
    }

    override fun onResume() {
        super.onResume()
        if (visited <= MAX_VISIT_LIMIT) {
            // launchWhenResumed pauses the coroutine while the fragment is not resumed, so the
            // hint fades 3000 ms after the screen is shown, not while it is hidden.
            lifecycleScope.launchWhenResumed {
                delay(TrackSymptomChartFragment.ANIMATE_SWIPE_MESSAGE_DELAY)
                animateFadeOutSlow(binding.imageViewSwipeMessage)
            }
        }
        viewModel.sendOmniturePageView()
    }

    /**
     * Handle login/registration and entry edit results
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; only RESULT_OK refreshes anything.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                LOGIN_REG_CODE -> {
                    // Reads the login state again and reloads, so a new sign-in removes the card
                    // and shows that user's data.
                    viewModel.isUserLoggedIn = LogInManager.isUserLoggedIn(requireContext())
                    hideLoginRegView()
                    getData()
                }
                TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE, TrackSymptomAddNewEntryActivity.ACTIVITY_ADD_ENTRY_CODE -> {
                    //Refresh data after an entry has changed
                    getData()
                }
            }
        }
    }

    private fun hideLoginRegView() {
        binding.loginRegLayout.root.visibility = View.GONE
        // With the card gone the chart takes taps again, which is how onValueSelected gets entry
        // selections.
        binding.chart.isClickable = true
    }

    private fun getData() {
        // The two view model lookups run on the IO dispatcher; binding is only touched after
        // switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            listDetails =
                viewModel.getActiveDetailsForSymptomForDataRange(
                    symptomGuid,
                    Util.currentUTCTimeToString()
                )
            symptomName = viewModel.getMasterByGuid(symptomGuid)?.symptomName.toString()
            withContext(Dispatchers.Main) {
                binding.symptomHeader.text = symptomName
                loadChartDefaults()
            }
        }
    }

    /**
     * Load default parameters for the chart
     */
    internal fun loadChartDefaults() {
        // Called after every fetch, including after addNextPageData clears the chart, so all
        // listeners, colours, axes and data are set again each time rather than only once.
        binding.chart.apply {
            setOnChartValueSelectedListener(this@TrackSymptomChartFragment)
            setOnChartGestureListener(this@TrackSymptomChartFragment)
            //change background color of chart
            activity?.let {
                setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        android.R.color.white
                    )
                )
            }
            //show only right y axis on the chart with a custom range of values
            axisLeft.isEnabled = false
            axisRight.isEnabled = true
            // configureYAxis runs a few lines later and overrides this range with -0.2 to 3.3,
            // leaving room beyond the 0 to 3 values at both edges.
            axisRight.axisMinimum = 0f
            axisRight.axisMaximum = 3f
            //remove legend from the chart
            legend.isEnabled = false
            // disable x, y scaling on the chart
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            //only highlight points close to the tap
            maxHighlightDistance = 25f
            setExtraBottomOffset(15f)
            setDrawGridBackground(true)
            activity?.let {
                setGridBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.chart_background
                    )
                )
            }
            isDragYEnabled = false
            isHighlightPerDragEnabled = false
            description.isEnabled = false
            configureXAxis()
            configureYAxis()
            // A null list skips this step and keeps the previous entries, which then get drawn
            // again.
            listDetails?.let { entryList ->
                viewModel.getEntries(entryList)?.let { entries = it }
            }
            // With no entries, setData is never called, lineDataSet in the view model keeps its
            // earlier value, and the chart shows the add-entries text.
            if (entries.isNotEmpty()) {
                setData(ContextCompat.getColor(requireContext(), R.color.blue_200))
                binding.chart.setVisibleXRangeMaximum(CHART_VISIBLE_RANGE)
            } else {
                binding.chart.setNoDataText(
                    getString(R.string.please_add_new_entries_to_the_chart)
                )
            }
            updateDateText()
            // Restores a highlight after a reload, but only when this fragment still marks a
            // selection and the view model still holds the entry.
            if (isChartSelected && viewModel.lastSelectedEntry !== null) {
                onValueSelected(viewModel.lastSelectedEntry, null)
            }
        }
    }

    /**
     * Method called when user selects the entry in graph. This will highlight the
     * selected point in graph with symptom severity color.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A logged-out user whose sign-in card is on screen cannot select points; the highlight
        // and selection are dropped and the method returns before any report is sent.
        if (LogInManager.isUserLoggedIn(activity) == false) {
            if (binding.loginRegLayout.root.visibility == View.VISIBLE) {
                binding.chart.highlightValue(null)
                clearChartSelection()
                return
            }
        }
        // Sets the shared selected entry first, because updateDateText and showEntryDetails both
        // read it from lineDataSet.
        e?.let {
            viewModel.lineDataSet?.selectedEntry = e
            isChartSelected = true
            updateDateText()
            showEntryDetails()
        }
        e?.let {
            val yValue = e.y
            // Colours follow the entry's severity taken from its y value truncated to an Int; for
            // example y 2.0 gives severity 2 for the circles and the highlight line, while the
            // connecting line turns to the unselected colour.
            activity?.let { context ->
                viewModel.lineDataSet?.setCircleColor(Util.getSeverityColor(yValue.toInt(), context))
                viewModel.lineDataSet?.color =
                    ContextCompat.getColor(context, R.color.chart_unselected_linecolor)
                viewModel.lineDataSet?.highLightColor =
                    Util.getSeverityColor(yValue.toInt(), context)
            }
            activity?.let {
                binding.chart.setGridBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.chart_selected_background
                    )
                )
            }
        }


        // Reported for every call that gets past the login check, including one with a null entry.
        viewModel.sendOmnitureActionCall()
    }

    /**
     * Clearing first sets isChartSelected to false, so showEntryDetails then hides the detail
     * panel.
     */
    override fun onNothingSelected() {
        clearChartSelection()
        showEntryDetails()
    }

    private fun clearChartSelection() {
        // Resets the selection both on the data set and in the view model, so loadChartDefaults
        // will not replay an old highlight.
        viewModel.lineDataSet?.selectedEntry = null
        viewModel.lastSelectedEntry = null
        viewModel.lastSelectedTSDetail = null
        activity?.let { context ->
            val color = ContextCompat.getColor(context, R.color.chart_background)
            binding.chart.setGridBackgroundColor(color)
        }

        // Restores blue_200 for circles and line, the same marker colour loadChartDefaults passes
        // to setData.
        activity?.let { context ->
            viewModel.lineDataSet?.setCircleColor(
                ContextCompat.getColor(context, R.color.blue_200)
            )
            viewModel.lineDataSet?.color = ContextCompat.getColor(context, R.color.blue_200)
        }
        // Must be false before updateDateText runs so the header goes back to the visible date
        // range.
        isChartSelected = false
        updateDateText()
    }

    /**
     * Builds a fresh data set from entries each time and publishes it through the view model,
     * where the selection and colouring methods reach it.
     */
    private fun setData(markerColor: Int) {
        val entryList = entries
        // create a dataset and give it a type
        val lineDataSet =
            TrackSymptomDataSet(requireActivity(), entryList, "")
        lineDataSet.let {
            viewModel.lineDataSet = it
            it.axisDependency = YAxis.AxisDependency.RIGHT
            it.mode = LineDataSet.Mode.LINEAR
            it.setDrawHorizontalHighlightIndicator(false)
            it.setHighlightLineWidth(1.5f)
            it.lineWidth = 1f
            it.setDrawCircleHole(true)
            it.circleHoleColor = Color.WHITE
            it.circleRadius = 3f
            it.circleHoleRadius = 1.5f
            it.setCircleColor(markerColor)
            it.color = markerColor

            it.setDrawValues(false)
            // create a data object with the data sets
            val data = LineData(it)
            // set data
            binding.chart.data = data
            // One x-axis label per visible unit, seven in all.
            binding.chart.xAxis.labelCount = CHART_VISIBLE_RANGE.toInt()
            // restrict the x-axis range
            binding.chart.setVisibleXRangeMaximum(CHART_VISIBLE_RANGE)
            // Maximum and minimum both at 7, so exactly seven x units are visible at any time.
            binding.chart.setVisibleXRangeMinimum(CHART_VISIBLE_RANGE)
            // disable x, y scaling on the chart
            binding.chart.setScaleXEnabled(false)
            binding.chart.setScaleYEnabled(false)
            // Only the first page scrolls to the newest entry; later pages are positioned by
            // addNextPageData.
            if (entryList.isNotEmpty() && viewModel.page == 0) {
                moveChartTo()
            }
            // A single entry on the first page is highlighted straight away, which runs
            // onValueSelected and opens its details.
            if (entryList.size == 1 && viewModel.page == 0) {
                highLightEntryData(entries[0], data, it)
            }
            // From the second page on, the x-axis maximum set in configureXAxis is dropped so the
            // chart computes it from the data.
            if (viewModel.page != 0) {
                binding.chart.xAxis.resetAxisMaximum()
                (binding.chart.data as LineData).notifyDataChanged()
            }
        }
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
    }

    private fun highLightEntryData(
        entry: Entry,
        data: LineData,
        lineDataSet: TrackSymptomDataSet
    ) {
        // Skipped during a page load so the selection and header are not changed mid-load.
        if (!viewModel.isLoadMoreInitiated) {
            // Highlight takes the data set's index in the LineData; highlightValue with true also
            // calls onValueSelected.
            val h = Highlight(entry.x, entry.y, data.getIndexOfDataSet(lineDataSet))
            binding.chart.highlightValue(h, true)
        }
    }

    /**
     * Centres the newest entry: with its x at 30, the left edge goes to 30 - 3.5 = 26.5 and
     * initialX becomes 30.
     */
    private fun moveChartTo() {
        val lastEntry = entries.last()
        binding.chart.moveViewToX(lastEntry.x - CHART_VISIBLE_HALF_RANGE)
        initialX = lastEntry.x
    }

    private fun configureXAxis() {
        val xAxisRenderer =
            context?.let {
                WBMDXAxisRenderer(
                    it,
                    binding.chart,
                    binding.chart.viewPortHandler, binding.chart.xAxis, binding.chart.getTransformer(
                        YAxis.AxisDependency.LEFT
                    )
                )
            }
        // The custom x renderer is built from the chart's LEFT transformer; if there is no context
        // the renderer passed is null.
        binding.chart.setXAxisRenderer(xAxisRenderer)
        with(binding.chart.xAxis) {
            axisMinimum = 0f
            // The axis spans day offsets from 0 up to the view model's maximum day count.
            axisMaximum = viewModel.maximumNumberOfDaysToShow().toFloat()
            mDecimals = 0
            textSize = 13f
            position = XAxis.XAxisPosition.BOTTOM
            setGridDashedLine(DashPathEffect(floatArrayOf(15f, 15f), 0f))
            removeAllLimitLines()

            valueFormatter =
                object : ValueFormatter() {
                    // Turns an x offset into a date: the view model's start calendar plus that
                    // many days, printed as the day of month above the short weekday; for value 5
                    // this is the day five days after the start.
                    override fun getFormattedValue(value: Float): String {
                        val calendarTime = viewModel.getCalendarRange()
                        val dateFormat = SimpleDateFormat("d'\n'EEE", Locale.getDefault())

                        // Days the view model marks as hidden get an empty label instead of a
                        // date.
                        return if (!viewModel.hideLastDayOnXAxisForDisplay(value)) {
                            calendarTime.add(Calendar.DATE, value.toInt())
                            dateFormat.format(calendarTime.time)
                        } else {
                            ""
                        }
                    }
                }
        }
    }

    private fun configureYAxis() {
        // The right axis, the only one enabled, uses its own transformer for the custom y
        // renderer.
        val ytransformer = binding.chart.getTransformer(YAxis.AxisDependency.RIGHT)
        val yAxisRenderer =
            activity?.let {
                WBMDYAxisRenderer(
                    it,
                    binding.chart.viewPortHandler, binding.chart.axisRight, ytransformer
                )
            }
        binding.chart.setRendererRightYAxis(yAxisRenderer)
        with(binding.chart.axisRight) {
            // Moves the labels up by 10 and draws them inside the chart area.
            yOffset = -10f
            removeAllLimitLines()
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            setDrawGridLines(false)
            // Range -0.2 to 3.3 with granularity 1 gives labels at the whole severities 0 to 3.
            axisMaximum = 3.3f
            axisMinimum = -0.2f
            granularity = 1f
            textSize = 12f
        }
    }

    /**
     * Sets the header to the selected entry's date, or to the month range of the visible window
     * when nothing is selected.
     */
    private fun updateDateText() {
        // Nothing changes while a page load is in progress; onChartTranslate clears that flag.
        if (!viewModel.isLoadMoreInitiated) {
            var result = ""
            // If the entry or its data is missing, result stays empty and the old header is kept.
            if (isChartSelected) {
                val entry = viewModel.lineDataSet?.selectedEntry
                entry?.let {
                    val tsDetail = entry.data
                    tsDetail?.let {
                        val detail = tsDetail as TSDetail
                        val format =
                            SimpleDateFormat(Util.getDefaultDatePatternString(), Locale.getDefault())
                        format.timeZone = TimeZone.getDefault()
                        currentX = entry.x
                        result =
                            Util.getTrackSymptomDateFromString(detail.date, format)
                    }
                }
            } else {
                // Visible-range mode: offsets are added as days to the view model's start date.
                val calendarRange = viewModel.getCalendarRange()
                var from: LocalDate?
                var to: LocalDate?
                val startDate = LocalDate(calendarRange)
                // Right after moveChartTo this rebuilds the window from its centre; with initialX
                // 30 the left edge is 26.5, from is start plus 26 days and to is start plus 33
                // days, since toInt truncates 33.5.
                if (initialX > 0f) {
                    val xRangeMinimum = initialX - CHART_VISIBLE_HALF_RANGE
                    from = startDate.plusDays(xRangeMinimum.toInt())
                    to = startDate.plusDays((xRangeMinimum + CHART_VISIBLE_RANGE).toInt())
                    currentX = xRangeMinimum
                } else {
                    // Once a gesture has reset initialX, the chart's real visible bounds are used.
                    from = startDate.plusDays(binding.chart.lowestVisibleX.toInt())
                    to = startDate.plusDays(binding.chart.highestVisibleX.toInt())
                    currentX = binding.chart.lowestVisibleX
                }

                // Leaves the header alone when the window starts before the start date; for
                // example lowestVisibleX -1.5 truncates to -1 day.
                if (from.isBefore(startDate) || to.isBefore(startDate)) return

                val fromMonth: Int? = from?.get(DateTimeFieldType.monthOfYear())
                val toMonth: Int? = to?.get(DateTimeFieldType.monthOfYear())
                val toYear: Int? = to?.get(DateTimeFieldType.year())

                // Shows one month name and the year when both ends share a month, otherwise both
                // month names joined by a dash; either way only the year of the window's end is
                // shown.
                result = if (fromMonth == toMonth) {
                    val firstMonth: String? = from?.toDate()?.let {
                        headerTextMonthDateFormatter.format(
                            it
                        )
                    }
                    ("$firstMonth $toYear")
                } else {
                    val firstMonth: String? = from?.toDate()?.let {
                        headerTextMonthDateFormatter.format(
                            it
                        )
                    }
                    val secondMonth: String? = to?.toDate()?.let {
                        headerTextMonthDateFormatter.format(
                            it
                        )
                    }
                    ("$firstMonth - $secondMonth $toYear")
                }
            }
            // An empty result keeps the last header instead of blanking it.
            if (result.isNotEmpty()) {
                binding.symptomDate.text = result
            }
        }
    }

    /**
     * Any touch gesture stops the header from using the centre set by moveChartTo.
     */
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        initialX = 0f
    }

    /**
     * After a drag ends, the header follows the new window and the load-more button is checked.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        updateDateText()
        handleLoadMoreButtonVisibility()
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    /**
     * Each drag step clears the highlight and selection, so the detail panel closes while
     * scrolling.
     */
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        currentMinX = binding.chart.lowestVisibleX
        binding.chart.highlightValue(null)
        onNothingSelected()
        // For logged-out users the card stays shown until the scroll reaches the chart width plus
        // 4, for example 1004 for a 1000-pixel chart.
        if (!LogInManager.isUserLoggedIn(activity)) {
            // Show the register view until the chart has scrolled past its own width
            registerViewAnimationDistance = binding.chart.width + 4f
            updateRegistrationViewPosition()
        }
        // Scrolling ends any pending load-more state, so header updates and a new load-more
        // request can run again.
        viewModel.isLoadMoreInitiated = false
    }

    /**
     * Shows load-more only near the start of the data: lowestVisibleX of 2.4 gives abs 2.4 below
     * 3, so the button shows if the user is logged in and not everything is loaded.
     */
    private fun handleLoadMoreButtonVisibility() {
        val minX = abs(binding.chart.lowestVisibleX)
        if (!viewModel.allDataLoaded && viewModel.isUserLoggedIn && minX < 3f) {
            binding.loadMoreButton.visibility = View.VISIBLE
        } else {
            binding.loadMoreButton.visibility = View.GONE
        }
    }

    /**
     * add the next page data
     */
    private fun addNextPageData() {
        // The flag guards against overlapping requests; it is set here and cleared in
        // onChartTranslate.
        if (!viewModel.isLoadMoreInitiated) {
            viewModel.isLoadMoreInitiated = true
            // Target x for after the reload: the current window base plus the view model's full
            // day count.
            var position = currentX + viewModel.maximumNumberOfDaysToShow()
            // The page number is raised before the fetch, which uses the same call as getData.
            viewModel.page++
            binding.chart.setKeepPositionOnRotation(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val entryList =
                    viewModel.getActiveDetailsForSymptomForDataRange(
                        symptomGuid,
                        Util.currentUTCTimeToString()
                    )
                // differenceInSize is null if either list is null; then neither the stop check nor
                // the fewer-than-3 check applies.
                val currentListSize: Int? = listDetails?.size
                val newListSize: Int? = entryList?.size
                val differenceInSize: Int? =
                    currentListSize?.let { current -> newListSize?.minus(current) }
                // No new entries means everything has been loaded
                if (differenceInSize == 0) {
                    // Nothing new: the page number goes back down and load-more is turned off for
                    // good via allDataLoaded.
                    viewModel.page--
                    withContext(Dispatchers.Main) {
                        binding.loadingProgress.visibility = View.GONE
                        binding.loadMoreButton.visibility = View.GONE
                        viewModel.allDataLoaded = true
                    }
                    return@launch
                }
                // Replaces the stored list, so the next request compares against this larger one.
                listDetails = entryList
                withContext(Dispatchers.Main) {
                    binding.loadingProgress.visibility = View.VISIBLE
                    binding.loadingProgress.bringToFront()
                    // The chart is cleared and fully reconfigured through loadChartDefaults, with
                    // the visible maximum briefly set to the whole day span.
                    binding.chart.clear()
                    binding.chart.setVisibleXRangeMaximum(viewModel.maximumNumberOfDaysToShow().toFloat())
                    loadChartDefaults()
                    // Moves back one step from the target; with currentX 0, a 60-day span and a
                    // 30-day step, the view moves to x 30.
                    if (viewModel.page > 0)
                        position -= viewModel.numberOfDaysPerStep
                    binding.chart.moveViewToX(position)
                    // Fewer than 3 new entries means everything has been loaded
                    if (differenceInSize != null && abs(differenceInSize) < 3) {
                        viewModel.allDataLoaded = true
                    }
                    // Also the last step when fewer than 3 entries arrived, for example 10 before
                    // and 12 after, which marks all data as loaded.
                    binding.loadingProgress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Update the visibility of the register view based on chart scrolling distance
     */
    private fun updateRegistrationViewPosition() {
        // Decides card visibility from the horizontal translation of the chart's viewport.
        val viewPortHandler = binding.chart.viewPortHandler
        //check transX to detect the distance of chart scrolling
        val translateX: Float? = viewPortHandler?.transX?.let { abs(it) }
        //make view visible while translateX < registerViewAnimationDistance
        if (translateX != null) {
            // Below the distance the card is raised to the front and shown at 0.85 alpha; above it
            // the card is hidden, and exactly equal leaves it unchanged.
            if (translateX < registerViewAnimationDistance) {
                binding.loginRegLayout.root.bringToFront()
                binding.loginRegLayout.root.visibility = View.VISIBLE
                binding.loginRegLayout.root.alpha = REGISTER_CARD_ALPHA
            } else if (translateX > registerViewAnimationDistance) {
                binding.loginRegLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * Returns early when already transparent, so a repeated call starts no new animation;
     * otherwise fades to 0 over 500 ms.
     */
    private fun animateFadeOutSlow(view: View) {
        if (view.alpha == 0f) return
        val animator = view.animate().alpha(0f)
        animator.duration = 500
        animator.start()
    }

    /**
     * Fills and shows the detail panel from the TSDetail stored on the selected entry, or hides it
     * when nothing is selected.
     */
    private fun showEntryDetails() {
        if (isChartSelected) {
            val entry = viewModel.lineDataSet?.selectedEntry
            val tsDetail = entry?.data
            // Each selection sets a new edit listener that captures this detail.
            val detail = tsDetail as TSDetail
            binding.layoutSymptomEntryDetail.entryLayout.visibility = View.VISIBLE
            setDisplayValue(detail)
            setDisplayNotes(detail)
            setDisplaySeverity(detail)
            binding.layoutSymptomEntryDetail.viewHolderSymptomEntryActionEdit.setOnClickListener {
                onEditClicked(detail)
            }
        } else {
            binding.layoutSymptomEntryDetail.entryLayout.visibility = View.GONE
        }
    }

    /**
     * Label and text are hidden together when the entry has no values; shown text is trimmed.
     */
    private fun setDisplayValue(tsDetails: TSDetail) {
        val listDetailBinding = binding.layoutSymptomEntryDetail
        if (tsDetails.values.isNotEmpty()) {
            listDetailBinding.viewHolderSymptomEntryValueLabel.visibility = View.VISIBLE
            listDetailBinding.viewHolderSymptomEntryValueText.visibility = View.VISIBLE
            listDetailBinding.viewHolderSymptomEntryValueText.text = tsDetails.values.trim()
        } else {
            listDetailBinding.viewHolderSymptomEntryValueLabel.visibility = View.GONE
            listDetailBinding.viewHolderSymptomEntryValueText.visibility = View.GONE
        }
    }

    private fun setDisplayNotes(tsDetails: TSDetail) {
        val listDetailBinding = binding.layoutSymptomEntryDetail
        if (tsDetails.factors.isNotEmpty()) {
            listDetailBinding.viewHolderSymptomEntryNotesLabel.visibility = View.VISIBLE
            listDetailBinding.viewHolderSymptomEntryNotesText.visibility = View.VISIBLE
            listDetailBinding.viewHolderSymptomEntryNotesText.text =
                tsDetails.factors.trim()
        } else {
            listDetailBinding.viewHolderSymptomEntryNotesText.visibility = View.GONE
            listDetailBinding.viewHolderSymptomEntryNotesLabel.visibility = View.GONE
        }
    }

    /**
     * The severity string is upper-cased in the default locale and coloured by the String overload
     * of getSeverityColor.
     */
    private fun setDisplaySeverity(tsDetails: TSDetail) {
        binding.layoutSymptomEntryDetail.viewHolderSymptomEntrySeverity.apply {
            text =
                tsDetails.severity.uppercase(Locale.getDefault())
            setTextColor(Util.getSeverityColor(tsDetails.severity, requireContext()))
        }
    }

    /**
     * Keeps the selected entry's detail in the view model before opening the editor, whose result
     * reloads the chart.
     */
    private fun onEditClicked(tsDetail: TSDetail) {
        viewModel.lineDataSet?.selectedEntry?.let { selectedEntry ->
            val entryDetail = selectedEntry.data
            if (entryDetail != null) {
                viewModel.lastSelectedTSDetail = entryDetail as TSDetail
            }
        }
        // Passes the detail GUID and the symptom name loaded in getData as extras.
        val trackSymptomIntent = Intent(requireContext(), TrackSymptomEditEntryActivity::class.java)
        trackSymptomIntent.putExtra(
            "track.symptom.entry.details.guid",
            tsDetail.GUID
        )
        trackSymptomIntent.putExtra("beltenex.track.symptom.name", symptomName)
        startActivityForResult(trackSymptomIntent, TrackSymptomEditEntryActivity.ACTIVITY_EDIT_ENTRY_CODE)
    }

    /**
     * LOGIN_REG_CODE serves both login and registration; CHART_VISIBLE_HALF_RANGE is 7 / 2 = 3.5
     * and centres the newest entry in the window.
     */
    companion object {
        const val LOGIN_REG_CODE = 101
        const val REGISTER_CARD_ALPHA = 0.85f
        const val CHART_VISIBLE_RANGE = 7f
        const val CHART_VISIBLE_HALF_RANGE = CHART_VISIBLE_RANGE / 2
        const val MAX_VISIT_LIMIT = 3
        const val ANIMATE_SWIPE_MESSAGE_DELAY = 3000L
    }
}
