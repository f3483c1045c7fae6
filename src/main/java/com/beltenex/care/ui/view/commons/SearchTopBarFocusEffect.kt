/*
 * Suspending wrapper around the FocusRequester's requestFocus, so focus can be requested from
 * coroutine code.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.ui.focus.FocusRequester

internal class SearchTopBarFocusEffect(
    private val focusRequester: FocusRequester
) {
    suspend fun requestFocus() {
        focusRequester.requestFocus()
    }
}
