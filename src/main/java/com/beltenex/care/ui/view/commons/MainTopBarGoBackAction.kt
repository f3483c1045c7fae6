/*
 * No-argument action that forwards every call to the supplied goBack callback.
 */
package com.beltenex.care.ui.view.commons

internal class MainTopBarGoBackAction(
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        goBack()
    }
}
