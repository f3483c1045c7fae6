/*
 * Fills the sponsored episode layout with the label, title and job code, showing or hiding the
 * title and job code by the view model's flags. A tap anywhere on the root calls
 * onSponsoredEpisodeAdClicked.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.view.View
import com.welrafen.ads.R
import com.welrafen.ads.databinding.NativeSponsoredEpisodeAdLayoutBinding
import com.welrafen.ads.model.AdLabel
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDSponsoredEpisodeAdViewModel

/**
 * The sponsored podcast episode ad (native_sponsored_episode_ad_layout); a tap hands the episode
 * to the app.
 */
internal class WBMDSponsoredEpisodeAdView(context: Context, viewModel: WBMDSponsoredEpisodeAdViewModel) :
    WBMDNativeConnectBaseView<WBMDSponsoredEpisodeAdViewModel, NativeSponsoredEpisodeAdLayoutBinding>(viewModel) {

    override val layoutId: Int
        get() = R.layout.native_sponsored_episode_ad_layout

    init {
        initBinding(context)
    }

    override fun setAdAppearance(context: Context) = with(binding) {
        // Unlike the other native views, this passes the label to AdLabel.parse as it stands, with
        // no step that turns an empty label into null.
        episodeAdLabel.text = AdLabel.parse(context, viewModel.adLabel)
        episodeTitle.text = viewModel.title
        episodeTitle.visibility = if (viewModel.titleVisibility) View.VISIBLE else View.GONE
        episodeJobCode.text = viewModel.jobCode
        episodeJobCode.visibility = if (viewModel.jobCodeVisibility) View.VISIBLE else View.GONE
        root.setOnClickListener { viewModel.onSponsoredEpisodeAdClicked() }
    }
}
