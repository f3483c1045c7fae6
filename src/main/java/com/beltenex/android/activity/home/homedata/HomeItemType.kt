/*
 * Enumerates thirteen home item kinds as plain constants, with no fields or methods.
 */
package com.beltenex.android.activity.home.homedata

enum class HomeItemType {
    ERROR, TOP_ROW, BOTTOM_ROW, DRIVER_CARD, NEWS, NEWS_PLACEHOLDER, REMINDER_LIST, WEB_VIEW, SCREENINGS, RECENTLY_VIEWED, TOP_NEWS_HEADER_ROW, RX_DRIVER, SYMPTOM;
}
