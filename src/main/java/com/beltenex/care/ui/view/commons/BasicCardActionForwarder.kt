/*
 * Wraps a card action callback in a function object and hands each action event to it unchanged.
 */
package com.beltenex.care.ui.view.commons

import com.beltenex.care.util.ActionEvents

internal class BasicCardActionForwarder(
    private val cardActions: (ActionEvents) -> Unit
) : (ActionEvents) -> Unit {
    override fun invoke(action: ActionEvents) {
        cardActions.invoke(action)
    }
}
