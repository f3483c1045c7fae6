/*
 * Looks up ad view strings through the given context, so that context's locale chooses the
 * translation.
 */
package com.welrafen.ads.utils

import android.content.Context

/**
 * Strings of the ad views in the app's language (the resources' own translations).
 */
object WBMDLocalization {
    @JvmStatic
    fun localizedIfEnabled(context: Context, stringRes: Int): String = context.getString(stringRes)
}
