/*
 * Fixed once built. linkURL may be null, and INativeAdEventListener opens no browser for a null or
 * empty url.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * A link in a native ad: its text, where it goes and what kind of link it is.
 */
class WBMDAdsAdditionalLink(text: String, url: String?, type: WBMDAdsAdditionalLinkType) {
    val linkText: String = text
    val linkURL: String? = url
    val linkType: WBMDAdsAdditionalLinkType = type
}
