/*
 * Works the same as CardSearchResultSelectFirst: a no-argument callback that passes its stored
 * SpecialtyDoctor to onItemSelected.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.SpecialtyDoctor

internal class CardSearchResultSelectSecond(
    private val onItemSelected: (SpecialtyDoctor) -> Unit,
    private val label: SpecialtyDoctor
) : () -> Unit {
    override fun invoke() {
        onItemSelected.invoke(label)
    }
}
