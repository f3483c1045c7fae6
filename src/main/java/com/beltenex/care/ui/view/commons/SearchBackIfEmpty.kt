/*
 * Back action that calls goBack only while the shared search input holds an empty string; any
 * typed text leaves it doing nothing.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class SearchBackIfEmpty(
    private val inputValue: MutableState<String>,
    private val goBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (inputValue.value.isEmpty()) {
            goBack()
        }
    }
}
