/*
 * No-argument callback that sends Event.OnBackPressed to onEventSent each time it is invoked.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event

internal class SpecialitySearchBackAction(
    private val onEventSent: (Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventSent.invoke(Event.OnBackPressed)
    }
}
