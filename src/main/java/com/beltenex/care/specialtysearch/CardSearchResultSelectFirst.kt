/*
 * Click callback that, when invoked with no arguments, hands its stored SpecialtyDoctor to
 * onItemSelected.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.SpecialtyDoctor

internal class CardSearchResultSelectFirst(
    private val onItemSelected: (SpecialtyDoctor) -> Unit,
    private val label: SpecialtyDoctor
) : () -> Unit {
    override fun invoke() {
        onItemSelected.invoke(label)
    }
}
