/*
 * Puts a title into the header row's text view; the binding stays as a field so each rebind reuses
 * it.
 */
package com.welrafen.wbmdtracksymptom.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderHeaderItemBinding

/**
 * ViewHolder for the section titles ("Actively Tracking", "Inactive") in the profile's symptom list
 */
class ProfileHeaderSymptomsViewHolder(val binding: ViewholderHeaderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null shows as empty text, so a reused row drops its previous title.
     */
    fun bind(title: String?) {
        binding.vhHeaderTitle.text = title ?: ""
    }
}
