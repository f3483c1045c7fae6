/*
 * On click, passes the selection held in the state at that moment to the callback.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class FilterConfirmClick(
    val onSelected: (String?) -> Unit,
    val selectedOption: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        onSelected(selectedOption.value)
    }
}
