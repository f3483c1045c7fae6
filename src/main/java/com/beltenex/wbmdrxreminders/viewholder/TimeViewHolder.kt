/*
 * Binds one reminder time row. A set time is formatted and shown with one text color, while an
 * unset time shows a prompt with the other.
 */
package com.beltenex.wbmdrxreminders.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.CalendarUtil
import com.beltenex.wbmdrxreminders.util.Util

class TimeViewHolder(private val rootview: View) : RecyclerView.ViewHolder(rootview) {

    /**
     * The text view is reached through two nested containers, so the item layout must hold
     * inputTimePickerField, which holds dateInputLayout, which holds builder_time_text.
     */
    private val mTimeText: TextView =
        itemView
            .findViewById<View>(R.id.inputTimePickerField)
            .findViewById<TextInputLayout>(R.id.dateInputLayout)
            .findViewById<TextView>(R.id.builder_time_text)

    /**
     * The listener goes on the whole row before either branch runs, so an unset time can still be
     * tapped.
     */
    fun bind(time: Time?, onClickListener: View.OnClickListener?) {
        rootview.setOnClickListener(onClickListener)

        time?.apply {
            mTimeText.text = CalendarUtil.formatTimeString(time)
            Util.changeTextColor(rootview.context, mTimeText, true)
        } ?: run {
            mTimeText.setText(R.string.select_time_and_days)
            Util.changeTextColor(rootview.context, mTimeText, false)
        }
    }

    companion object {
        private const val TAG = "TimeViewHolder"
    }
}
