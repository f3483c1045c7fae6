/*
 * Holds one filter row of a RecyclerView, whose CheckedTextView is looked up once and refilled by
 * bind.
 */
package com.beltenex.webmdrx.view_holders

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.R

/**
 * View holder for a checkable filter entry.
 */
class FiltersViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val filterText: CheckedTextView = itemView.findViewById(R.id.c_dialog_text_view)

    fun bind(drug: String, isCheckMarkShown: Boolean) {
        filterText.text = drug
        // Set on every bind so a recycled row never keeps the previous row's check state.
        filterText.isChecked = isCheckMarkShown
    }
}
