/*
 * Restores the highlighting of <mark> sections after HTML rendering by finding the marked text in
 * the rendered string and setting background spans on the builder.
 */
package com.welrafen.ads.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan

/**
 * Ads mark words with <mark>...</mark>, which Html.fromHtml drops: this highlights them again in
 * the rendered text.
 */
object AdHtmlCustomParser {

    private val MARK = Regex("<mark>(.*?)</mark>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val TAG = Regex("<[^>]*>")
    private val HIGHLIGHT = Color.parseColor("#FFF3B0")

    /**
     * html is the raw text, rendered its rendering and builder the text the spans go on. Each
     * marked text is looked for in the rendering after the previous one, so repeated words are
     * highlighted where marked.
     */
    @JvmStatic
    fun parseMarkTag(html: String?, rendered: Spanned?, builder: SpannableStringBuilder) {
        if (html == null || rendered == null) return
        val text = rendered.toString()
        // The rendered text may sit inside a longer builder. With builder "Ad: Take daily" and
        // rendered "Take daily", the offset is 4, so "<mark>daily</mark>" gets a span over 9..14.
        // Rendered text that isn't found counts as offset 0.
        val offset = builder.toString().indexOf(text).coerceAtLeast(0)
        var from = 0
        MARK.findAll(html).forEach { match ->
            val marked = TAG.replace(match.groupValues[1], "")
            if (marked.isEmpty()) return@forEach
            val start = text.indexOf(marked, from)
            if (start < 0) return@forEach
            val end = start + marked.length
            // setSpan would throw past the end of the builder, so such a match gets no span but
            // still moves from forward.
            if (offset + end <= builder.length) {
                builder.setSpan(BackgroundColorSpan(HIGHLIGHT), offset + start, offset + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            from = end
        }
    }
}
