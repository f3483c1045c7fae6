/*
 * Turns the label and colour strings an ad sends into what the label view shows: text from
 * resources or from the ad, and a colour int.
 */
package com.welrafen.ads.model

import android.content.Context
import android.graphics.Color
import com.welrafen.ads.R
import com.welrafen.ads.utils.WBMDLocalization

/**
 * The label shown above an ad, from the value the ad sends.
 */
object AdLabel {

    private const val INFORMATION_FROM_INDUSTRY = "ifi"

    /**
     * No value gives the default label, "ifi" (any case) the industry label; a blank value gives ""
     * so the label is hidden; any other value is shown as sent.
     */
    @JvmStatic
    fun parse(context: Context, label: String?): String = when {
        // Only null takes the localized default. An empty or blank string falls to the else branch
        // and becomes empty.
        label == null -> WBMDLocalization.localizedIfEnabled(context, R.string.ad_label)
        // For example, " IFI " trims to "IFI", matches ignoring case, and gives the industry
        // string.
        label.trim().equals(INFORMATION_FROM_INDUSTRY, true) -> context.getString(R.string.ad_label_ifi)
        else -> label.trim()
    }

    /**
     * A colour such as "#336699" or "336699", or null when there is none or it can't be read.
     */
    @JvmStatic
    fun parseTextColor(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        val value = color.trim()
        return try {
            // A missing leading # is added because Color.parseColor needs it. For example,
            // "336699" becomes "#336699".
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            // parseColor throws on text it can't read, so a bad colour yields null rather than
            // crashing.
            null
        }
    }
}
