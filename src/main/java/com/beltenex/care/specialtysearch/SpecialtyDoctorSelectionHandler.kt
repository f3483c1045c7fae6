/*
 * Routes a selected SpecialtyDoctor to a card event: a Specialty sends OnSpecialtyCardClicked with
 * its id and name, a Doctor sends OnDoctorCardClicked with its providerid, and any other item
 * sends nothing.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.data.models.Doctor
import com.beltenex.care.data.models.Specialty
import com.beltenex.care.data.models.SpecialtyDoctor
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event

internal class SpecialtyDoctorSelectionHandler(
    private val onEventSent: (Event) -> Unit
) : (SpecialtyDoctor) -> Unit {
    override fun invoke(item: SpecialtyDoctor) {
        // Specialty is checked first, so an item that matched both types would be reported as a
        // specialty.
        when (item) {
            is Specialty -> {
                onEventSent.invoke(Event.OnSpecialtyCardClicked(item.id, item.name))
            }

            is Doctor -> {
                onEventSent.invoke(Event.OnDoctorCardClicked(item.providerid))
            }

            else -> {}
        }
    }
}
