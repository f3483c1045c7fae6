/*
 * Turns an HTML string into a Compose AnnotatedString. HtmlCompat parses the string into a
 * Spanned, and the text is trimmed and appended to a builder. Each span except bullets then goes
 * through a matching spanStyle extension and is added at offsets shifted to fit the trimmed text.
 * Size spans scale the caller's smallFontSize. Typeface spans look up the family in the system
 * fonts XML and load its weight 400 normal file from the system font directory.
 */
package com.beltenex.care.ui.view.commons

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

import java.io.File

/**
 * Methods for parsing HTML to Compose's Annotated String
 */
//Location of the fonts xml file!
private const val PATH_SYSTEM_FONTS_FILE = "/system/etc/fonts.xml"
/**
 * The file name taken from the fonts XML is appended to this directory to form the path passed to
 * Typeface.createFromFile.
 */
private const val PATH_SYSTEM_FONTS_DIR = "/system/fonts/"

fun UnderlineSpan.spanStyle() = SpanStyle(textDecoration = TextDecoration.Underline)

/**
 * The span's ARGB int is wrapped as a Compose Color.
 */
fun ForegroundColorSpan.spanStyle() = SpanStyle(color = Color(foregroundColor))

fun StrikethroughSpan.spanStyle() = SpanStyle(textDecoration = TextDecoration.LineThrough)

@Composable
fun String.asHTML(
    smallFontSize: TextUnit,
    flags: Int
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val spanned = HtmlCompat.fromHtml(this, flags)
    // Asking for Any returns spans of every type, so unwanted kinds are filtered below rather than
    // in this query.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)

//    Add the text to the string.
    val text = spanned.toString()
    // Span offsets index the untrimmed text, so the count of removed leading whitespace is kept to
    // shift them; for "  Hi" leading is 2 and a span at 2..4 becomes 0..2.
    val trimmed = text.trim()
    val leading = text.length - text.trimStart().length
    builder.append(trimmed)

//    Skip bullet spans
    spans.filter { it !is BulletSpan }.forEach { span ->
        val start = (spanned.getSpanStart(span) - leading).coerceIn(0, trimmed.length)
        // Clamping keeps ranges valid when a span starts or ends inside the trimmed whitespace; a
        // span lying only in trailing whitespace collapses to an empty range at the end.
        val end = (spanned.getSpanEnd(span) - leading).coerceIn(0, trimmed.length)

        // The result is nullable because the StyleSpan and TypefaceSpan mappings can return null.
        val spanStyle = when (span) {
            is RelativeSizeSpan -> span.spanStyle(smallFontSize)
            is StyleSpan -> span.spanStyle() // Bold + Italic
            is UnderlineSpan -> span.spanStyle()
            is ForegroundColorSpan -> span.spanStyle()
            is TypefaceSpan -> span.spanStyle()
            is StrikethroughSpan -> span.spanStyle()
            is SuperscriptSpan -> span.spanStyle()
            is SubscriptSpan -> span.spanStyle()
            else -> SpanStyle() // Default style if span type is not recognized
        }
        // Null means the span adds nothing, such as a NORMAL style or an unresolved font, so no
        // style is recorded.
        if (spanStyle != null) {
            builder.addStyle(spanStyle, start, end)
        }
    }

    return builder.toAnnotatedString()
}

    /**
     * The number is reused as sp whatever the caller's unit: 12.sp with sizeChange 0.8 gives
     * 9.6.sp.
     */
    fun RelativeSizeSpan.spanStyle(smallFontSize: TextUnit) = SpanStyle(fontSize = (smallFontSize.value * sizeChange).sp)

        /**
         * Style values other than the three styled Typeface constants map to null and are skipped
         * by asHTML.
         */
        fun StyleSpan.spanStyle() = when (style) {
            Typeface.NORMAL -> null
            Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
            Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
            Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
            else -> null
        }

            fun SubscriptSpan.spanStyle() = SpanStyle(baselineShift = BaselineShift.Subscript)
                fun SuperscriptSpan.spanStyle() = SpanStyle(baselineShift = BaselineShift.Superscript)

                    fun TypefaceSpan.spanStyle() = run {
                        // The whole XML is read on every call, and a read failure propagates out
                        // of asHTML. The family test is a prefix match, so "sans" also matches a
                        // family named "sans-serif". For a match, the text between the weight 400
                        // normal font tag's '>' and the next '<' is trimmed to a file name, so
                        // <font weight="400" style="normal">X.ttf</font> gives "X.ttf".
                        val systemPath = File(PATH_SYSTEM_FONTS_FILE).readText()
                        var fontStyle: SpanStyle? = null
//        Check to see if the font family name is in the system fonts xml
                        if (systemPath.contains("<family name=\"$family")) {

//            Create a string of just the subset of this font family
                            val familyPath = systemPath.substringAfter("<family name=\"$family")
//            Get just the path without the trailing </family>
                                .substringBefore("</family>")
//            Get just the file name without leading or trailing text
                                .substringAfter("<font weight=\"400\" style=\"normal\"")
                                .substringAfter(">")
                                    .substringBefore("<")
                                    .trim()

//                Build the final path as System Font Path Directory - Specific Font Path
                                    val typeface = Typeface.createFromFile(PATH_SYSTEM_FONTS_DIR + familyPath)

                                        // The loaded platform Typeface is wrapped so Compose can
                                        // use it as a font family.
                                        val fontFamilyOf = FontFamily(typeface)
                                        fontStyle = SpanStyle(fontFamily = fontFamilyOf)
                                    }
                                // Stays null when the family name is not found in the XML.
                                fontStyle
                            }
