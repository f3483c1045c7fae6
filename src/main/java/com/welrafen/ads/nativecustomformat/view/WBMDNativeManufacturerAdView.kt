/*
 * Fills the manufacturer layout with the view model's label, title, body and call to action text.
 * Only the call to action button takes taps, which it sends to onServiceTapped; the root has no
 * click listener.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.view.View
import com.welrafen.ads.R
import com.welrafen.ads.databinding.NativeManufacturerLayoutBinding
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDManufacturerAdViewModel

/**
 * The manufacturer services ad (native_manufacturer_layout).
 */
class WBMDNativeManufacturerAdView(context: Context, viewModel: WBMDManufacturerAdViewModel) :
    WBMDNativeConnectBaseView<WBMDManufacturerAdViewModel, NativeManufacturerLayoutBinding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_manufacturer_layout

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) = with(binding) {
        manufacturerAdLabel.text = AdLabel.parse(context, viewModel.adLabel.ifEmpty { null })
        manufacturerTitle.text = viewModel.title
        manufacturerBody.text = viewModel.body
        manufacturerCta.text = viewModel.ctaText
        // With no CTA text the button is gone, so this view then offers no tap at all.
        manufacturerCta.visibility = if (viewModel.ctaText.isEmpty()) View.GONE else View.VISIBLE
        manufacturerCta.setOnClickListener { viewModel.onServiceTapped() }
    }
}
