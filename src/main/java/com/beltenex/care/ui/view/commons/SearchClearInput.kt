/*
 * Clears the search text by setting the shared state to an empty string, which recomposes anything
 * reading it.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class SearchClearInput(
    private val inputValue: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        with(inputValue) {
            value = ""
        }
    }
}
