package com.beltenex.android.util

import kotlin.jvm.JvmStatic
import kotlin.text.Regex

/**
 * Common utility functions shared across the application.
 */
object CommonUtil {

    /**
     * Extracts an ID from a string by removing the part before the first underscore.
     * For example: "xyz_123" becomes "123". If the input doesn't contain an underscore,
     * the entire trimmed string is returned.
     *
     * If the input is null or blank, an empty string is returned.
     *
     * @param drugId The input string to process
     * @return The extracted ID, or an empty string if the input is null or blank
     */
    @JvmStatic
    fun extractIdAfterPrefix(drugId: String?): String =
        drugId?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.replace(Regex("^[^_]+_"), "")
            ?: ""
}
