/*
 * Walks a view tree depth first and turns off both scrollbars on every WebView at any depth.
 * WebView is itself a ViewGroup, so its children are visited too.
 */
package com.beltenex.android.activity.home.extensions

import android.view.ViewGroup
import android.webkit.WebView

fun ViewGroup.hideWebViewScrollbars() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        if (view is WebView) {
            view.isVerticalScrollBarEnabled = false
            view.isHorizontalScrollBarEnabled = false
        }
        if (view is ViewGroup) {
            view.hideWebViewScrollbars()
        }
    }
}
