/*
 * Formats one dosage row as a checkable text item, falling back to a "not specified" string when
 * the dosage or unit is missing.
 */
package com.beltenex.wbmdrxreminders.viewholder

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmdrxreminders.R

class DosageViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    var mDosageText: CheckedTextView = itemView.findViewById<CheckedTextView>(R.id.dosage_item_text)

    fun bind(dosage: String?, unit: String?, isCheckMarkShown: Boolean) {
        // Both parts must be non-null and non-empty, so "10" and "mg" give "10 mg", while a blank
        // part shows R.string.not_specified. The check mark follows isCheckMarkShown in both
        // branches.
        if (dosage != null && dosage.length > 0 && unit != null && unit.length > 0) {
            val text = "$dosage $unit"
            mDosageText.text = text
            mDosageText.isChecked = isCheckMarkShown
        } else {
            mDosageText.setText(R.string.not_specified)
            mDosageText.isChecked = isCheckMarkShown
        }
    }
}
