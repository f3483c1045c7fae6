/*
 * No-argument action that forwards every invocation to goBack.
 */
package com.beltenex.care.ui.view.commons

internal class TopBarTitleGoBackAction(
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        goBack()
    }

}
