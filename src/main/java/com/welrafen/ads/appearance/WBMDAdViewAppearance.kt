package com.welrafen.ads.appearance

/**
 * Base of the looks of the native ad views.
 */
open class WBMDAdViewAppearance
