/*
 * Copies the checkbox state into the filter data's isMediCare flag.
 */
package com.beltenex.care.ui.view.commons

internal class MediCareToggle(
    private val filterData: InsuranceFilterData
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        filterData.isMediCare = isChecked
    }
}
