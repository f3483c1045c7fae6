/*
 * Preloads a URL into the web cache with a throwaway web view, then reports completion through a
 * callback.
 */
package com.welrafen.ads.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads a page in a web view off screen, so the full-screen ad opens from the web cache.
 */
class WebViewHelper {

    fun loadToCache(url: String, context: Context, onFinished: () -> Unit) {
        // Web views must live on the main thread, so the work is posted there, and loadToCache
        // returns before loading starts.
        Handler(Looper.getMainLooper()).post {
            val webView = WebView(context.applicationContext)
            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            var finished = false
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    // onPageFinished can fire more than once for one load, so this flag lets the
                    // callback run only once.
                    if (finished) return
                    finished = true
                    onFinished()
                    view.destroy()
                }
            }
            webView.loadUrl(url)
        }
    }
}
