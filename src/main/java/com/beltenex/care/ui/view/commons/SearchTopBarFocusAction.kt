/*
 * No-argument action that asks the given FocusRequester to move focus to its attached component.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.ui.focus.FocusRequester

internal class SearchTopBarFocusAction(
    private val focusRequester: FocusRequester
) : Function0<Unit> {
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
