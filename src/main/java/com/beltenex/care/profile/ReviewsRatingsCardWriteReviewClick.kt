package com.beltenex.care.profile

import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions

/** Named lambda that fires an Omniture action for the Write Review CTA and then forwards the [ProviderCardActions.LoadWriteReview] action. */
internal class ReviewsRatingsCardWriteReviewClick(
    private val response: ProviderDetails,
    private val cardActions: (ActionEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Tracking is sent before the write-review action, so it fires even if navigation follows.
        OmnitureManager.sendOmnitureAction(
            OmnitureManager.MMODULE_PROFILE_RV,
            OmnitureManager.MLINK_LV,
            response.spProgram,
            response.pkgType
        )
        // The whole provider record is passed along.
        cardActions(ProviderCardActions.LoadWriteReview(response))
    }
}
