/*
 * Shows a system date picker dialog and passes the chosen day to a callback as a Calendar. The
 * newInstance overloads store the starting date in the companion's selectedDate, which
 * onCreateDialog reads later. That value is shared by every instance, so the last stored date
 * wins. onDateSet builds the result and hands it to onSelectedDate.
 */
package com.welrafen.wbmdcommons.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * onSelectedDate lives only in this constructor property, not in arguments, so an instance built
 * with no arguments gets the empty default and reports nothing.
 */
class DatePickerDialogFragment(var onSelectedDate: (Calendar) -> Unit = {}): DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val TagValue : String ="DialogPickerFragment"
        /**
         * Set by the date overloads and never cleared here; the one-argument newInstance leaves
         * any earlier value in place.
         */
        var selectedDate : Date? = null

        fun newInstance(onSelectedDate: (Calendar) -> Unit): DatePickerDialogFragment {
            return DatePickerDialogFragment(onSelectedDate)
        }

        fun newInstance(onSelectedDate: (Calendar) -> Unit, date: Date): DatePickerDialogFragment {
            selectedDate = date
            return DatePickerDialogFragment(onSelectedDate)
        }

        /**
         * Parses month/day/four-digit-year with a US locale; any exception, including a
         * ParseException from text that does not match, sets selectedDate to null so the picker
         * opens on today.
         */
        fun newInstance(onSelectedDate: (Calendar) -> Unit, dateString: String): DatePickerDialogFragment {
            selectedDate = try {
                SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(dateString)
            } catch (e: Exception) {
                null
            }
            return DatePickerDialogFragment(onSelectedDate)
        }
    }



    /**
     * OnDateSetListener callback method .
     *
     * @param view        DatePicker
     * @param year        year
     * @param month       month of year
     * @param dayOfMonth  day of month
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c: Calendar = Calendar.getInstance()
        // set keeps the current hour, minute and second, and month is zero-based as DatePicker
        // reports it, so March arrives as 2.
        c.set(year, month, dayOfMonth)
        onSelectedDate(c)
    }

    /**
     * Returns instance of DatePickerDialog
     */
    override fun onCreateDialog(savedInstanceState:Bundle?):Dialog {
        val c: Calendar = Calendar.getInstance()
        val dlg: Dialog
        val date = selectedDate

        // Copying selectedDate into a local lets the null check smart-cast; the stored Date
        // supplies year, month and day, otherwise today's values are used.
        if (date != null) {
            c.time = date
            dlg = DatePickerDialog(requireActivity(), this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) )
        } else {
            // Use the current date as the default date for the picker
            val year: Int = c.get(Calendar.YEAR)
            val month: Int = c.get(Calendar.MONTH)
            val day: Int = c.get(Calendar.DAY_OF_MONTH)

            // Create a new instance of DatePickerDialog and return it
            dlg = DatePickerDialog(requireActivity(), this, year, month, day)
        }

        return dlg
    }
}
