package com.welrafen.ads.debug

/**
 * What a served native ad was: its custom format, whether it plays a video, and its JSON UI.
 */
data class AdDebugNativeInfo(val formatID: String?, val hasVideo: Boolean, val jsonUI: String?)
