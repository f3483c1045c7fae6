/*
 * Lists drug dosages as selectable RecyclerView rows, marking the row at selectedItemPosition as
 * checked. updateAdapter replaces the data. Tapping a row records its position and copies its tag,
 * strength, unit and dispensable drug id into the adapter's fields. Those values go to
 * ISelectedDosageCallBack, and then dismiss runs. clearCheckedItems sets the selection to -1,
 * which matches no row.
 */
package com.beltenex.wbmdrxreminders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.DrugDosage
import com.beltenex.wbmdrxreminders.R
import com.beltenex.wbmdrxreminders.callback.ISelectedDosageCallBack
import com.beltenex.wbmdrxreminders.viewholder.DosageViewHolder

/**
 * selectedItemPosition starts at the caller's index; -1 or any out-of-range value leaves every row
 * unchecked. savedDosage is only copied into fromSaved.
 */
class DosageAdapter(private val mContext: Context, savedDosage: String, private val mListener: ISelectedDosageCallBack,
                    private var selectedItemPosition: Int, val dismiss: () -> Unit)
    : RecyclerView.Adapter<DosageViewHolder>() {

    // Data
    private val mDosages: MutableList<DrugDosage> = mutableListOf()
    /**
     * These four fields are shared scratch state. Each bind overwrites the first three, and
     * updateDosageSelection overwrites all four for the tapped row just before they reach the
     * listener.
     */
    private var mDosage: String = org.apache.commons.lang3.StringUtils.EMPTY
    private var mUnit: String = org.apache.commons.lang3.StringUtils.EMPTY
    private var mTag: String = org.apache.commons.lang3.StringUtils.EMPTY
    private var mDispensableDrugId: String = org.apache.commons.lang3.StringUtils.EMPTY
    private var fromSaved: String = savedDosage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DosageViewHolder {
        val holder = LayoutInflater.from(mContext).inflate(R.layout.item_reminder_dosage, parent, false)
        return DosageViewHolder(holder)
    }

    override fun onBindViewHolder(holder: DosageViewHolder, position: Int) {
        mTag = mDosages[holder.adapterPosition].tag
        mDosage = mDosages[holder.adapterPosition].strength
        mUnit = mDosages[holder.adapterPosition].unit
        // For example, with selectedItemPosition 2 only the row at position 2 binds as checked.
        val isChecked : Boolean  =  selectedItemPosition  == position
        holder.bind(mDosage, mUnit, isChecked)
        holder.itemView.setOnClickListener {
            // Reads adapterPosition at click time, so the index reflects any shifts since the row
            // was bound.
            selectedItemPosition = holder.adapterPosition
            updateDosageSelection(selectedItemPosition)
            mListener.onSelected(mDosage, mUnit, mTag, mDispensableDrugId, selectedItemPosition)
            dismiss.invoke()
        }
    }

    private fun updateDosageSelection(mSelectedPosition: Int) {
        mTag = mDosages[mSelectedPosition].tag
        mDosage = mDosages[mSelectedPosition].strength
        mUnit = mDosages[mSelectedPosition].unit
        mDispensableDrugId = mDosages[mSelectedPosition].dispensableDrugId
    }

    fun clearCheckedItems() {
        selectedItemPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Passing null leaves the list empty.
     */
    fun updateAdapter(dosages: List<DrugDosage>?) {
        mDosages.clear()
        dosages?.let { mDosages.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDosages.size
    }
}
