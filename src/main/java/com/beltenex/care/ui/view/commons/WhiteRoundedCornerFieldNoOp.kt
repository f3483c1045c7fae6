/*
 * Shared singleton action whose invoke does nothing.
 */
package com.beltenex.care.ui.view.commons

internal object WhiteRoundedCornerFieldNoOp : Function0<Unit> {
    override fun invoke() { /* NO-OP */ }
}
