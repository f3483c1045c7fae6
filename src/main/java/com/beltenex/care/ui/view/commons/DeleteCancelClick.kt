/*
 * Reports a cancelled delete by calling the callback with false.
 */
package com.beltenex.care.ui.view.commons

internal class DeleteCancelClick(
    val onClick: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick(false)
    }
}
