/*
 * Native ad hook whose extra object is always null.
 */
package com.beltenex.android.ads.support

import com.welrafen.ads.nativecustomformat.NativeAdAppSupport

class BeltenexNativeAdAppSupport : NativeAdAppSupport{
    override val extraObject: String?
        get() = null
}
