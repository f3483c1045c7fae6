/*
 * Kotlin extensions that tidy text from drug content. They break lines after sentence punctuation,
 * collapse whitespace, round a rating to one decimal place and reformat a timestamp as a short
 * date. The rating and date helpers return 0.0 or an empty string instead of throwing when the
 * input cannot be handled.
 */
package com.beltenex.wbmddrugviewer.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun String.formatDotOrBracketWithLetterString(): String {
    // The lookbehind keeps the ?, ) or . and puts a newline before the next capital, so daily.Take
    // becomes daily, a newline, then Take.
    val regex = ("""(?<=[\?).])([A-Z])""").toRegex()
    return this.replace(regex, "\n$1")
}

fun String.formatWhiteSpacesInString(): String {
    // Collapses runs of whitespace first, so a space before a period is then a single space and is
    // removed, for example a  b . becoming a b.
    return this.trim().replace("\\s+".toRegex(), " ").replace(" .", ".")
}

fun Any.formatDrugRating(): Float {
    var rating = 0.0f
    try {
        // US symbols force a dot as the decimal separator, so toFloat can parse the result; for
        // example 4.26 formats to 4.3. Non-numeric input leaves the rating at 0.0.
        rating = DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(this).toFloat()
    } catch (e: Exception) {
    }
    return rating
}

 fun String.formattedDateString(): String {
    // The input is month/day/year with 12-hour time and an AM/PM marker, and the output is
    // abbreviated month, day, year. Both use the default locale, and text that does not parse
    // yields an empty string.
    val inputFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault())
    val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    try {
        val inputDate = inputFormat.parse(this)
        return inputDate?.let { outputFormat.format(it) } ?: return ""
    } catch (e: ParseException) {
    }
    return ""
}
