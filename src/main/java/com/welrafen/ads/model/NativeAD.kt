/*
 * Holds one loaded custom-format ad with its position string and display style.
 */
package com.welrafen.ads.model

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

data class NativeAD(
    var adData : NativeCustomFormatAd? = null,
    var posValue : String = "",
    var nativeStyle : NativeStyleAd? = null
)
