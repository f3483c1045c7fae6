/*
 * Shows a time-picker dialog whose starting hour and minute come from the TimeAllergyPushModel
 * passed to the constructor, with this fragment receiving the chosen time.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.beltenex.wbmdallergytracker.util.TimeAllergyPushModel
import java.util.Calendar

class TimePickerFragment(val timeAllergyPushModel: TimeAllergyPushModel) : DialogFragment(),
    TimePickerDialog.OnTimeSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c: Calendar = Calendar.getInstance()
        val hour = timeAllergyPushModel.hour
        val minute = timeAllergyPushModel.minutes

        // The false flag gives a 12-hour clock with AM/PM.
        return TimePickerDialog(
            activity as Context, this, hour,
            minute, false
        )
    }
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {

    }
}
