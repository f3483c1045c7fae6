package com.welrafen.wbmddirectory

/**
 * Constants used to pass data between activities/Fragments
 */
object Constants {
     const val EXTRA_TITLE = "title"
    const val EXTRA_FILTER = "filter"
    const val EXTRA_SELECTED_OPTION = "selectedOption"
    /**
     * Carries a parcelable ArrayList of Facet; the other keys carry a String or an Int.
     */
    const val EXTRA_FILTER_DATA = "data"
    const val EXTRA_SELECTED_INSURANCE_FACET = "selected_insurance"

}
