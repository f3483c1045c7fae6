/*
 * Binds the row's text view to the drug_disclaimer string resource, read through the item view's
 * context so it follows the current locale and configuration.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugLegalTextBinding

/**
 * The legal text row at the end of a drug's section or image list: the drug information
 * disclaimer, the same for every drug.
 */
class DrugLegalTextViewHolder(val binding: ItemDrugLegalTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(drugMonograph: DrugMonograph) {
        binding.drugLegalText.text = itemView.context.getString(R.string.drug_disclaimer)
    }
}
