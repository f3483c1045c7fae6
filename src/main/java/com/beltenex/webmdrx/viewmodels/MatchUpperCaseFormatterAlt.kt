/*
 * Regex replacement transform that upper-cases the matched text with Locale.ROOT, matching
 * MatchUpperCaseFormatter's behavior exactly.
 */
package com.beltenex.webmdrx.viewmodels

import java.util.Locale
import kotlin.text.MatchResult

internal object MatchUpperCaseFormatterAlt : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = match.value.uppercase(Locale.ROOT)
}
