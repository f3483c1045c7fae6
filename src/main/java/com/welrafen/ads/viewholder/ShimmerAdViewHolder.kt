/*
 * Binds a shimmer row that starts its shimmer and loads an ad through AdManager. When the ad
 * arrives, the shimmer stops and the adapter callback gets the container and the row position. On
 * failure the row is hidden and its height set to zero.
 */
package com.welrafen.ads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.welrafen.ads.IAdParams
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer

/**
 * A shimmer row (shimmer_container_ads_layout) that asks for its ad when bound: a loaded ad goes to
 * the adapter for this position, and without one the row closes up.
 */
open class ShimmerAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The adapter that puts a loaded ad in place of the shimmer.
     */
    interface ShimmerOnAdapterCallback {
        fun setNewValues(adContainer: AdContainer, adPosition: Int)
    }

    fun bind(adManager: AdManager, adParams: IAdParams, position: Int, callback: ShimmerOnAdapterCallback) {
        (itemView as? ShimmerFrameLayout)?.startShimmer()
        adManager.loadAd(itemView.context, adParams, object : IAdListener {
            override fun onAdLoaded(adContainer: AdContainer) {
                (itemView as? ShimmerFrameLayout)?.stopShimmer()
                // position is the value passed to bind and captured by the listener; it is not
                // read again when the ad arrives.
                callback.setNewValues(adContainer, position)
            }

            override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                (itemView as? ShimmerFrameLayout)?.stopShimmer()
                itemView.visibility = View.GONE
                itemView.layoutParams = itemView.layoutParams?.apply { height = 0 }
            }
        })
    }
}
