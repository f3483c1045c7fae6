/*
 * Regex replacement transform that upper-cases the matched text with Locale.ROOT, so the result
 * ignores the device locale.
 */
package com.beltenex.webmdrx.viewmodels

import java.util.Locale
import kotlin.text.MatchResult

internal object MatchUpperCaseFormatter : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = match.value.uppercase(Locale.ROOT)
}
