package com.beltenex.care.profile

import com.beltenex.care.util.ActionEvents

/** Forwards reviews-card action events to the surrounding cards action handler. */
internal class ReviewsRatingsCardActionForwarder(
    private val cardActions: (ActionEvents) -> Unit
) : (ActionEvents) -> Unit {
    override fun invoke(action: ActionEvents) {
        // Every action passes through unchanged, with no filtering or tracking here.
        cardActions(action)
    }
}
