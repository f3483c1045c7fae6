/*
 * Contract for the debug hooks on ads: long-press setup for a layout or an ad container's view, a
 * summary dialog, a per-request info dialog, and opening the debug screen. A null debugInfo is
 * allowed wherever one is taken.
 */
package com.welrafen.ads.debug

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrafen.ads.model.AdContainer

/**
 * Adds the ad debug tools to the ads on screen (in debug mode only).
 */
interface AdDebugBinder {
    fun setupAdDebugging(debugInfo: AdDebugInfo?, viewRootLayout: ConstraintLayout)

    fun setupAdDebugging(adContainer: AdContainer, adItemRootLayout: FrameLayout, adView: View)

    fun showAdDebugDialog(activity: Activity, onDialogDismissed: ((Boolean) -> Unit)?)

    fun showAdDebugInfoDialog(debugInfo: AdDebugInfo?, onDialogActiveListener: ((Boolean) -> Unit)?)

    fun showComposeDebugActivity(context: Context, debugInfo: AdDebugInfo?)
}
