/*
 * Plain mutable holder for the ad object plus its title and label, each starting as an empty
 * string with its visibility off.
 */
package com.welrafen.ads.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * What every native ad layout shows: the ad's title and label, each with its visibility.
 */
open class BaseNativeADViewModel : NativeCustomFormatAdSupport {
    override var nativeAD: NativeCustomFormatAd? = null
    var title: String? = ""
    var titleVisibility = false
    var label: String? = ""
    var labelVisibility = false
}
