/*
 * Edits a list of alarm times, one expandable row per time, with a TimePicker in the expanded
 * part. Each model's status records whether its row is expanded: setLastActive makes the last
 * entry the only active one after construction, adding and removing, and tapping a row header
 * makes that row the only active one instead. Picker changes write the chosen hour and minute back
 * into the model, on today's day of the year with seconds set to zero. Removed models move to
 * listDeletedAlarms, an empty list triggers the handler's showEmptyState, and every change redraws
 * all rows.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.databinding.ExpandableLayoutTrackSymptomVhBinding
import com.welrafen.wbmdtracksymptom.helpers.INotificationTSTimeOperations
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import com.welrafen.wbmdtracksymptom.util.TrackSymptomTimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddNotificationTimeAdapter(
    list: List<AddAlarmTimeDataModel>,
    val operatorTimeHandler: INotificationTSTimeOperations
) :
    RecyclerView.Adapter<AddNotificationTimeAdapter.AddNotificationTimeVH>() {
    /**
     * Holds the same model objects as the constructor list, so status and time changes made here
     * are visible through the caller's references.
     */
    var listAlarmTimes: MutableList<AddAlarmTimeDataModel> = ArrayList<AddAlarmTimeDataModel>()
    /**
     * Collects each model removed by removeTimeEntry, in removal order; nothing in this adapter
     * reads it back.
     */
    val listDeletedAlarms: MutableList<AddAlarmTimeDataModel> = ArrayList<AddAlarmTimeDataModel>()
    /**
     * With an English locale, 21:05 is shown as "9:05 PM"; the AM/PM marker follows the default
     * locale.
     */
    private val timesDateFormat: SimpleDateFormat =
        SimpleDateFormat("h:mm aa", Locale.getDefault())


    init {
        this.listAlarmTimes.addAll(list)
        setLastActive()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddNotificationTimeVH {
        val itemBinding =
            ExpandableLayoutTrackSymptomVhBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        return AddNotificationTimeVH(itemBinding)


    }

    override fun onBindViewHolder(holder: AddNotificationTimeVH, position: Int) {

        val model = listAlarmTimes[position]
        val startingTime = model.time


        // Seeded with the stored time; it feeds the picker below and is reused by the change
        // listener, so the year and seconds come from this Calendar until the listener overwrites
        // parts of it.
        val instance = Calendar.getInstance()
        instance.timeInMillis = startingTime


        // Status 0 collapses an entry, status 1 marks the single expanded (active) entry
        holder.binding.expandable.parentLayout.setOnClickListener {
            for (model in listAlarmTimes) {
                model.status = 0
            }
            listAlarmTimes[position].status = 1
            notifyDataSetChanged()
        }

        val removeTimeImg =
            holder.binding.expandable.parentLayout.findViewById<ImageView>(R.id.removeTimeImg)
        val timeTextView =
            holder.binding.expandable.parentLayout.findViewById<TextView>(R.id.timeTextView)
        val picker =
            holder.binding.expandable.secondLayout.findViewById<TimePicker>(R.id.trackSymptomTimePicker)

        val addAnotherTime =
            holder.binding.expandable.secondLayout.findViewById<TextView>(R.id.addAnoterTime)

        // The remove icon in the header is hidden (alpha 0) on the expanded row and shown again
        // when a row collapses.
        when (model.status) {
            0 -> {
                if (holder.binding.expandable.isExpanded) {
                    holder.binding.expandable.toggleLayout()
                    removeTimeImg.alpha = 1.0f
                }
            }
            1 -> {
                if (!holder.binding.expandable.isExpanded) {
                    holder.binding.expandable.toggleLayout()
                }
                removeTimeImg.alpha = 0.0f
            }
        }


        // Removing the old listener first stops the hour and minute writes below from firing a
        // listener left from a previous bind of this recycled holder, which would write this time
        // into another entry.
        picker.setOnTimeChangedListener(null)
        picker.hour = instance.get(Calendar.HOUR_OF_DAY)
        picker.minute = instance.get(Calendar.MINUTE)

        holder.binding.expandable.setOnExpandListener { expand: Boolean ->
            if (expand) {
                removeTimeImg.alpha = 1.0f
            }
        }

        // The add link shows only on the active row when there are at most two entries and that
        // row is at position 0 or 1. For example, with two entries the active row at position 1
        // shows it, but once a third entry exists no row does.
        addAnotherTime.alpha =
            if (model.status == 1 && position < 2 && listAlarmTimes.size <= 2)
                1.0f else 0.0f
        addAnotherTime.setOnClickListener {
            addNewTimeEntries(
                TrackSymptomTimeUtil.getMillisecondsNowWithoutSecond()
            )

        }

        // Moving the picker from 08:00 to 09:30 on an entry stored yesterday gives today's day of
        // the year at 09:30:00, and the header text updates to match.
        picker.setOnTimeChangedListener { timePicker, hourOfDay, minute ->
            val currentDayOfYear = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
            instance.set(Calendar.HOUR_OF_DAY, hourOfDay)
            instance.set(Calendar.MINUTE, minute)
            instance.set(Calendar.DAY_OF_YEAR, currentDayOfYear)
            instance.set(Calendar.SECOND, 0)
            listAlarmTimes[position].time = instance.timeInMillis
            timeTextView.text = timesDateFormat.format(instance.timeInMillis)
        }

        timeTextView.text = timesDateFormat.format(listAlarmTimes[position].time)

        holder.bind(listAlarmTimes[position])
        picker.hour
        removeTimeImg.setOnClickListener {
            removeTimeEntry(position)
        }

        holder.binding.expandable.secondLayout
            .findViewById<ImageView>(R.id.removeCurrentTimeImg)
            .setOnClickListener {
                removeTimeEntry(
                    position
                )
            }


    }

    /**
     * Because setLastActive runs after the add, the new entry becomes the only expanded row.
     */
    fun addNewTimeEntries(time: Long) {
        listAlarmTimes.add(AddAlarmTimeDataModel(time))
        setLastActive()
        notifyDataSetChanged()
    }


    /**
     * A position past the end is ignored; the empty check runs either way, so showEmptyState also
     * fires when the list was already empty.
     */
    private fun removeTimeEntry(position: Int) {
        if (listAlarmTimes.size > position) {
            val model: AddAlarmTimeDataModel = listAlarmTimes[position]
            listDeletedAlarms.add(model)
            listAlarmTimes.removeAt(position)
            setLastActive()
            notifyDataSetChanged()
        }
        if (listAlarmTimes.size == 0) {
            showEmptyState()
        }
    }


    private fun showEmptyState() {
        operatorTimeHandler.showEmptyState()
    }


    /**
     * Sets every status to 0, then marks the last entry 1; an empty list is left unchanged.
     */
    private fun setLastActive() {
        if (listAlarmTimes.size > 0) {
            for (model in listAlarmTimes) {
                model.status = 0
            }
            listAlarmTimes[listAlarmTimes.size - 1].status = 1
        }
    }

    override fun getItemCount(): Int {
        return listAlarmTimes.size
    }

    fun setVisibility() {


    }

    class AddNotificationTimeVH(val binding: ExpandableLayoutTrackSymptomVhBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var alarmTimeModel: AddAlarmTimeDataModel? = null

        fun bind(alarmTimeEntry: AddAlarmTimeDataModel) {
            this.alarmTimeModel = alarmTimeEntry


        }
    }

}
