package com.welrafen.ads.nativecustomformat

/**
 * The layouts a native connect ad can take: the same three as a NativeAD's style.
 */
typealias NativeConnectStyleAd = com.welrafen.ads.model.NativeStyleAd
