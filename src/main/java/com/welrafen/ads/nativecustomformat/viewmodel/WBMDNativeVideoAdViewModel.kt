/*
 * Holds the state for the native video ad. At construction it reads the text assets once, and each
 * visibility flag is simply whether its text is non-empty. It also hooks the ad's video controller
 * so that the isPlaying and isMuted observables follow what the player reports. The play, pause
 * and mute buttons only send commands to the controller, and the observables change when the
 * matching lifecycle callback fires. Closing picture-in-picture is reported to the listener as a
 * close-button link event.
 */
package com.welrafen.ads.nativecustomformat.viewmodel

import androidx.databinding.ObservableBoolean
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.extensions.string
import com.welrafen.ads.manager.INativeAdEventListener
import com.welrafen.ads.manager.VideoAdManager
import com.welrafen.ads.nativecustomformat.WBMDCustomNativeAdFormatSupport
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLink
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLinkType
import com.welrafen.ads.nativecustomformat.model.WBMDNativeVideoAdModel

/**
 * ViewModel for VideoAd, It calculates values of each assets and set its visibility.
 */

internal class WBMDNativeVideoAdViewModel(
    override val nativeCustomFormatAd: NativeCustomFormatAd,
    override val listener: INativeAdEventListener?
) : WBMDNativeAdBaseViewModel(), WBMDCustomNativeAdFormatSupport {

    /**
     * This key is passed to the listener in onNativeAdViewTapped to say which asset was tapped.
     */
    override var assetClickKey: String? = "_videoMediaView"
    /**
     * The link text asset serves as the displayed title and also as the text of the title link.
     */
    val title: String = nativeCustomFormatAd.string(WBMDNativeVideoAdModel.AdditionalLinkURLText1)
    val titleVisibility: Boolean = title.isNotEmpty()
    private val titleLinkUrl: String = nativeCustomFormatAd.string(WBMDNativeVideoAdModel.AdditionalLinkURL1)
    /**
     * The view uses this link to make the title clickable, with the title URL asset as its target.
     */
    val titleAdditionalLink1: WBMDAdsAdditionalLink = WBMDAdsAdditionalLink(title, titleLinkUrl, WBMDAdsAdditionalLinkType.VideoTitleLink)
    val body: String = nativeCustomFormatAd.string(WBMDNativeVideoAdModel.Subtitle)
    val bodyVisibility: Boolean = body.isNotEmpty()
    val jobCode: String = nativeCustomFormatAd.string(WBMDNativeVideoAdModel.JobCode)
    val jobCodeVisibility: Boolean = jobCode.isNotEmpty()
    /**
     * The raw label is kept here, and the view parses it with AdLabel.parse.
     */
    var adLabel: String = nativeCustomFormatAd.string(WBMDNativeVideoAdModel.AdLabel)

    // Whether the video is currently playing
    val isPlaying = ObservableBoolean(true)
    // Whether the video is currently muted
    val isMuted = ObservableBoolean(true)


    init {
        nativeCustomFormatAd.recordImpression()

        setupVideoControllerLifeCycleCallbacks()

        // The handler captures this view model. The link it reports has empty text and URL, and
        // its VideoCloseButton type marks it as the close event.
        VideoAdManager.setOnClosePiP {
            listener?.onAdditionalLinkTapped(
                null,
                nativeCustomFormatAd, null,
                WBMDAdsAnalyticsEventData.Builder.build(
                    WBMDAdsAdditionalLink(
                        "",
                        "", WBMDAdsAdditionalLinkType.VideoCloseButton
                    ), nativeCustomFormatAd
                )
            )
        }
    }

    private fun setupVideoControllerLifeCycleCallbacks() {
        // This is null when the ad has no media content. In that case no callbacks are set, and
        // isPlaying and isMuted keep their initial true values.
        val videoController: VideoController? = nativeCustomFormatAd.mediaContent?.videoController
        videoController?.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
                // Both end and pause clear isPlaying, so the next play/pause tap sends play().
                isPlaying.set(false)
            }

            override fun onVideoPause() {
                super.onVideoPause()
                isPlaying.set(false)
            }

            override fun onVideoMute(isMuted: Boolean) {
                super.onVideoMute(isMuted)
                // The qualified this is needed because the isMuted parameter shadows the property
                // of the same name.
                this@WBMDNativeVideoAdViewModel.isMuted.set(isMuted)
            }

            override fun onVideoPlay() {
                super.onVideoPlay()
                isPlaying.set(true)
            }
        }
    }

    fun onTapPlayPauseButton()
    {
        // The choice comes from the observed state. With isPlaying true, this sends pause(), and
        // the onVideoPause callback later sets it to false.
        if (isPlaying.get())
        {
            nativeCustomFormatAd.mediaContent?.videoController?.pause()
        }
        else
        {
            nativeCustomFormatAd.mediaContent?.videoController?.play()
        }
    }

    fun onTapMuteUnmuteButton()
    {
        // This asks for the opposite of the current mute state, for example mute(false) when
        // isMuted is true. The flag only changes when onVideoMute reports back.
        nativeCustomFormatAd.mediaContent?.videoController?.mute(!isMuted.get())
    }

    fun onNativeAdViewTapped() {
        listener?.onNativeAdTapped(nativeCustomFormatAd, assetClickKey)
    }
}
