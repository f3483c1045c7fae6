/*
 * Builds the in-stream video ad view from its layout binding and fills it from a
 * WBMDNativeVideoAdViewModel. The init block calls initBinding, and setAdAppearance then wires the
 * view model into the binding and styles the title, ad label, body and job code with the shared
 * video appearance. It also turns the title into a clickable link and inserts a MediaView when the
 * ad carries video content.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import com.google.android.gms.ads.nativead.MediaView
import com.welrafen.ads.R
import com.welrafen.ads.appearance.WBMDAdAppearance
import com.welrafen.ads.appearance.WBMDNativeVideoAdAppearance
import com.welrafen.ads.databinding.NativeCustomTemplateAdInStreamVideoBinding
import com.welrafen.ads.extensions.applyStyle
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.nativecustomformat.NativeCustomAdUtils
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel

/**
 * Custom AdView for VideoAd.
 * Creates a VideoAd from xml file, and populates all the asset values into that view.
 */

internal class WBMDNativeVideoAdView(context: Context, viewModel: WBMDNativeVideoAdViewModel) :
    WBMDNativeConnectBaseView<WBMDNativeVideoAdViewModel, NativeCustomTemplateAdInStreamVideoBinding>(
        viewModel
    ) {
    override val layoutId: Int
        get() = R.layout.native_custom_template_ad_in_stream_video

    /**
     * This is declared above the init block on purpose. Kotlin runs property initializers and init
     * blocks in declaration order, so the appearance is already assigned when initBinding runs.
     */
    private val appearance: WBMDNativeVideoAdAppearance =
        WBMDAdAppearance.shared(context).videoAppearance

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) = with(binding) {
        // The view model must be set on the binding first, because the label text and the title
        // link below read binding.viewModel, and the link call uses !!.
        viewModel = this@WBMDNativeVideoAdView.viewModel
        appearance.run {
            videoAdTitle.applyStyle(adTitleFont, adTitleColor, adTitleTextSize)
            videoAdLabelInline.run {
                // The raw adLabel string from the view model is turned into display text by
                // AdLabel.parse before it is styled.
                text = AdLabel.parse(context, binding.viewModel?.adLabel)
                applyStyle(adLabelFont, adLabelColor, adLabelTextSize)
            }
            videoAdBody.applyStyle(adBodyFont, adBodyColor, adBodyTextSize)
            videoAdJobCodeInline.applyStyle(
                jobCodeLabelFont, jobCodeLabelTextColor,
                jobCodeLabelTextSize
            )

            // Making the title link clickable.
            NativeCustomAdUtils.setClickableSpanForLinks(
                context, videoAdTitle,
                binding.viewModel!!.titleAdditionalLink1, adTitleColor, binding.viewModel!!
            )
        }

        // Setting video content on the media view
        val mediaContent = this@WBMDNativeVideoAdView.viewModel.nativeCustomFormatAd.mediaContent
        // With no media content, or content without video, nothing is added and the media
        // container stays empty.
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            val mediaView = MediaView(context)
            mediaView.mediaContent = mediaContent
            binding.videoAdMedia.run {
                addView(mediaView)
            }
        }
    }
}
