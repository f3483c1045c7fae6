/*
 * Provides one lazily created, shared holder of fixed funded driver text sizes, and shared returns
 * the same instance on every call.
 */
package com.welrafen.ads.utils.adstyle

import android.content.Context

/**
 * Text sizes (sp) of the ad views.
 */
class WBMDAdStyling private constructor() {

    val fundedDriverLabelTextSize: Float = 10f
    val fundedDriverTitleLabelTextSize: Float = 16f
    val fundedDriverSubtitleTextSize: Float = 14f
    val fundedDriverJobCodeLabelTextSize: Float = 10f
    val fundedDriverAdditionalLinksTextSize: Float = 12f

    companion object {
        private val instance by lazy { WBMDAdStyling() }

        @JvmStatic
        fun shared(context: Context): WBMDAdStyling = instance
    }
}
