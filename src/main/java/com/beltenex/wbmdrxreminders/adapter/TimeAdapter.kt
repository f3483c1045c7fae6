/*
 * Displays a mutable list of reminder Time entries supplied through setList. A tap reports the
 * time, its position and false to ISelectedTimeCallback. The caller owns the list and edits it
 * itself. removeItem, addTimeToAdapter and updateItemInAdapter only tell RecyclerView about
 * changes already made.
 */
package com.beltenex.wbmdrxreminders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.callback.ISelectedTimeCallback
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrTimeBinding
import com.beltenex.wbmdrxreminders.model.Time
import com.beltenex.wbmdrxreminders.viewholder.TimeViewHolder

class TimeAdapter(private val mCallback: ISelectedTimeCallback) : RecyclerView.Adapter<TimeViewHolder>(){

    /**
     * Stays null until setList is called; getItemCount reports 0 until then.
     */
    var reminderTimeList : MutableList<Time>? = null
    /**
     * Holds only the most recently inflated row binding.
     */
    private lateinit var binding: ItemAddMrTimeBinding


    fun setList(l:MutableList<Time>){
        reminderTimeList = l
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {

        binding = ItemAddMrTimeBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return TimeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {

        // The time is captured at bind time, while the position passed to the callback is read at
        // click time.
        val currentTime = reminderTimeList?.get(holder.adapterPosition)



        holder.bind(currentTime){
           mCallback.onSelected(currentTime, holder.adapterPosition,false)
        }
    }

    override fun getItemCount(): Int {
        reminderTimeList?.let { return it.size }
        return 0
    }

    fun removeItem(adapterPosition: Int){
        // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
        if (adapterPosition >= 0){
            notifyItemRemoved(adapterPosition)
        }
    }

    fun addTimeToAdapter(){
        // Treats the newest time as appended and notifies the last index; for example, a list
        // grown to four items notifies an insertion at 3.
        reminderTimeList?.let { notifyItemInserted(it.size - 1) }
    }

    fun updateItemInAdapter(adapterPosition: Int){
        notifyItemChanged(adapterPosition)
    }


}
