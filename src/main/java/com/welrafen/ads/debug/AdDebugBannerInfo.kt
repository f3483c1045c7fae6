package com.welrafen.ads.debug

/**
 * What a served banner was: its size, such as "300x250".
 */
data class AdDebugBannerInfo(val size: String?)
