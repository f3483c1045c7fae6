/*
 * Joins the ids of the selected insurances in the displayed list with commas. It stores that
 * string on the shared filter object and hands that same object to the callback.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState
import com.beltenex.care.providers.data.InsuranceData

internal class SelectInsuranceFilterAction(
    private val onSelected: (InsuranceFilterData) -> Unit,
    private val filterData: InsuranceFilterData,
    private val displayListDelegate: MutableState<List<InsuranceData>>
) : Function0<Unit> {
    override fun invoke() {
        // Comma-separated ids of the selected insurances
        val ids = displayListDelegate.value
            .fold("") { acc, insurance ->
                if (insurance.selected)
                    // Only the first selected id skips the comma, so selected ids 3 and 7 give
                    // "3", then "3,7"; with none selected the string stays empty.
                    if (acc.isEmpty()) insurance.id
                    else acc + "," + insurance.id
                else
                    acc
            }
        // apply changes filterData itself, so the callback receives the same instance that this
        // action holds.
        onSelected(filterData.apply {
            this.ids = ids
        })
    }
}
