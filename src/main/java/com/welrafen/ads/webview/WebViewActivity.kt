/*
 * Opens the ad's page full screen from a parcelled model, and closes at once when the model or its
 * URL is missing. The layout is built in code: a web view fills a frame, and a close button sits
 * over its top end corner. The web view is destroyed with the activity.
 */
package com.welrafen.ads.webview

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.welrafen.ads.R
import com.welrafen.ads.appevent.AdAppEventFullScreenAdModel

/**
 * The full-screen ad an ad opens by app event: its page in a web view, with a close button.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MODEL = "AdAppEventFullScreenAdModel"
    }

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model arrives nested: a bundle extra named EXTRA_MODEL, which holds the parcelable
        // under the same key.
        val bundle = intent.getBundleExtra(EXTRA_MODEL)
        // API 33 added the class-checked getParcelable, so older versions use the untyped call.
        val model: AdAppEventFullScreenAdModel? = if (Build.VERSION.SDK_INT >= 33) {
            bundle?.getParcelable(EXTRA_MODEL, AdAppEventFullScreenAdModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getParcelable(EXTRA_MODEL)
        }
        val url = model?.urlString
        if (url == null) {
            // This return happens before webView is assigned, which is why onDestroy checks
            // isInitialized.
            finish()
            return
        }
        val root = FrameLayout(this)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Setting any client keeps the links the page follows inside this web view instead of
        // opening a browser.
        webView.webViewClient = WebViewClient()
        root.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = Button(this)
        close.text = getString(R.string.ad_close)
        close.setOnClickListener { finish() }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }
}
