/*
 * Opens an ad model in WebViewActivity, either at once or after its URL has been loaded to cache
 * through WebViewHelper. handle sets a flag that blocks overlapping calls until that open has been
 * issued. openWebView then builds the intent and starts it from the active activity, falling back
 * to the given context when there is none.
 */
package com.welrafen.ads.fullscreen

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welrafen.ads.appevent.AdAppEventFullScreenAdModel
import com.welrafen.ads.debug.AdDebugInfo
import com.welrafen.ads.extensions.setCookiesInCookieManager
import com.welrafen.ads.manager.ActivityProvider
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.webview.WebViewActivity
import com.welrafen.ads.webview.WebViewHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullScreenAdHandler : KoinComponent {

    private val webViewHelper: WebViewHelper by inject()
    private val activityProvider: ActivityProvider by inject()
    private val adSettings: AdSettings by inject()

    /**
     * Cleared in three places: after the immediate open, when the URL is missing, and inside the
     * preload callback.
     */
    private var isInProgress = false

    fun handle(
        adAppEventFullScreenAdModel: AdAppEventFullScreenAdModel,
        context: Context,
        debugInfo: AdDebugInfo?,
    ) {
        // Ignores further app events while one is still being handled.
        if (isInProgress) return
        isInProgress = true

        // Runs before either branch, so it comes before both the preload request and the activity
        // start.
        adSettings.setCookiesInCookieManager()

        if (adAppEventFullScreenAdModel.shouldLoadImmediately) {
            openWebView(adAppEventFullScreenAdModel, context, debugInfo)
            isInProgress = false
        } else {
            // A model with no URL opens nothing and clears the flag at once.
            val urlString = adAppEventFullScreenAdModel.urlString ?: run { isInProgress = false; return }
            // This call returns before the page is opened, so the flag stays set until loadToCache
            // calls back.
            preloadWebViewFirstAndOpenLater(urlString, context) {
                openWebView(adAppEventFullScreenAdModel, context, debugInfo)
                // The deferred path clears the flag once preloading reports completion.
                isInProgress = false
            }
        }
    }

    private fun openWebView(
        adAppEventFullScreenAdModel: AdAppEventFullScreenAdModel,
        context: Context,
        debugInfo: AdDebugInfo?,
    ) {
        val bundle = Bundle()
        // The model sits in a nested Bundle under the same key as the intent extra, so the
        // receiver reads that extra as a Bundle and then takes the parcelable from it.
        bundle.putParcelable("AdAppEventFullScreenAdModel", adAppEventFullScreenAdModel)

        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("AdAppEventFullScreenAdModel", bundle)
        // Only the debug info's ID is passed, and it is null when debugInfo is null.
        intent.putExtra("ad_debug_info_id", debugInfo?.ID)
        // Starting an activity from a non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val activity = activityProvider.getActiveActivity() ?: context
        // Scene transition options can only be built from an Activity, so a plain Context starts
        // the activity with no options bundle.
        val transitionBundle = if (activity is Activity) {
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        } else {
            null
        }
        activity.startActivity(intent, transitionBundle)
    }

    private fun preloadWebViewFirstAndOpenLater(
        urlString: String,
        context: Context,
        onFinished: () -> Unit,
    ) {
        // onFinished runs only when WebViewHelper invokes this callback.
        webViewHelper.loadToCache(urlString, context) {
            onFinished()
        }
    }
}
