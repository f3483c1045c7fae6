/*
 * Declares featured-card events under ActionEvents. OnLoad subclasses this sealed class, while the
 * review, card-click and location events subclass ProviderCardActions.
 */
package com.welrafen.care.util

import com.welrafen.care.profile.data.ReviewsMvs

import java.util.ArrayList

sealed class ProfileFeaturedCardActions : ActionEvents() {
    data object OnLoad : ProfileFeaturedCardActions()
    data class OnSeeAllReviewsClicked(val reviews: ArrayList<ReviewsMvs>) : ProviderCardActions()
    data class OnCardClicked(val providerId:String) : ProviderCardActions()
    data object OnLocationChange : ProviderCardActions()

}
