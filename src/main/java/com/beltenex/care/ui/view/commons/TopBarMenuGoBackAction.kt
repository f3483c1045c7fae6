/*
 * No-argument action that passes every call on to the given back callback.
 */
package com.beltenex.care.ui.view.commons

internal class TopBarMenuGoBackAction(
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        goBack()
    }
}
