package com.beltenex.care.profile

import android.content.Context
import android.webkit.WebView

/** Named factory that creates a plain [WebView] for styled text rendering. */
internal object StyledTextWebViewFactory : (Context) -> WebView {
    /**
     * Each call builds a new WebView with no settings applied.
     */
    override fun invoke(context: Context): WebView = WebView(context)
}
