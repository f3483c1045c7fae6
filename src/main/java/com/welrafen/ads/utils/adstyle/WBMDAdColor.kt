/*
 * Holds one process-wide set of ad view colours, built on first use with double-checked locking.
 */
package com.welrafen.ads.utils.adstyle

import android.content.Context
import androidx.core.content.ContextCompat
import com.welrafen.ads.R

/**
 * The colours of the ad views.
 */
class WBMDAdColor private constructor(context: Context) {

    val defaultTextColor: Int = 0xFF222222.toInt()
    val typeLabelTextColor: Int = 0xFF666666.toInt()
    val mediumGray: Int = 0xFF8A8A8A.toInt()
    /**
     * This is resolved once, from the first context passed in; later calls don't read the resource
     * again.
     */
    val linkColor: Int = ContextCompat.getColor(context, R.color.link_blue)

    companion object {
        @Volatile
        private var instance: WBMDAdColor? = null

        @JvmStatic
        fun shared(context: Context): WBMDAdColor =
            instance ?: synchronized(this) {
                // Using applicationContext keeps the singleton from holding an activity, and the
                // given context is used only when that is null.
                instance ?: WBMDAdColor(context.applicationContext ?: context).also { instance = it }
            }
    }
}
