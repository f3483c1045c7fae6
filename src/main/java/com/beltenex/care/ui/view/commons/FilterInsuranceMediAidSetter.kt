/*
 * Boolean callback that writes each checked state straight into the shared filter object's
 * isMediAid.
 */
package com.beltenex.care.ui.view.commons

internal class FilterInsuranceMediAidSetter(
    private val filterData: InsuranceFilterData
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        filterData.isMediAid = isChecked
    }
}
