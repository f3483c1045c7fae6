/*
 * Provides one lazily created, shared holder of the system's default regular and bold typefaces,
 * and every call to shared returns that same instance.
 */
package com.welrafen.ads.utils.adstyle

import android.content.Context
import android.graphics.Typeface

/**
 * The typefaces of the ad views: the system's regular and bold.
 */
class WBMDAdFont private constructor() {

    val regular: Typeface = Typeface.DEFAULT
    val bold: Typeface = Typeface.DEFAULT_BOLD

    companion object {
        private val instance by lazy { WBMDAdFont() }

        @JvmStatic
        fun shared(context: Context): WBMDAdFont = instance
    }
}
