/*
 * Orders drugs by their strength in natural order, with a null strength sorting before any
 * non-null one.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.models.Drug
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class DosageStringComparator : Comparator<Drug> {
    override fun compare(o1: Drug, o2: Drug): Int  = compareValues(o1.strength, o2.strength)
}
