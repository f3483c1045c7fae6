/*
 * Translates actions raised by shared provider and featured cards into profile screen events. Each
 * action's own data (provider id, contact number, provider, url or reviews) is passed along
 * unchanged, and a location change carries no data. Actions without a branch fall to else and are
 * dropped, so a new card action reaches the screen only once a branch is added here.
 */
package com.beltenex.care.profile

import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProfileFeaturedCardActions
import com.beltenex.care.util.ProviderCardActions

/** Maps shared card callbacks to profile screen [ProvidersProfileContract.Event]s. */
internal class ProfileActionHandler(
    private val onEventSent: (ProvidersProfileContract.Event) -> Unit,
) : (ActionEvents) -> Unit {
    override fun invoke(action: ActionEvents) {
        // Each branch matches by type, so the smart cast lets it read that action's fields
        // directly.
        when (action) {
            is ProfileFeaturedCardActions.OnCardClicked -> onEventSent(
                ProvidersProfileContract.Event.OnFeaturedCardClicked(action.providerId),
            )
            is ProviderCardActions.LoadDialer -> onEventSent(
                ProvidersProfileContract.Event.OnContactButtonClicked(action.contactNo),
            )
            is ProviderCardActions.LoadWriteReview -> onEventSent(
                ProvidersProfileContract.Event.OnWriteReviewClicked(action.provider),
            )
            is ProviderCardActions.LoadWebView -> onEventSent(
                ProvidersProfileContract.Event.LoadWebView(action.url),
            )
            is ProfileFeaturedCardActions.OnLocationChange -> onEventSent(
                ProvidersProfileContract.Event.OnLocationChangeClicked,
            )
            is ProfileFeaturedCardActions.OnSeeAllReviewsClicked -> onEventSent(
                ProvidersProfileContract.Event.LoadSeeAllReview(action.reviews),
            )
            else -> Unit
        }
    }
}
