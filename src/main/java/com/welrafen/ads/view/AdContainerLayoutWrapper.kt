/*
 * Wraps an inflated ad container layout: a label above a frame that holds at most one ad view
 * added through this class. Setting appEventAdInfo or type restyles the label from adAppearance
 * and the event info, while adLabelVisibility maps its value through adAppearance. The frame index
 * of the current ad is kept in adPos, so later ads replace it.
 */
package com.welrafen.ads.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welrafen.ads.R
import com.welrafen.ads.appearance.WBMDAdAppearance
import com.welrafen.ads.appearance.WBMDAdContentViewAppearance
import com.welrafen.ads.appearance.WBMDAdContentViewType
import com.welrafen.ads.model.AdAppEventAdInfo
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.utils.WBMDLocalization
import kotlin.properties.Delegates

class AdContainerLayoutWrapper(context: Context, posValue: Int) {

     internal val adLabel: TextView
    private val adFrameLayout: FrameLayout
     val adContainerLayout: LinearLayout
     private var adPos: Int
     @JvmField
     var adAppearance: WBMDAdContentViewAppearance = WBMDAdAppearance.shared(context).inlineContentViewAppearance
     /**
      * A null value restores the localized default label text and makes the label visible.
      */
     internal var appEventAdInfo: AdAppEventAdInfo? by Delegates.observable<AdAppEventAdInfo?>(null) { _, _, newValue ->
        setOrUpdateAdLabel(context, newValue)
    }
     /**
      * The new value is not read here; any assignment just restyles the label with the current
      * appEventAdInfo.
      */
     internal var type: WBMDAdContentViewType by Delegates.observable(WBMDAdContentViewType.Inline) { _, _, _ ->
        setOrUpdateAdLabel(context, appEventAdInfo)
    }
     internal var adLabelVisibility: Boolean by Delegates.observable(true) { _, _, newValue ->
        adLabel.visibility = adAppearance.adLabelVisibility(newValue)
    }

    init {
        this.adContainerLayout = View.inflate(context, R.layout.ad_container_layout, null) as LinearLayout
        this.adLabel = adContainerLayout.findViewById(R.id.ad_container_ad_label)
        this.adFrameLayout = adContainerLayout.findViewById(R.id.ad_container_ad_root_view)
        // -1 means no ad view has been added yet
        this.adPos = -1
        // This must stay after the adLabel lookup, because assigning type fires the observer that
        // styles adLabel.
        updateADType(posValue)
    }


    fun setOrUpdateAdLabel(context: Context, adAppEventAdInfo: AdAppEventAdInfo?) {
        adLabel.setTextSize(adAppearance.adLabelTextSize)
        adLabel.setTextColor(adAppearance.adLabelTextColor(AdLabel.parseTextColor(adAppEventAdInfo?.labelColor)))
        adLabel.setTextAlignment(adAppearance.adLabelTextAlignment)
        adLabel.setTypeface(adAppearance.adLabelFont)
        adLabel.setBackgroundColor(adAppearance.adLabelBackgroundColor)
        adAppEventAdInfo?.let { adInfo ->
            val adLabelText = AdLabel.parse(context, adInfo.bannerLabel)
            // An info label that parses to an empty string hides the label.
            if (adLabelText.length == 0) adLabel.visibility = View.GONE else adLabel.visibility =
                View.VISIBLE
            adLabel.text = adLabelText
        } ?: run {
            adLabel.text = WBMDLocalization.localizedIfEnabled(context, R.string.ad_label)
            adLabel.visibility = View.VISIBLE
        }
    }

     internal fun addAdView(adView: View) {
        removeAdView()
        if (adView.getParent() != null) {
            val parent = adView.getParent() as ViewGroup?
            parent!!.removeView(adView)
        }
        adFrameLayout.addView(adView)
        // The view is appended, so its index is the last one; in an empty frame adPos becomes 0.
        adPos = adFrameLayout.getChildCount() - 1
    }

     private fun removeAdView() {
        val childCount = adFrameLayout.getChildCount()
        // Only removes when adPos is a valid index, e.g. adPos 0 with one child removes it, but -1
        // removes nothing.
        if (adPos > -1 && childCount > adPos) {
            adFrameLayout.removeViewAt(adPos)
        }
        // Resets to the last remaining child, or -1 when the frame is empty.
        adPos = adFrameLayout.getChildCount() - 1
    }

    private fun updateADType(posValue: Int) {
        type = if (posValue == 1006) WBMDAdContentViewType.StickyBanner else WBMDAdContentViewType.Inline
    }


}
