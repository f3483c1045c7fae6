/*
 * Supplies a fixed number of placeholder rows, each inflated from the text card shimmer layout and
 * never bound to data.
 */
package com.beltenex.wbmdallergytracker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.viewholder.AllergyShimmerNewsViewHolder

class AllegyShimmerLocalLevesAdapter(private val shimmerSize: Int) :
    RecyclerView.Adapter<AllergyShimmerNewsViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllergyShimmerNewsViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.alerrgy_home_text_card_shimmer_type_item, parent, false)
        return AllergyShimmerNewsViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        // The row count is exactly the constructor value, so zero shows no rows.
        return shimmerSize
    }

    /**
     * Left empty because every shimmer row looks the same and needs no per-row data.
     */
    override fun onBindViewHolder(holder: AllergyShimmerNewsViewHolder, position: Int) {

    }
}
