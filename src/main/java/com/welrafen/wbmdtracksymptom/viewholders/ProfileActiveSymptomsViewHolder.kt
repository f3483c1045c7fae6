/*
 * Shows one active saved symptom as a row whose name text is set from a TSMaster, and exposes the
 * stop-tracking control taken from the same binding.
 */
package com.welrafen.wbmdtracksymptom.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderProfileActiveSymptomsBinding
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster

/**
 * ViewHolder for each active saved symptom in profile
 */
class ProfileActiveSymptomsViewHolder(val binding: ViewholderProfileActiveSymptomsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the binding when the holder is built, so it refers to this row's own view for
     * the holder's whole life.
     */
    var stopTracking: TextView = binding.vhStopTracking

    fun bind(item: TSMaster?) {
        // A null item shows an empty name, which also clears any name left in a reused row.
        val name = item?.symptomName ?: ""
        binding.viewHolderSymptomName.text = name
    }

}
