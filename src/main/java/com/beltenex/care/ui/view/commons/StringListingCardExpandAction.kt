/*
 * Toggle action that flips the shared expanded flag first, then reports the new value to
 * onClicked.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState

internal class StringListingCardExpandAction(
    private val isExpand: MutableState<Boolean>,
    private val onClicked: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        isExpand.value = !isExpand.value
        onClicked(isExpand.value)
    }
}
