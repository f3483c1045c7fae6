/*
 * Fills the funded driver layout from its view model and styles each text with the fonts, colours
 * and sizes of WBMDFundedDriverTextAdViewAppearance. Texts are set and styled in one pass, and the
 * job code is hidden when empty. Each additional link gets a new TextView that is handed to
 * NativeCustomAdUtils.setClickableSpanForLinks with the view model, then appended to the links
 * container in list order. A tap on the root reports the ad tap, apart from the link texts.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.welrafen.ads.R
import com.welrafen.ads.appearance.WBMDFundedDriverTextAdViewAppearance
import com.welrafen.ads.databinding.NativeAdFundedDriverLayoutBinding
import com.welrafen.ads.extensions.applyStyle
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.NativeCustomAdUtils
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeFundedDriverViewModel

/**
 * The funded driver native ad (native_ad_funded_driver_layout), styled by its appearance. In the
 * sticky banner (priority "1006") the subtitle keeps to one line.
 */
class WBMDNativeFundedDriverAdView(context: Context, private val priority: String, viewModel: WBMDNativeFundedDriverViewModel) :
    WBMDNativeConnectBaseView<WBMDNativeFundedDriverViewModel, NativeAdFundedDriverLayoutBinding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_ad_funded_driver_layout

    /**
     * This is declared above the init block so it is already built when initBinding runs, because
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val appearance = WBMDFundedDriverTextAdViewAppearance(context)

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) = with(binding) {
        appearance.run {
            // An empty label reaches AdLabel.parse as null, not as an empty string.
            fundedDriverLabel.text = AdLabel.parse(context, viewModel.typeLabel.ifEmpty { null })
            fundedDriverLabel.applyStyle(typeLabelFont, typeLabelTextColor, typeLabelTextSize)
            fundedDriverTitle.text = viewModel.title
            fundedDriverTitle.applyStyle(titleLabelFont, titleLabelTextColor, titleLabelTextSize)
            fundedDriverSubtitle.text = viewModel.subtitle
            fundedDriverSubtitle.applyStyle(subtitleLabelFont, subtitleLabelTextColor, subtitleLabelTextSize)
            // The check compares strings: the one-line limit applies only when priority equals the
            // text of the sticky adhesive position value, and any other priority keeps the
            // layout's own line count.
            if (priority == PosBuilder.stickyAdhesive().posValue.toString()) fundedDriverSubtitle.maxLines = 1
            fundedDriverJobCode.text = viewModel.jobCode
            fundedDriverJobCode.visibility = if (viewModel.jobCode.isEmpty()) View.GONE else View.VISIBLE
            fundedDriverJobCode.applyStyle(jobCodeLabelFont, jobCodeLabelTextColor, jobCodeLabelTextSize)
            viewModel.additionalLinks.forEach { link ->
                val linkView = TextView(context)
                linkView.applyStyle(additionalLinksFont, additionalLinksTextColor, additionalLinksTextSize)
                NativeCustomAdUtils.setClickableSpanForLinks(context, linkView, link, additionalLinksTextColor, viewModel)
                fundedDriverLinks.addView(linkView)
            }
        }
        root.setOnClickListener { viewModel.onNativeAdViewTapped() }
    }
}
