/*
 * Shows the small graphic native connect ad: the view model's image goes into the layout's image
 * view, and a tap anywhere on the root goes to the view model, which passes it to the ad listener.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import com.welrafen.ads.R
import com.welrafen.ads.databinding.NativeAdGraphicDriver320x50Binding
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeConnectSmallGraphicAdViewModel

/**
 * The small graphic native connect ad (native_ad_graphic_driver_320x50): the ad's image.
 */
class WBMDNativeConnectSmallGraphicAdView(context: Context, viewModel: WBMDNativeConnectSmallGraphicAdViewModel) :
    WBMDNativeConnectBaseView<WBMDNativeConnectSmallGraphicAdViewModel, NativeAdGraphicDriver320x50Binding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_ad_graphic_driver_320x50

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) {
        // A null image, from an ad without that asset, leaves the image view empty.
        binding.graphicDriverImage.setImageDrawable(viewModel.image)
        binding.root.setOnClickListener { viewModel.onNativeAdViewTapped() }
    }
}
