/*
 * Orders drugs by form in natural order, with a null form sorting before any non-null one.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.models.Drug
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class FormNamesComparator : Comparator<Drug> {
    override fun compare(o1: Drug, o2: Drug): Int  = compareValues(o1.form, o2.form)
}
