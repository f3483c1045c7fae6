/*
 * Sealed set of profile featured card events: loading, location change, a card click carrying the
 * provider id, and a see-all-reviews request carrying the review list.
 */
package com.beltenex.care.util

import com.beltenex.care.profile.data.ReviewsMvs

/**
 * Action events of the profile featured card.
 */
sealed class ProfileFeaturedCardActions : ActionEvents() {

    data object OnLoad : ProfileFeaturedCardActions()

    data object OnLocationChange : ProfileFeaturedCardActions()

    data class OnCardClicked(val providerId: String) : ProfileFeaturedCardActions()

    data class OnSeeAllReviewsClicked(val reviews: ArrayList<ReviewsMvs>) : ProfileFeaturedCardActions()
}
