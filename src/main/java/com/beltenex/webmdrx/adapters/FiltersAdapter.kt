/*
 * Shows filter strings as rows and marks the one at selectedItemPosition as selected. Tapping a
 * row passes its string to an optional listener and then always runs dismiss, so the caller can
 * close the surrounding dialog after any choice. A listener must be set through
 * setFilterItemSelectedListener for choices to be delivered; without one, a tap only dismisses.
 */
package com.beltenex.webmdrx.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.intf.OnFilterItemSelectedListener
import com.beltenex.webmdrx.view_holders.FiltersViewHolder

class FiltersAdapter(
    val list: List<String>,
    private val selectedItemPosition: Int,
    val dismiss: () -> Unit
) : RecyclerView.Adapter<FiltersViewHolder>() {

    private var onFilterItemSelectedListener: OnFilterItemSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        return FiltersViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_dialog_row_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        val item = list[position]
        item?.let {
            // Only the row at selectedItemPosition gets true, and that index is fixed at
            // construction, so the highlight never moves on a tap.
            holder.bind(item, selectedItemPosition == position)
        }
        holder.itemView.setOnClickListener {
            onFilterItemSelectedListener?.onItemSelected(item)
            dismiss.invoke()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setFilterItemSelectedListener(onFilterItemSelectedListener: OnFilterItemSelectedListener) {
        this.onFilterItemSelectedListener = onFilterItemSelectedListener
    }
}
