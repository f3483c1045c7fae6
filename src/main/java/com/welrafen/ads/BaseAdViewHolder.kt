/*
 * Inflates the ad row through its binding and leaves placing the ad to that binding: bindAd only
 * hands over the container and the placeholder flag. create fixes the label visibility and the
 * margins once per row, while bindAd runs again each time the row is reused.
 */
package com.welrafen.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.databinding.AdItemLayoutBinding
import com.welrafen.ads.model.AdContainer

/**
 * A list row holding one ad (ad_item_layout): the ad label and the slot the ad view goes into.
 */
class BaseAdViewHolder(private val binding: AdItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * adLabelVisibility is a View visibility; the margins are in pixels.
         */
        fun create(
            parent: ViewGroup,
            adLabelVisibility: Int = View.VISIBLE,
            marginStart: Int = 0,
            marginTop: Int = 0,
            marginEnd: Int = 0,
            marginBottom: Int = 0
        ): BaseAdViewHolder {
            // The parent is passed with attachToRoot false so the root gets layout params from it,
            // which the margin cast needs, while the RecyclerView adds the row itself.
            val binding = AdItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.adLabel.visibility = adLabelVisibility
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginStart, marginTop, marginEnd, marginBottom)
            return BaseAdViewHolder(binding)
        }
    }

    /**
     * Shows the ad, or collapses the row when there is none; with enablePlaceHolder a shimmer stands
     * in while the ad is still loading.
     */
    fun bindAd(adContainer: AdContainer?, enablePlaceHolder: Boolean) {
        binding.adContainer = adContainer
        binding.enablePlaceHolder = enablePlaceHolder
        // Runs the binding pass now rather than on the next frame, so a reused row never shows its
        // previous ad while it is laid out.
        binding.executePendingBindings()
    }
}
