@file:JvmName("NativeAdExtensions")

package com.welrafen.ads.utils.extentions

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.extensions.string as assetText

/** The text of a native ad's asset, "" when it has none. */
fun NativeCustomFormatAd.string(key: String): String = assetText(key)
