/*
 * Builds the shared appearances lazily with double-checked locking, so concurrent first calls
 * still make only one instance.
 */
package com.welrafen.ads.appearance

import android.content.Context

/**
 * The looks the ad views use, made once per process.
 */
class WBMDAdAppearance private constructor(context: Context) {

    val inlineContentViewAppearance: WBMDAdContentViewAppearance = WBMDAdContentViewAppearance(context)
    val videoAppearance: WBMDNativeVideoAdAppearance = WBMDNativeVideoAdAppearance(context)

    companion object {
        @Volatile
        private var instance: WBMDAdAppearance? = null

        @JvmStatic
        fun shared(context: Context): WBMDAdAppearance =
            instance ?: synchronized(this) {
                // Keeps the application context so the process-wide instance holds no activity;
                // the given context is used only if that is null.
                instance ?: WBMDAdAppearance(context.applicationContext ?: context).also { instance = it }
            }
    }
}
