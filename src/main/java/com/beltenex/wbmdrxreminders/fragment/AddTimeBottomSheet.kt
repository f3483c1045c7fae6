/*
 * A bottom sheet lets the user pick a time of day and the days of the week it applies to, then
 * reports the result to the fragment that opened it. onCreate reads the time and flags from the
 * arguments, finds the listener through the target fragment, and passes the time's days to a view
 * model. onCreateView binds those days to a horizontal list and presets the picker. Done, Cancel
 * and a swipe each end in dismiss, and every dismissal reports onCancel. Cancelling also puts back
 * each day's starting enabled state.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.adapter.DayAdapter
import com.beltenex.wbmdrxreminders.callback.SwipeToDeleteCallback
import com.beltenex.wbmdrxreminders.databinding.AddTimeBottomsheetLayoutBinding
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.viewmodel.DayOfWeekDialogViewModel

class AddTimeBottomSheet : BottomSheetDialogFragment(), DayAdapter.OnItemChecked {

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Resolved in onCreate and cleared in onDetach, so callbacks made after detaching reach no
     * one.
     */
    var mCustomTimeDialogReactionListener: CustomTimeDialogReactionListener? = null
    var mTime: Time? = null
    /**
     * Stays null when the arguments have no "adapterPosition", as with newInstance; it is passed
     * on unchanged to onUpdateTime.
     */
    var position: Int? = null
    var showDelete: Boolean = false
    var isAddAnotherTime: Boolean = false
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTimePicker: TimePicker
    private var okButton: Button? = null
    private var dayAdapter: DayAdapter? = null
    /**
     * Page name sent again when the sheet is dismissed; the empty default sends nothing.
     */
    var isCreatePing: String = ""
    private lateinit var vm: DayOfWeekDialogViewModel
    private lateinit var binding: AddTimeBottomsheetLayoutBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpIDialogButtonCallback()
        mTime = arguments?.getParcelable("time")
        position = arguments?.getSerializable("adapterPosition") as Int?
        showDelete = arguments?.getBoolean("showDelete") ?: false
        isAddAnotherTime = arguments?.getBoolean("isAddAnotherTime") ?: false
        isCreatePing = arguments?.getString("isCreatePing") ?: ""
        vm = ViewModelProviders.of(this).get(DayOfWeekDialogViewModel::class.java)
        vm.initDaysList(
            mTime?.dayOfWeeks?.toMutableList()
        )
        // Runs on every onCreate, so a recreated sheet sends the page view again.
        OmnitureReminderHelper.sendPageViewCall(
            context,
            "selecttime",
            null,
            null
        )
    }

    companion object {
        /**
         * Only "time" is set here, so position stays null, both flags stay false and no page is
         * sent on dismiss. Done therefore always calls onUpdateTime with a null position.
         */
        fun newInstance(time: Parcelable): AddTimeBottomSheet {
            val bottomSheet = AddTimeBottomSheet()

            val args = Bundle()
            args.putParcelable("time", time)
            bottomSheet.arguments = args

            return bottomSheet
        }
    }

    interface CustomTimeDialogReactionListener {
        fun onAddTime(
            days: List<DayOfWeek>?,
            hour: Int,
            min: Int
        )
        fun onUpdateTime(
            days: List<DayOfWeek>?,
            hour: Int,
            min: Int,
            position: Int?
        )
        fun onCancel()
        fun onDeleteTime(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddTimeBottomsheetLayoutBinding.inflate(inflater, container, false)
        mRecyclerView = binding.dayRecycler
        mRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // If the view model has no list, no adapter is set and enableSwipeToDelete attaches
        // nothing.
        vm.daysList?.let { dayList ->
            dayAdapter = DayAdapter(dayList, this)
            mRecyclerView.adapter = dayAdapter
        }
        mTimePicker = binding.timePickerReminder
        // The picker is preset only when both hour and minutes are non-null; otherwise it keeps
        // its own default.
        setTimePickerTimeHelper(mTime?.hour, mTime?.minutes)
        setStyle(STYLE_NORMAL, R.style.AlertDialog_Time)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        enableSwipeToDelete()
    }

    private fun setupListeners() {
        binding.doneButtonTime.setOnClickListener { okClicked() }
        binding.cancelButtonTime.setOnClickListener { cancelClicked() }
    }

    private fun cancelClicked() {
        // Days are restored before dismiss, so the onCancel sent from onDismiss already sees the
        // original states.
        restoreDaysEnabled()
        dismiss()
    }

    private fun okClicked() {
        val pair = getTimePickerTimeHelper()
        // After onAddTime or onUpdateTime, dismiss still triggers onDismiss, so the listener
        // always gets onCancel as well.
        if (isAddAnotherTime) {
            mCustomTimeDialogReactionListener?.onAddTime(vm.daysList, pair.first, pair.second)
        }
        else {
            mCustomTimeDialogReactionListener?.onUpdateTime(vm.daysList, pair.first, pair.second, position)
        }
        dismiss()
    }

    override fun itemChecked(isChecked: Boolean) {
        // Each checkbox change has the view model work out again whether Done should be disabled.
        vm.updateOkDisabled()
    }

    /**
     * TimePicker.hour is 0–23 whether the picker shows 12- or 24-hour format, so 7 PM is returned
     * as (19, 0).
     */
    private fun getTimePickerTimeHelper(): Pair<Int, Int> {
        val hours = mTimePicker.hour
        val minutes = mTimePicker.minute
        return Pair(hours, minutes)
    }

    private fun setTimePickerTimeHelper(hours: Int?, minutes: Int?) {
        hours?.let { hoursCheckd ->
            minutes?.let { minutesCheckd ->
                mTimePicker.hour = hoursCheckd
                mTimePicker.minute = minutesCheckd
            }
        }
    }

    private fun setUpIDialogButtonCallback() {
        try {
            // The sheet must be given a target fragment that implements the listener; otherwise
            // onCreate throws a ClassCastException.
            mCustomTimeDialogReactionListener = targetFragment as CustomTimeDialogReactionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement CustomTimeDialogReactionListener")
        }
    }

    /**
     * Runs for every way the sheet closes: Done, Cancel, a swipe, back press or a touch outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mCustomTimeDialogReactionListener?.onCancel()
        if (isCreatePing.length > 0) {
            OmnitureReminderHelper.sendPageViewCall(
                context,
                isCreatePing,
                null,
                null
            )
        }
        super.onDismiss(dialog)
    }

    val disableOkObs = Observer<Boolean> { result ->
        okButton?.isEnabled = result != true

        val colorInt = if (result == true) {
            activity?.let { ContextCompat.getColor(it, R.color.gray_color) }
        } else {
            activity?.let { ContextCompat.getColor(it, R.color.webmdblue) }
        }

        colorInt?.let { okButton?.setTextColor(it) }
    }

    private fun enableSwipeToDelete() {
        val swipeToDeleteCallback: SwipeToDeleteCallback = object : SwipeToDeleteCallback(activity) {
            // A swipe on any day row deletes the whole time being edited, not just that day.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                Log.e("", "onSwiped: ${viewHolder.adapterPosition}")
                // The time being edited is deleted (a new time, at -1, has none yet) and the sheet
                // closes, so Done can't write it over the time that takes its place.
                position?.takeIf { it >= 0 }?.let { pos ->
                    mCustomTimeDialogReactionListener?.onDeleteTime(pos)
                }
                dismiss()
            }
        }
        dayAdapter?.let {
            val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
            itemTouchHelper.attachToRecyclerView(mRecyclerView)
        }
    }

    private val neutralListener = DialogInterface.OnClickListener { _, _ ->
        position?.let { pos ->
            mCustomTimeDialogReactionListener?.onDeleteTime(pos)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mCustomTimeDialogReactionListener = null
    }

    /**
     * Entries are matched by index, so startEnabledList must be in the same order as mTime's days.
     * For example, if Monday started enabled and was unchecked, it is set back to enabled. A null
     * start list sets every isEnabled to null.
     */
    private fun restoreDaysEnabled() {
        mTime?.dayOfWeeks?.forEachIndexed { i, dayOfWeek ->
            dayOfWeek.isEnabled = vm.startEnabledList?.get(i)
        }
    }

    /**
     * Back press or a touch outside runs this before onDismiss, so the days are restored just as
     * they are for the Cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        restoreDaysEnabled()
        super.onCancel(dialog)
    }
}
