/*
 * Shows symptom search results as rows, each displaying the item's name, and passes the tapped
 * row's item to the action callback. The adapter keeps the list given to its constructor and
 * changes it in place, so updateData and clearData alter the caller's list too, then redraw every
 * row.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderAddnewTracksymptomBinding
import com.welrafen.wbmdtracksymptom.model.ISearchSymptomDataInterface

class AddNewTrackSymptomAdapter(private val list: MutableList<ISearchSymptomDataInterface>,
                                val action:(ISearchSymptomDataInterface) -> Unit): RecyclerView.Adapter<AddNewTrackSymptomAdapter.AddNewTrackSymptomViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddNewTrackSymptomViewHolder {
        val itemBinding = ViewholderAddnewTracksymptomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddNewTrackSymptomViewHolder(
            itemBinding
        )
    }

    override fun onBindViewHolder(holder: AddNewTrackSymptomViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears before adding, so the rows end up matching updateList exactly, with nothing kept from
     * before; notifyDataSetChanged redraws every row because no per-item difference is worked out.
     */
    fun updateData(updateList: List<ISearchSymptomDataInterface>) {
        list.clear()
        list.addAll(updateList)
        notifyDataSetChanged()
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class AddNewTrackSymptomViewHolder(val binding: ViewholderAddnewTracksymptomBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind and read by the click listener that init registers once, so a recycled
         * holder reports the item it currently shows; before the first bind it is null and a click
         * does nothing.
         */
        var item: ISearchSymptomDataInterface? = null
        
        init {
            itemView.setOnClickListener {
                item?.let {
                    action(it)
                }
            }
        }
        fun bind(symptomDataInterface: ISearchSymptomDataInterface){
            item = symptomDataInterface
            binding.newSymptomName.text = symptomDataInterface.name
        }
    }

}
