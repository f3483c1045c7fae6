/*
 * Calls the dismiss callback first, then resets the shared dialog state to 0.
 */
package com.beltenex.care.review

import androidx.compose.runtime.MutableState

internal class DismissAndResetHandler(
    private val onDismiss: () -> Unit,
    private val openDialog: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        openDialog.value = 0
    }
}
