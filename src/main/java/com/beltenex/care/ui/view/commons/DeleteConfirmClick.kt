/*
 * Reports a confirmed delete by calling the callback with true.
 */
package com.beltenex.care.ui.view.commons

internal class DeleteConfirmClick(
    val onClick: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick(true)
    }
}
