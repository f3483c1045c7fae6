/*
 * No-argument action that clears the insurance filter by reporting null.
 */
package com.beltenex.care.ui.view.commons

internal class ClearInsuranceFilterAction(
    private val onSelected: (InsuranceFilterData?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSelected(null)
    }
}
