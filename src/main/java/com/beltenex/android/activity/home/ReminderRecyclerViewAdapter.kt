/*
 * Shows a list of reminder bundles as reminder cards; setNewData replaces the list and redraws
 * every row. Card width depends on how many bundles are held.
 */
package com.beltenex.android.activity.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.android.R
import com.beltenex.android.activity.home.viewholders.ReminderViewHolder
import com.beltenex.android.databinding.HomeMedReminderCardBinding
import com.beltenex.wbmdrxreminders.model.ReminderBundle

import java.util.ArrayList

class ReminderRecyclerViewAdapter() : RecyclerView.Adapter<ReminderViewHolder>() {
    private var mBundles: List<ReminderBundle> = ArrayList()
    private var originalWidth = 0
    private val cardWidthPercentageScreen = .85

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_med_reminder_card, parent, false)
        // Recorded before any resize, so binding can later restore the layout's own width.
        originalWidth = view.layoutParams.width
        // With two or more bundles, each new card is 85% of the parent's measured width; for
        // example, a 1000 px parent gives 850 px.
        if(mBundles.size > 1){
            view.layoutParams.width = (parent.measuredWidth * cardWidthPercentageScreen).toInt()
        }
        return ReminderViewHolder(HomeMedReminderCardBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return mBundles.size
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(mBundles[position])
        // A single card gets its layout width back, since a reused holder may have been narrowed
        // earlier.
        if(mBundles.size == 1 && position == 0){
            holder.binding.root.layoutParams.width = originalWidth
        }
    }

    fun setNewData(bundles : List<ReminderBundle>?) {
        // Null keeps the current list, while an empty list clears all rows.
        if(bundles == null) return
        mBundles = bundles
        notifyDataSetChanged()
    }
}
