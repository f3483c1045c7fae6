/*
 * Orders Quantity items by their quantity value in natural order, where a null quantity sorts
 * before any non-null value.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.models.Quantity
import java.util.Comparator
import kotlin.comparisons.compareValues

internal class DrugQuantitiesComparator : Comparator<Quantity> {
    override fun compare(o1: Quantity, o2: Quantity): Int  = compareValues(o1.quantity, o2.quantity)
}
