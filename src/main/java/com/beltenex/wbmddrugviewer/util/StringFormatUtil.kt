/*
 * String helpers for drug screens. One lowercases a string that contains an all-caps run next to
 * lowercase letters. The other finds a section's display title by resolving the section id as a
 * string resource name in the application package.
 */
package com.beltenex.wbmddrugviewer.util

import android.content.Context

import com.beltenex.wbmddrugviewer.Constants

import java.util.Locale
import java.util.regex.Pattern

object StringFormatUtil {

    @JvmStatic
    fun formatCamelcaseToLowercase(inputString: String?): String {
        // Null or blank input, where trim also drops control characters, returns an empty string.
        return if (inputString != null && inputString.trim { it <= ' ' }.isNotEmpty()) {
            // Matches two capitals before a lowercase letter, or a spot before a lowercase letter
            // and two capitals; for example ACEInhibitor matches at EI and becomes aceinhibitor,
            // while Aspirin is returned unchanged.
            val pattern =
                Pattern.compile("[A-Z][A-Z](?=[a-z])|(?=[a-z][A-Z][A-Z])")
            val matcher = pattern.matcher(inputString)
            if (matcher.find()) {
                inputString.lowercase(Locale.getDefault())
            } else {
                inputString
            }
        } else {
            ""
        }
    }

    fun getSectionTitle(context: Context?, drugSectionId: String): String {
        // The plural interactions id is swapped for the singular id so that it matches the string
        // resource name.
        val drugSectionId = if (drugSectionId == Constants.DRUG_INTERACTIONS) {
            Constants.DRUG_INTERACTION
        } else
            drugSectionId
        val drugSectionTitle = if (context?.resources != null) {
            context.resources.getIdentifier(
                drugSectionId, "string", Util.getApplicationPackage(
                    context
                )
            )
        } else {
            null
        }

        // When the context or its resources are null, the result is the literal text null, not a
        // Kotlin null.
        return if (drugSectionTitle != null) {
            context?.resources?.getString(drugSectionTitle).toString()
        } else {
            "null"
        }
    }
}
