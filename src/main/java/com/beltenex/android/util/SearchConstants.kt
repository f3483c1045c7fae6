package com.beltenex.android.util

/**
 * Tab values are SECTION_SEARCH plus "/" and a tab name. New tabs should keep that shape.
 */
object SearchConstants {

    // MARK: - Section Search Tab
    const val SEARCH_ALL = "search/all"
    const val SEARCH_NEWS = "search/news"
    const val SEARCH_DRUGS = "search/drugs"
    const val SEARCH_CONDITIONS = "search/conditions"
    const val SEARCH_DIRECTORY = "search/directory"
    const val SECTION_SEARCH = "search"

    // MARK: - Search Core Data Key
    const val KEY_SEARCH_TEXT = "search_text"

    // MARK: - Search from Analytics Key
    const val FROM_SEARCH = "from_search"

    // MARK: - Param Key
    const val LOCATION = "LOCATION"

    // MARK: - Tracking Key
    const val KEY_TAG = "tag"
    const val KEY_FEED = "feed"
    const val KEY_CLICK_POSITION = "click_position"
    const val KEY_IS_ALL_TAB = "is_all_tab"
    const val KEY_CONTENT_TYPE = "content_type"
    const val KEY_IS_SPONSORED = "is_sponsored"
}
