/*
 * Defines the immutable state, input events and one-off effects for a provider profile screen.
 * Event values carry the ids, numbers, text or review lists they act on, while Effect splits into
 * plain effects and a Navigation group for moving to other screens or back.
 */
package com.beltenex.care.profile

import com.beltenex.care.base.ViewEvent
import com.beltenex.care.base.ViewSideEffect
import com.beltenex.care.base.ViewState
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.profile.data.ReviewsMvs
import com.beltenex.care.providers.data.ProviderDetails

class ProvidersProfileContract {

    /**
     * As a data class, State can be changed through copy, which yields a new snapshot and leaves
     * this one untouched.
     */
    data class State(
        val selectedLocation: ClosestLocation,
        val hasOptions: Boolean,
        val profileApi: Profile,
        val providersApi: Providers = Providers(false, ArrayList(), null),
    ) : ViewState

    /**
     * Sealed, so an exhaustive when over Event must cover every case listed here.
     */
    sealed class Event : ViewEvent {
        data object FetchProviderProfile : Event()
        data object OnLocationChangeClicked : Event()
        data object OnBackPressed : Event()
        data class OnLocationChanged(val selectedLocation: ClosestLocation) : Event()
        data class OnWriteReviewClicked(val provider: ProviderDetails) : Event()
        data class OnContactButtonClicked(val contactNo: String) : Event()
        data class OnFeaturedCardClicked(val providerId: String) : Event()
        data class OnSaveClicked(val itemId: String, val name: String, val isSave: Boolean) : Event()
        data class OnShareClicked(val shareText: String) : Event()
        data class LoadWebView(val url: String) : Event()
        data class LoadSeeAllReview(val reviews: ArrayList<ReviewsMvs>) : Event()
    }

    sealed class Effect : ViewSideEffect {
        data class LoadWebView(val url: String) : Effect()
        data class SaveProvider(val msg: String) : Effect()
        data class ShareProvider(val shareText: String) : Effect()
        data object ShowLocationBottomSheet : Effect()

        /**
         * Navigation subclasses Effect, so these values go out with the other effects but can
         * still be matched as a group.
         */
        sealed class Navigation : Effect() {
            data class LoadWriteReviewPage(val provider: ProviderDetails) : Navigation()
            data class LoadDialer(val contactNo: String) : Navigation()
            data class LoadProfilePage(val providerId: String) : Navigation()
            data class LoadSeeAllReviews(val reviews: ArrayList<ReviewsMvs>) : Navigation()
            data object GoBack : Navigation()
        }
    }
}
