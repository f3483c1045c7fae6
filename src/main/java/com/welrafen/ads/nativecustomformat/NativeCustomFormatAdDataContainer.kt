/*
 * Pairs a native ad with its built view. Features treats any ad holding one of these as native.
 */
package com.welrafen.ads.nativecustomformat

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * A native ad with the view built for it.
 */
class NativeCustomFormatAdDataContainer(val nativeCustomFormatAd: NativeCustomFormatAd, viewJSON: View) {
    val buildView: View = viewJSON
}
