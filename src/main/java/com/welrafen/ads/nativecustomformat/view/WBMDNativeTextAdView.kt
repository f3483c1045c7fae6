/*
 * Fills the text ad layout from its view model and styles the label and title with the shared
 * WBMDAdColor and WBMDAdFont values at fixed sizes. The body and job code show or hide according
 * to the view model's flags, and a tap on the root reports the ad tap.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.view.View
import com.welrafen.ads.R
import com.welrafen.ads.databinding.NativeAdTextLayoutBinding
import com.welrafen.ads.extensions.applyStyle
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.model.PosBuilder
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeTextAdViewModel
import com.welrafen.ads.utils.adstyle.WBMDAdColor
import com.welrafen.ads.utils.adstyle.WBMDAdFont

/**
 * The text native ad (native_ad_text_layout). In the sticky banner (priority "1006") the body keeps
 * to two lines.
 */
class WBMDNativeTextAdView(context: Context, private val priority: String, viewModel: WBMDNativeTextAdViewModel) :
    WBMDNativeConnectBaseView<WBMDNativeTextAdViewModel, NativeAdTextLayoutBinding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_ad_text_layout

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) = with(binding) {
        // Both are process-wide instances, so every text ad gets the same colours and typefaces.
        val colors = WBMDAdColor.shared(context)
        val fonts = WBMDAdFont.shared(context)
        textAdLabel.text = AdLabel.parse(context, viewModel.adLabel.ifEmpty { null })
        textAdLabel.applyStyle(fonts.regular, colors.typeLabelTextColor, 10f)
        textAdTitle.text = viewModel.title
        textAdTitle.applyStyle(fonts.bold, colors.defaultTextColor, 16f)
        textAdBody.text = viewModel.body
        textAdBody.visibility = if (viewModel.bodyVisibility) View.VISIBLE else View.GONE
        // priority must equal the text of the sticky adhesive position value; other positions keep
        // the layout's own body line count.
        if (priority == PosBuilder.stickyAdhesive().posValue.toString()) textAdBody.maxLines = 2
        textAdJobCode.text = viewModel.jobCode
        textAdJobCode.visibility = if (viewModel.jobCodeVisibility) View.VISIBLE else View.GONE
        root.setOnClickListener { viewModel.onNativeAdViewTapped() }
    }
}
