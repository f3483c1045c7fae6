/*
 * Module names for analytics; each value is the exact string reported for its constant.
 */
package com.welrafen.ads.analytics

/**
 * The analytics module an ad action is reported under.
 */
enum class MModule(val value: String) {
    MAN_AD_BG_CLOSE("man-ad-bg-close"),
    STICKY_ADHESIVE("sticky-adhesive"),
    RES_LINK("res-link")
}
