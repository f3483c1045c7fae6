/*
 * Gathers null-tolerant string helpers in one object, exposed to Java as statics through
 * @JvmStatic. Every transforming helper maps null to EMPTY, and capitalizeEachWord lower-cases
 * each space-separated piece and then hands it to capitalizeFirstWord. A top-level CharSequence?
 * extension repeats the null-or-empty test with a contract, so Kotlin callers get smart casts.
 */
package com.welrafen.wbmdcommons.extensions

import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * String helpers the modules share, called as statics from Java and Kotlin alike.
 */
object StringExtensions {

    const val EMPTY = ""

    /**
     * Matches from a "<" to the next ">", so a "<" with no closing ">" stays in place: "a < b" is
     * returned unchanged.
     */
    private val HTML_TAG = Regex("<[^>]*>")

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !isNullOrEmpty(value)

    /**
     * Drops the slashes at the end: "a/b/" gives "a/b". Null gives "".
     */
    @JvmStatic
    fun removeTrailingSlash(value: String?): String = value?.trimEnd('/') ?: EMPTY

    /**
     * Leaves the text between the tags: "<b>Yes</b>, now" gives "Yes, now". Null gives "".
     */
    @JvmStatic
    fun removeHTMLTags(value: String?): String = value?.replace(HTML_TAG, EMPTY)?.trim() ?: EMPTY

    /**
     * Upper-cases the first letter of every word and lower-cases the rest: "sore THROAT" gives
     * "Sore Throat". Null gives "".
     */
    @JvmStatic
    fun capitalizeEachWord(value: String?): String =
        value?.split(" ")?.joinToString(" ") { capitalizeFirstWord(it.lowercase(Locale.getDefault())) } ?: EMPTY

    /**
     * Upper-cases the first letter only: "head and neck" gives "Head and neck". Null gives "".
     */
    @JvmStatic
    fun capitalizeFirstWord(value: String?): String =
        value?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: EMPTY
}

/**
 * The receiver-style check, as the Kotlin standard library has it for text: true for null or "".
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNullOrEmpty(): Boolean {
    // Lets the compiler treat the receiver as non-null after a false result, for example inside if
    // (!s.isNullOrEmpty()).
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.length == 0
}
