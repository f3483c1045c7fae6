/*
 * Holds an ad slot in the home list: bind fills the frame from an AdContainer and shows it, and
 * removeAdView empties the frame and hides it.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.AdContainerViewBinder
import com.beltenex.android.activity.home.extensions.hideWebViewScrollbars
import com.beltenex.android.databinding.HomeAdCardBinding

class HomeAdViewHolder(val binding: HomeAdCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): HomeAdViewHolder {
            val binding = HomeAdCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HomeAdViewHolder(binding)
        }
    }

    /**
     * VISIBLE is set on every bind because a recycled holder may still be GONE from an earlier
     * removeAdView.
     */
    fun bind(adContainer: AdContainer?) {
        AdContainerViewBinder.bindAdContainerView(adContainer, binding.adContentFrame)
        binding.adContentFrame.hideWebViewScrollbars()
        binding.adContentFrame.visibility = View.VISIBLE
    }

    fun removeAdView() {
        binding.adContentFrame.removeAllViews()
        // GONE rather than INVISIBLE, so the empty slot takes no space in the list.
        binding.adContentFrame.visibility = View.GONE
    }

}
