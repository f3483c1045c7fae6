/*
 * Link values for analytics; value is the exact string reported, e.g. "dismiss".
 */
package com.welrafen.ads.analytics

/**
 * The analytics link an ad action is reported with.
 */
enum class MLink(val value: String) {
    DISMISS_LINK("dismiss")
}
