/*
 * Shows one RecyclerView row per DayOfWeek, labelled by position with a localized weekday name and
 * styled filled or ringed to match whether that day is enabled. Each bind builds a
 * DayItemViewModel for the day and hands it to the holder. Tapping a row flips the view model's
 * isEnabledConversion. The holder's observer of checkedLiveData then restyles the row and reports
 * the new state through OnItemChecked.
 */
package com.beltenex.wbmdrxreminders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.databinding.ItemDayOfWeekBinding
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.util.Util
import com.beltenex.wbmdrxreminders.viewmodel.DayItemViewModel

class DayAdapter(private val daysOfWeek: List<DayOfWeek>, private val itemCheckedListener: OnItemChecked): RecyclerView.Adapter<DayAdapter.DayViewHolder>() {

    /**
     * Keys 1–7 run Sunday to Saturday, as in Calendar's day numbering. Binding looks up position +
     * 1, so position 0 shows Sunday and position 6 shows Saturday; any later position finds no key
     * and keeps its old text.
     */
    private val map = hashMapOf(
            1 to R.string.sunday,
            2 to R.string.monday,
            3 to R.string.tuesday,
            4 to R.string.wednesday,
            5 to R.string.thursday,
            6 to R.string.friday,
            7 to R.string.saturday)

    inner class DayViewHolder(val binding: ItemDayOfWeekBinding, val context: Context): RecyclerView.ViewHolder(binding.root){
        private var vm:DayItemViewModel? = null
        // Stores the view model on the holder and in the binding, makes a row tap invert
        // isEnabledConversion, and registers obs on checkedLiveData. observeForever takes no
        // lifecycle owner, so obs stays registered until something removes it.
        fun setViewModel(vm: DayItemViewModel){
            this.vm = vm
            binding.vm = vm

            binding.root.setOnClickListener {
                vm.isEnabledConversion = !vm.isEnabledConversion
            }

            vm.checkedLiveData.observeForever(obs)
        }

        // True gives the filled circle with white text; false gives the ring with the commons blue
        // text colour.
        fun toggleTimeImage(isChecked: Boolean) {

            if (isChecked){
                binding.backgroundImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.time_circle)
                binding.textDay.setTextColor(ContextCompat.getColor(binding.root.context,R.color.white))
            }
            else{
                binding.backgroundImage.background= ContextCompat.getDrawable(binding.root.context, R.drawable.time_ring)
                binding.textDay.setTextColor(ContextCompat.getColor(binding.root.context,com.welrafen.wbmdcommons.R.color.almost_beltenex_blue))            }
        }

        // Kept as a property so every setViewModel call registers this same instance. Each emitted
        // value restyles the row and is then forwarded to the adapter's listener.
        val obs : Observer<Boolean> = Observer {
            toggleTimeImage(it)
            itemCheckedListener.itemChecked(it)
        }
    }

    /**
     * Receives every checked value that a bound row observes.
     */
    interface OnItemChecked {
        fun itemChecked(isChecked: Boolean)
    }



    fun deleteItem() {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding: ItemDayOfWeekBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_day_of_week, parent,false)
        return DayViewHolder(binding, parent.context)

    }

    override fun getItemCount(): Int {
        return daysOfWeek.size
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        //binding text on day text from map of day id's
        map[position + 1]?.let { dayname ->
            holder.context.resources.getString(
                    dayname).let { holder.binding.textDay.text = it }
            // Raises the label to the top of its parent's drawing order.
            holder.binding.textDay.bringToFront()

        }


        val day = daysOfWeek[position]
        val active = Util.convertIntToBoolean(day.isEnabled)

        // swap the background drawable and text colour to match the enabled state
        holder.toggleTimeImage(active)
        // The row is styled from the stored value first; the view model is attached only
        // afterwards.
        holder.setViewModel(DayItemViewModel(daysOfWeek[position]))
    }


}
