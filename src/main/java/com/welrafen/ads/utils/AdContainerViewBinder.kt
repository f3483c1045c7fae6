package com.welrafen.ads.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.welrafen.ads.debug.AdDebugBinder
import com.welrafen.ads.debug.AdDebugBinderImpl
import com.welrafen.ads.debug.AdDebugInfo
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.model.AdStatus

/**
 * Binder that encapsulates the logic for setting up and showing the Ad. This class delegates
 * to [AdDebugBinderImpl]
 */
internal object AdContainerViewBinder: AdDebugBinder {
    private val delegate = AdDebugBinderImpl()

    /**
     * The tag marks the one child this binder inserted, so removeAdView finds and removes only
     * that view and leaves any other children of the root layout in place.
     */
    private val adViewTag = "com.welrafen.ads.utils.AdContainerViewBinder.AdView"

    @Deprecated(
        message = "The logic for inserting and removing the adView has changed.",
        replaceWith = ReplaceWith("bindAdContainerView(AdContainer?, FrameLayout)")
    )
    /**
     * adChildViewPos and adChildViewPosCallback are ignored here; the ad view is now found by its
     * tag, not by its position.
     */
    fun bindAdContainerView(
        adContainer: AdContainer?,
        adItemRootLayout: FrameLayout,
        adChildViewPos: Int = 0,
        adChildViewPosCallback: ((Int) -> Unit)? = null
    ) {
        bindAdContainerView(adContainer = adContainer, adItemRootLayout = adItemRootLayout)
    }

    fun bindAdContainerView(
        adContainer: AdContainer?,
        adItemRootLayout: FrameLayout,
    ) {
        // Runs before the status check so that every rebind, including one with a null or unloaded
        // container, leaves no earlier ad view attached.
        removeAdView(adItemRootLayout)
        if (adContainer?.status == AdStatus.loaded && adContainer.ad != null) {
            adItemRootLayout.visibility = View.VISIBLE
            val adView = adContainer.ad.adView(adItemRootLayout.context)
            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // view is still attached elsewhere, so it is detached first.
            if (adView.parent != null) {
                val parent = adView.parent as ViewGroup?
                parent!!.removeView(adView)
            }
            adView.tag = adViewTag
            adItemRootLayout.addView(adView)

            // Called only when an ad view was actually attached.
            setupAdDebugging(adContainer, adItemRootLayout, adView)
        } else {
            // A missing container, a status other than loaded, or a null ad collapses the slot so
            // it takes no space.
            adItemRootLayout.visibility = View.GONE
        }
    }

    private fun removeAdView(adItemRootLayout: FrameLayout) {
        val adView = adItemRootLayout.findViewWithTag<View>(adViewTag)
        if (adView != null) {
            adItemRootLayout.removeView(adView)
        }
    }

    /**
     * Adds debug functionality to the root view of an ad item.
     * @param debugInfo The ad debug info object
     * @param viewRootLayout The root layout of this ad item
     */
    override fun setupAdDebugging(debugInfo: AdDebugInfo?, viewRootLayout: ConstraintLayout) {
        delegate.setupAdDebugging(debugInfo, viewRootLayout)
    }

    /**
     * Adds debug functionality to the adView of an ad item.
     * @param adContainer The ad container
     * @param adItemRootLayout The root layout of this ad item
     * @param adView The view representing the ad
     */
    override fun setupAdDebugging(
        adContainer: AdContainer,
        adItemRootLayout: FrameLayout,
        adView: View
    ) {
        delegate.setupAdDebugging(adContainer, adItemRootLayout, adView)
    }

    /**
     * Display the ad debug dialog
     * @param activity The activity which should be used to present the debug
     * @param onDialogDismissed Callback invoked when the dialog is dismissed
     */
    override fun showAdDebugDialog(activity: Activity, onDialogDismissed: ((Boolean) -> Unit)?) {
        delegate.showAdDebugDialog(activity, onDialogDismissed)
    }

    /**
     * Show the debug information for an ad
     * @param debugInfo The ad debug info object
     * @param onDialogActiveListener Callback receiving whether the dialog is active
     */
    override fun showAdDebugInfoDialog(debugInfo: AdDebugInfo?, onDialogActiveListener: ((Boolean) -> Unit)?) {
        delegate.showAdDebugInfoDialog(debugInfo, onDialogActiveListener)
    }

    override fun showComposeDebugActivity(context: Context, debugInfo: AdDebugInfo?) {
        delegate.showComposeDebugActivity(context, debugInfo)
    }
}

/**
 * With requireAll = false a layout may set either attribute alone; data binding then passes null
 * for an unset container and false for an unset enablePlaceHolder.
 */
@BindingAdapter(value = ["attachAdContainer", "enablePlaceHolder"], requireAll = false)
fun attachAdContainer(view: FrameLayout, container: AdContainer?, enablePlaceHolder: Boolean = false) {
    object : ShimmerPlaceHolderSupport {}.applyPlaceHolder(
        container,
        view,
        view,
        enablePlaceHolder
    ) {
        AdContainerViewBinder.bindAdContainerView(
            adContainer = container,
            adItemRootLayout = view
        )
    }
}
