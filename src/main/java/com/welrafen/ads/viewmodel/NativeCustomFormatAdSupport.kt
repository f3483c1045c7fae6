/*
 * Default click handling that reports a tap on the ad's "Title" asset, skipped when no ad is set.
 */
package com.welrafen.ads.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface NativeCustomFormatAdSupport {
    var nativeAD: NativeCustomFormatAd?

    fun performClick() {
        nativeAD?.performClick("Title")
    }
}
