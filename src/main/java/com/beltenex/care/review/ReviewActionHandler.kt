/*
 * Handles actions from the first review page. A web-view request becomes a LoadWebView event. A
 * submit click records an analytics action and copies the feedback, overall rating and email into
 * the view model's review request. It then sets isSecondPage so the UI moves on. Other actions are
 * ignored.
 */
package com.beltenex.care.review

import androidx.compose.runtime.MutableState

import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ReviewPageActions

internal class ReviewActionHandler(private val onEventSent: (WriteReviewContract.Event) -> Unit,
                                   private val reviewViewModel: ReviewViewModel,
                                   private val isSecondPage: MutableState<Boolean>) :
    (ReviewPageActions) -> Unit {

    override fun invoke(actionEvent: ReviewPageActions) {
        when (actionEvent) {

            is ReviewPageActions.LoadWebView -> {
                onEventSent(WriteReviewContract.Event.LoadWebView(actionEvent.url))
            }

            is ReviewPageActions.SubmitButtonClicked -> {
                OmnitureManager.sendOmnitureAction(
                    OmnitureManager.MMODULE_REV,
                    OmnitureManager.MLINK_SUB1
                )
                // If review is null, the safe calls skip the feedback and rating, but the email on
                // the next line is still set on the request.
                reviewViewModel.reviewRequest.review?.userExperience =
                    actionEvent.feedback
                reviewViewModel.reviewRequest.review?.overAllRating =
                    actionEvent.overall
                reviewViewModel.reviewRequest.email = actionEvent.emailID
                isSecondPage.value = true
            }

            else -> {}
        }
    }


}
