/*
 * Cuts text to a maximum length, marking the cut with an ellipsis.
 */
package com.beltenex.wbmdallergytracker.util

object AllergyUtil {
    fun getEllipsizedString(raw: String?, maxLength: Int): String? {
        if (raw == null) {
            return null
        }

        // A zero or negative limit means no limit.
        if (maxLength <= 0) {
            return raw
        }

        if (raw.length > maxLength) {
            // For example, "Pollen count" with a limit of 8 gives "Polle..."; at 3 or below, the
            // dots won't fit.
            return if (maxLength > 3) {
                raw.substring(0, maxLength - 3) + "..."
            } else {
                raw.substring(0, maxLength)
            }
        }

        return raw
    }
}
