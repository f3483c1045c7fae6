/*
 * Selecting an option stores it in the shared state and calls the callback with null, leaving
 * confirmation to FilterConfirmClick.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class FilterOptionClick(
    val selectedOption: MutableState<String>,
    val currentSelection: String,
    val onSelected: (String?) -> Unit
) : () -> Unit {

    override fun invoke() {
        selectedOption.value = currentSelection
        onSelected(null)
    }
}
