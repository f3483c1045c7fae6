/*
 * On click, moves input focus to the element bound to the given FocusRequester.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.ui.focus.FocusRequester

internal class FocusRequestClick(
    val focusRequester: FocusRequester
) : () -> Unit {

    override fun invoke() {
        focusRequester.requestFocus()
    }
}
