/*
 * The large graphic native connect view: it shows the view model's image and passes taps on the
 * whole view to the view model.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import com.welrafen.ads.R
import com.welrafen.ads.databinding.NativeAdGraphicDriver300x250Binding
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeConnectLargeGraphicAdViewModel

/**
 * The large graphic native connect ad (native_ad_graphic_driver_300x250): the ad's image.
 */
class WBMDNativeConnectLargeGraphicAdView(context: Context, viewModel: WBMDNativeConnectLargeGraphicAdViewModel) :
    WBMDNativeConnectBaseView<WBMDNativeConnectLargeGraphicAdViewModel, NativeAdGraphicDriver300x250Binding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_ad_graphic_driver_300x250

    /**
     * Runs after the base constructor has set viewModel, so setAdAppearance can read it. layoutId
     * is a getter with no backing field, so it is already valid here.
     */
    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) {
        binding.graphicDriverImage.setImageDrawable(viewModel.image)
        // The listener sits on the root, so a tap anywhere on the ad counts.
        binding.root.setOnClickListener { viewModel.onNativeAdViewTapped() }
    }
}
