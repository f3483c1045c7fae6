/*
 * Shows the reminder times for one selected date. Each row shows its reminder, that date's
 * adherence record and an adherence percentage, all read from ReminderSQLHelper during binding.
 * updateAdapter supplies both the times and the date. A row click passes the reminder and time to
 * ISelectedReminderCallback. Every bind issues several helper queries, including one per active
 * time of the reminder.
 */
package com.beltenex.wbmdrxreminders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.callback.ISelectedReminderCallback
import com.beltenex.wbmdrxreminders.databinding.ItemMedRemindersBinding
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper
import com.beltenex.wbmdrxreminders.model.Adherence
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.util.AdherenceCalc
import com.beltenex.wbmdrxreminders.viewholder.ScheduledViewHolder
import java.util.Calendar
import org.joda.time.DateTime

/**
 * An adapter to show all medication reminders for a scheduled date
 */
class ScheduledAdapter(private val mListener: ISelectedReminderCallback, private val mSqlHelper: ReminderSQLHelper)
    : RecyclerView.Adapter<ScheduledViewHolder>() {

    // Data
    private var mSelectedDate = Calendar.getInstance()
    /**
     * Replaced wholesale by updateAdapter.
     */
    private val mTimes: MutableList<Time> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledViewHolder {
        val binding: ItemMedRemindersBinding = ItemMedRemindersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduledViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduledViewHolder, position: Int) {
        // Pull the reminder from the database
       val time = mTimes!![holder.adapterPosition]
        val reminder = mSqlHelper.getReminderByReminderId(time.reminderId)

        //Determine completeness letter to display.

        val day: DayOfWeek = mSqlHelper.getDayForTime(time.timeId,mSelectedDate.get(Calendar.DAY_OF_WEEK))
        // The day row found for this time and the selected date's weekday supplies the id used to
        // fetch that date's adherence, which may be null when none is recorded.
        val adherence: Adherence? = mSqlHelper.getAdherenceForDate(time.timeId, day.id!!, DateTime(mSelectedDate))

        // Find all the times attached to this reminder and their live range
        val timesList = mSqlHelper.getActiveTimesListForReminderId(reminder)
        // The range starts at midnight on the time's start date. It ends at the time's end date if
        // that has already passed, otherwise at 23:59:59.999 today. For example, a time that began
        // three days ago and ends next month covers midnight three days ago through the end of
        // today.
        val startDate = DateTime(time.startDate).withTimeAtStartOfDay()
        val endDate = if (time.endDate.isBeforeNow) time.endDate.toDateTime() else DateTime.now().withTime(23, 59, 59, 999)
        // Builds one adherence list per active time, in timesList order, so the two lists line up
        // index for index.
        val adherenceList = timesList!!.map {
            mSqlHelper.getActiveAdherencesForActiveTimeWithinRange(it, startDate, endDate.toDateTime())
        }

        // Calculate an adherence
        val adherencePercentage = AdherenceCalc.getAdherencePercentage(timesList, adherenceList, startDate.toMutableDateTime(), endDate.toMutableDateTime())

        holder.bind(mSelectedDate, reminder!!, adherence, adherencePercentage, time) {
            mListener.onSelected(reminder, time)
        }
    }

    override fun getItemCount(): Int {
        // Yields mTimes.size when it is positive and 0 otherwise, which for an empty list is the
        // same value.
        return if (mTimes != null && mTimes.size > 0) mTimes.size else 0
    }

    /**
     * Keeps the caller's Calendar by reference; later changes to that object affect rows bound
     * afterwards.
     */
    fun updateAdapter(list: List<Time>, selectedDate: Calendar) {
        mSelectedDate = selectedDate
        mTimes?.clear()
        mTimes?.addAll(list)
        notifyDataSetChanged()
    }
}
