/*
 * Handles actions from the final review page by sending contract events. A final submission
 * records an analytics action before SubmitReview is sent. Web-view and location-change actions
 * map to matching events, and anything else is dropped.
 */
package com.beltenex.care.review

import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ReviewPageActions

internal class ReviewFinalActionHandler(private val onEventSent: (WriteReviewContract.Event) -> Unit) : (ReviewPageActions) -> Unit {
    override fun invoke(actionEvent: ReviewPageActions) {
        when (actionEvent) {

            is ReviewPageActions.FinalSubmission -> {
                OmnitureManager.sendOmnitureAction(
                    OmnitureManager.MMODULE_REV,
                    OmnitureManager.MLINK_SUB2
                )
                onEventSent(WriteReviewContract.Event.SubmitReview)
            }

            is ReviewPageActions.LoadWebView -> {
                onEventSent(WriteReviewContract.Event.LoadWebView(actionEvent.url))
            }

            // This branch compares by equality, unlike the is checks above.
            ReviewPageActions.OnLocationChangeClicked -> {
                onEventSent(WriteReviewContract.Event.OnLocationChangeClicked)
            }

            else -> {}
        }
    }
}
