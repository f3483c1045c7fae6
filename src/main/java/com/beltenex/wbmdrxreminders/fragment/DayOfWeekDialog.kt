/*
 * Shows a dialog for picking a reminder time and the days of the week it applies to, and reports
 * the result to the target fragment. onCreate reads the time, adapter position, delete flag and
 * ping name from the arguments, finds the listener, and seeds the view model's day list.
 * onCreateDialog builds an AlertDialog around a RecyclerView of days and a TimePicker. Checking a
 * day makes the view model recompute whether OK is disabled, and an observer restyles the button.
 * OK sends an add or an update, while Cancel and back restore each day's starting enabled state.
 */
package com.beltenex.wbmdrxreminders.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.adapter.DayAdapter
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.OmnitureReminderHelper
import com.beltenex.wbmdrxreminders.viewmodel.DayOfWeekDialogViewModel

class DayOfWeekDialog: DialogFragment(), DayAdapter.OnItemChecked {
    /**
     * Taken from targetFragment in onCreate and cleared in onDetach, so callbacks after detach do
     * nothing.
     */
    var mCustomTimeDialogReactionListener: CustomTimeDialogReactionListener? = null
    var mTime: Time? = null
    private lateinit var vm: DayOfWeekDialogViewModel
    /**
     * Adapter position of the time being edited. It is passed to onUpdateTime and onDeleteTime.
     */
    var position: Int? = null
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTimePicker: TimePicker
    private var okButton: Button? = null
    var showDelete = false
    /**
     * Page name sent on dismiss. An empty value sends nothing.
     */
    var isCreatePing: String = ""

    /**
     * Reads the picker at click time. A new time (showDelete false) goes to onAddTime, and an
     * existing one goes to onUpdateTime with its position.
     */
    private val posListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {

            val time = getTimePickerTimeHelper()
            if (!showDelete) {
                mCustomTimeDialogReactionListener?.onAddTime(vm.daysList, time.first, time.second)
            } else {
                mCustomTimeDialogReactionListener?.onUpdateTime(vm.daysList, time.first, time.second, position)
            }
            this@DayOfWeekDialog.dismiss()
        }
    }

    /**
     * Restores the days before dismissing, so toggles made in this session do not stick to the
     * shared DayOfWeek objects.
     */
    private val negListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            restoreDaysEnabled()
            this@DayOfWeekDialog.dismiss()
        }

    }

    /**
     * Only attached when showDelete is true. Nothing is sent if position is null.
     */
    private val neutralListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            position?.let { mCustomTimeDialogReactionListener?.onDeleteTime(it) }
        }

    }

    /**
     * For example, true disables OK and paints it gray_color, and false enables it in webmdblue.
     */
    val disableOkObs: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(isOkDisabled: Boolean) {
            okButton?.isEnabled = !isOkDisabled
            val color = if (isOkDisabled) {
                ContextCompat.getColor(activity!!, R.color.gray_color)
            } else {
                ContextCompat.getColor(activity!!, R.color.webmdblue)
            }
            okButton?.setTextColor(color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpIDialogButtonCallback()
        mTime = arguments?.getParcelable("time")
        position = arguments?.getSerializable("adapterPosition") as Int
        showDelete = arguments?.getBoolean("showDelete") ?: false
        isCreatePing = arguments?.getString("isCreatePing")!!
        vm = ViewModelProviders.of(this).get(DayOfWeekDialogViewModel::class.java)
        // toMutableList makes a new list that holds the same DayOfWeek objects as mTime. That is
        // why restoreDaysEnabled has to undo changes on mTime's days.
        vm.initDaysList(mTime?.dayOfWeeks?.toMutableList())

        OmnitureReminderHelper.sendPageViewCall(context, "selecttime", null, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity?.layoutInflater
        val builder = AlertDialog.Builder(activity, R.style.AlertDialog_Time)
        val view = inflater?.inflate(R.layout.dialog_reminder_day_of_week, null)

        mRecyclerView = view?.findViewById(R.id.day_recycler) as RecyclerView
        // The adapter is attached only when the view model has a day list. Day checks come back
        // through itemChecked.
        val days = vm.daysList?.let { DayAdapter(it, this) }
        days?.let { mRecyclerView.adapter = days }
        mTimePicker = view!!.findViewById(R.id.time_picker_reminder)
        // The picker is preset only when both hour and minutes are known. Otherwise it keeps its
        // default time.
        setTimePickerTimeHelper(mTime?.hour, mTime?.minutes)

        builder.setCancelable(true)
                .setTitle(resources.getString(R.string.set_time))
                .setView(view)
                .setPositiveButton(R.string.ok, posListener)
                .setNegativeButton(R.string.cancel, negListener)

        if (showDelete) {
            builder.setNeutralButton(R.string.delete, neutralListener)
        }

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialog_Time)
        val dialog = builder.create()

        // The dialog is shown before getButton because AlertDialog buttons do not exist until the
        // dialog has been created and shown.
        dialog.show()
        okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // Observed only after okButton is assigned, so the first value already has a button to
        // style.
        vm.isOkDisabled.observe(this, disableOkObs)

        return dialog
    }

    override fun itemChecked(isChecked: Boolean) {
            // isChecked is ignored. The view model recomputes the OK state from its own day list.
            vm.updateOkDisabled()
    }

    companion object {
        fun newInstance(time: Parcelable): DayOfWeekDialog {
            val dayOfWeekDialog = DayOfWeekDialog()
            val args = Bundle()
            args.putParcelable("time", time)
            dayOfWeekDialog.arguments = args

            return dayOfWeekDialog
        }
    }

    interface CustomTimeDialogReactionListener {
        fun onAddTime(days: List<DayOfWeek>?, hour: Int, min: Int)
        fun onDeleteTime(position: Int)
        fun onUpdateTime(days: List<DayOfWeek>?, hour: Int, min: Int, position: Int?)
        fun onCancel()
    }

    /**
     * API 23 and up use hour and minute. Older versions fall back to the deprecated currentHour
     * and currentMinute.
     */
    private fun getTimePickerTimeHelper(): Pair<Int, Int> {
        var hour: Int
        var min: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = mTimePicker.hour
            min = mTimePicker.minute
        } else {
            @Suppress("DEPRECATION")
            hour = mTimePicker.currentHour
            @Suppress("DEPRECATION")
            min = mTimePicker.currentMinute
        }

        return Pair(hour, min)
    }

    private fun setTimePickerTimeHelper(hour: Int?, min: Int?) {
        if (hour != null && min != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTimePicker.hour = hour
                mTimePicker.minute = min
            } else {
                @Suppress("DEPRECATION")
                mTimePicker.currentHour = hour
                @Suppress("DEPRECATION")
                mTimePicker.currentMinute = min
            }
        }
    }

    /**
     * Any ClassCastException is rethrown with a message naming the required interface.
     */
    private fun setUpIDialogButtonCallback() {
        try {
            mCustomTimeDialogReactionListener = targetFragment as CustomTimeDialogReactionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement CustomTimeDialogReactionListener")
        }
    }

    /**
     * Every dismissal, including after OK, reports onCancel to a listener that is still set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mCustomTimeDialogReactionListener?.onCancel()
        if (isCreatePing.isNotEmpty()) {
            OmnitureReminderHelper.sendPageViewCall(context, isCreatePing, null, null)
        }
        super.onDismiss(dialog)
    }

    override fun onDetach() {
        super.onDetach()
        mCustomTimeDialogReactionListener = null
    }

    // Puts each day's enabled state back to the one saved when the dialog opened.
    private fun restoreDaysEnabled() {
        // Each day is matched to startEnabledList by index. For example, day 2 takes the value at
        // startEnabledList[2], and a missing list passes null.
        mTime?.dayOfWeeks?.forEachIndexed { index, dayOfWeek ->
            dayOfWeek.setIsEnabled(vm.startEnabledList?.get(index))
        }
    }

    /**
     * Covers back presses and outside taps, which skip negListener but still need the same
     * restore.
     */
    override fun onCancel(dialog: DialogInterface) {
        restoreDaysEnabled()
        super.onCancel(dialog)
    }
}
