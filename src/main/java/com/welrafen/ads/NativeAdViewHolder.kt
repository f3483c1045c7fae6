/*
 * Holds a row inflated from a layout the caller names and fills its ad_root_view slot with
 * attachAdContainer, the binder the data-bound row uses too; removeAdView empties and hides the
 * slot.
 */
package com.welrafen.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.attachAdContainer

/**
 * A list row built from the app's own ad layout, which holds the ad_label text and the
 * ad_root_view slot.
 */
class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable, so a layout without ad_label still works; findViewById then gives null.
     */
    val adLabel: TextView? = itemView.findViewById(R.id.ad_label)
    /**
     * Non-null, so building the holder throws if the layout lacks ad_root_view.
     */
    private val adRootView: FrameLayout = itemView.findViewById(R.id.ad_root_view)

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, layoutId: Int): NativeAdViewHolder =
            NativeAdViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    fun bindAd(adContainer: AdContainer?, enablePlaceHolder: Boolean?) {
        // A null flag means no placeholder.
        attachAdContainer(adRootView, adContainer, enablePlaceHolder ?: false)
    }

    fun removeAdView() {
        adRootView.removeAllViews()
        adRootView.visibility = View.GONE
    }
}
