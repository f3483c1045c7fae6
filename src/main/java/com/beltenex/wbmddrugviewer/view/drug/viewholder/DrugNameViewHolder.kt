/*
 * Fills a drug header item from a DrugMonograph: the drug name with a suffix, then brand and
 * generic labels. Each line whose source text is empty is hidden. The brand and generic lines go
 * through formatted string resources, and getDrugGenericBrandLabels makes the part of each label
 * before the first colon bold.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugNameBinding
import java.util.Locale

class DrugNameViewHolder(val binding: ItemDrugNameBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(drugMonograph: DrugMonograph) {

        binding.drugFullname.run {
            if (drugMonograph.tDrugName.isNotEmpty()) {
                // Only the first character is uppercased, using Locale.ROOT so the result does not
                // depend on the device language; "aspirin" becomes "Aspirin" before the suffix
                // resource is added.
                text = drugMonograph.tDrugName.replaceFirstChar { it.uppercase(Locale.ROOT) } + binding.root.context.getString(R.string.drug_name_suffix)
            }
            else {
                visibility = View.GONE
            }
        }

        binding.drugBrandNames.run {
            if (drugMonograph.tBrandNames.isNotEmpty()) {
                // The formatted label must contain a colon, because getDrugGenericBrandLabels uses
                // the colon's position as the end of the bold span.
                val drug_header = binding.root.context.getString(R.string.drug_header_brands_label,
                    drugMonograph.tBrandNames.replaceFirstChar { it.uppercase(Locale.ROOT) })
                text = getDrugGenericBrandLabels(drug_header)
            }
            else {
                visibility = View.GONE
            }
        }

        binding.drugGenerics.run {
            if (drugMonograph.tGenericName.isNotEmpty()) {
                val drug_header = binding.root.context.getString(R.string.drug_header_generic_label,
                    drugMonograph.tGenericName.replaceFirstChar { it.uppercase(Locale.ROOT) })
                text = getDrugGenericBrandLabels(drug_header)
            }
            else {
                visibility = View.GONE
            }
        }

    }

    /**
     * Makes characters from 0 up to, but not including, the first colon bold; in "Brands: Foo",
     * only "Brands" is bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
     * taking the bold style.
     */
    private fun getDrugGenericBrandLabels(txt: String): SpannableString {
        val span = SpannableString(txt)
        span.setSpan(StyleSpan(BOLD), 0, span.indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
