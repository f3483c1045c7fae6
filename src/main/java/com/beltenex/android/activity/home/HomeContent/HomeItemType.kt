/*
 * Declares nine constant item kinds, with no data or behavior.
 */
package com.beltenex.android.activity.home.HomeContent

enum class HomeItemType {
    ERROR,
    SYMPTOM,
    TOP_ROW,
    BOTTOM_ROW,
    DRIVER_CARD,
    NEWS,
    NEWS_PLACEHOLDER,
    REMINDER_LIST,
    WEB_VIEW
}
