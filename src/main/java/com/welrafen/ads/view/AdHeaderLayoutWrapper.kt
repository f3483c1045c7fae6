/*
 * Adds a close bar to an ad container, but only for ads served in one of the closable sizes.
 * addCloseHeader compares the served size's width and height with the two closable sizes and, on a
 * match, puts a bar with an end-aligned close button at the top of the container.
 */
package com.welrafen.ads.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.R
import com.welrafen.ads.model.Features

/**
 * The close bar above the ads a user may close: the modal ad and the sticky (adhesion) ad.
 */
class AdHeaderLayoutWrapper(private val context: Context) {

    companion object {
        /** The size the sticky ad that can be closed is served in. */
        val ADHESION_AD_SIZE = AdSize(1, 1)
    }

    /**
     * Adds the bar on top of the container when the ad was served in a closable size; the close
     * button calls onClose. Returns whether the bar was added (it then stands in for the ad label).
     */
    fun addCloseHeader(originalAdSize: AdSize?, adContainerLayout: LinearLayout, onClose: () -> Unit): Boolean {
        // Only width and height are compared. A null size or any other size returns false and
        // leaves the layout untouched.
        if (originalAdSize == null || listOf(Features.MAN_AD_SIZE, ADHESION_AD_SIZE)
                .none { it.width == originalAdSize.width && it.height == originalAdSize.height }) {
            return false
        }
        val header = FrameLayout(context)
        val close = Button(context)
        close.text = context.getString(R.string.ad_close)
        close.setOnClickListener { onClose() }
        header.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
        // Index 0 puts the bar above whatever the container already holds.
        adContainerLayout.addView(header, 0, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return true
    }
}
