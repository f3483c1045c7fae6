/*
 * Shared string keys: one extra name, plus an event name and its parameter name.
 */
package com.welrafen.wbmdsymptomchecker.utils

object Constants {

    const val EXTRA_BROWSE_SYMPTOM_DATA = "extra_browse_symptom_data"

    const val FIRE_BASE_SYMPTOM_COUNT = "symptoms_added"
    const val FIRE_BASE_SYMPTOM_COUNT_PARAM = "count"
}
