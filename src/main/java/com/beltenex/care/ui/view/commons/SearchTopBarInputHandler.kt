/*
 * Text change handler that copies accepted input into the shared search state.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class SearchTopBarInputHandler(
    private val inputValue: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Ignore input longer than 50 characters
        if (text.length <= 50) {
            // A 51-character value is dropped and the state keeps its prior text, so the field
            // stops growing at exactly 50 characters.
            with(inputValue) {
                value = text
            }
        }
    }
}
