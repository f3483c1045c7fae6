/*
 * Splits an HTML string into its heading, paragraph and list blocks, and turns HTML into styled
 * text for display. separateSections and parseHtml share no state and can be called in any order.
 * parseHtml unwraps links and turns list items into bullet lines. It then parses in legacy mode,
 * swaps heading size spans for bold and puts one size span over the whole text.
 */
package com.beltenex.wbmddrugviewer.view.drug.parser

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat

fun separateSections(htmlString: String): List<String> {
    val htmlSections = mutableListOf<String>()
    // DOT_MATCHES_ALL lets a block span newlines, and \1 makes the closing tag match the opening
    // name; text outside these tags is dropped, so "<h2>A</h2>x<p>B</p>" yields "<h2>A</h2>" and
    // "<p>B</p>".
    val paragraphRegex = Regex("<(h1|h2|h3|h4|h5|h6|p|ul|ol)\\b[^>]*>.*?</\\1>", RegexOption.DOT_MATCHES_ALL)

    // Find all matches in the input HTML string
    val matches = paragraphRegex.findAll(htmlString)

    for (match in matches) {
        val section = match.value // Full matched block tag content
        if (section.isNotBlank()) {
            htmlSections.add(section)
        }
    }
    return htmlSections
}

fun parseHtml(htmlString: String): Spanned{
    // Removes only the opening anchor tags, so the link text stays as plain text.
    val unlinkHtml = htmlString.replace("<a href.*?>".toRegex(), "")
    val cleanedHtml = unlinkHtml.replace("</a>", "")
    // Matches bare <li> or <li dir=...>; an <li> with any other attribute is left for the parser.
    val cleanedTooltipHtml = cleanedHtml.replace("<li(?:\\s+dir.*?)?\\s*>".toRegex(), "\u25cf  ")
    val txtScale = 1.0f
    // Ends each item with a line break, so every bullet sits on its own line.
    val cleanedListHtml = cleanedTooltipHtml.replace("</li>", "<br>")
    val spanned = HtmlCompat.fromHtml(cleanedListHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val startIndex = 0
    // Trims the line breaks that legacy mode leaves after block tags; the start index stays 0.
    val endIndex = spanned.toString().trim().length
    val sub = spanned.subSequence(startIndex, endIndex)
    val modSpanned = SpannableString(sub)
    // Replace relative size spans (e.g. headings) with bold text
    val styleSpans = modSpanned.getSpans(0, modSpanned.length, RelativeSizeSpan::class.java)
    for (span in styleSpans){
        val start = modSpanned.getSpanStart(span)
        val end = modSpanned.getSpanEnd(span)
        modSpanned.removeSpan(span)
        modSpanned.setSpan(StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }


    // Puts one span over the whole text; with a scale of 1.0 the size does not change.
    modSpanned.setSpan(RelativeSizeSpan(txtScale),
        0,
        modSpanned.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    return modSpanned
}
