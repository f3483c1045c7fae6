/*
 * Shows one inactive saved symptom as a row whose name is set from a TSMaster, and exposes the
 * start-tracking control. It keeps the binding as a field so that bind can reach the name view
 * later.
 */
package com.welrafen.wbmdtracksymptom.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderProfileInactiveSymptomsBinding
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster

/**
 * ViewHolder for each inactive saved symptom in profile
 */
class ProfileInactiveSymptomsViewHolder (inactiveSymptomBinding : ViewholderProfileInactiveSymptomsBinding):
    RecyclerView.ViewHolder(inactiveSymptomBinding.root) {

    /**
     * Holds the constructor binding, since a plain constructor parameter cannot be read outside
     * initialisers.
     */
    val binding = inactiveSymptomBinding

    /**
     * Read from the binding once at construction, so it always points at this row's start control.
     */
    var startTracking : TextView = inactiveSymptomBinding.vhStartTracking


    fun bind(item: TSMaster?) {
        // A null item yields an empty name rather than leaving text from the row's earlier use.
        val name = item?.symptomName ?: ""
        binding.viewHolderSymptomName.text = name
    }


}
