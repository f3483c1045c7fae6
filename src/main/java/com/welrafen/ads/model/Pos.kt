package com.welrafen.ads.model

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.nativecustomformat.NativeCustomFormatAdType

/**
 * An ad position: the value sent as "pos", the native custom formats and the banner sizes it takes.
 */
class Pos(
    val posValue: Int,
    val nativeCustomFormatAdTypes: Array<NativeCustomFormatAdType>,
    val adSizes: Array<AdSize>
)
