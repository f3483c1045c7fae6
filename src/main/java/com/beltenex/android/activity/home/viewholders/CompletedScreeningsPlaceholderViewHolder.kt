/*
 * Card that stands in for the completed-screenings list. It holds a view binding, and on bind it
 * makes the whole card report a tap to the listener along with the number of active screenings.
 */
package com.beltenex.android.activity.home.viewholders

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.beltenex.android.activity.healthtools.screenings.callback.IOnScreeningItemClicked
import com.beltenex.android.databinding.ViewholderCompletedScreeningPlaceholderCardBinding

class CompletedScreeningsPlaceholderViewHolder(val binding: ViewholderCompletedScreeningPlaceholderCardBinding) : BaseScreeningViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): CompletedScreeningsPlaceholderViewHolder {
            val binding = ViewholderCompletedScreeningPlaceholderCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CompletedScreeningsPlaceholderViewHolder(binding)
        }
    }

    /**
     * The count is captured when bind runs, so the listener receives that value until the holder
     * is bound again.
     */
    fun bind(activeScreeningsSize: Int, listener: IOnScreeningItemClicked) {
        binding.homeCardScreening.setOnClickListener {
            Log.e("placeholder","bind: clicked")
            listener.onCompletedClicked(activeScreeningsSize)
        }
    }
}
