/*
 * Drives the write-review screen by turning contract events into state changes or one-off effects,
 * and by sending the review request to the API on submit. setInitialData must run first with the
 * provider details, because it creates the review and location-rating objects that SubmitReview
 * fills in. It also selects the first location. saveReview then collects the API result flow on
 * the IO dispatcher and maps loading, error and success into the screen state.
 */
package com.beltenex.care.review

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.beltenex.care.base.BaseViewModel
import com.beltenex.care.data.ApiRepository
import com.beltenex.care.data.network.ApiResult
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.review.data.LocationRating
import com.beltenex.care.review.data.LocationReview
import com.beltenex.care.review.data.ProviderForReview
import com.beltenex.care.review.data.ProviderReviewRequest
import com.beltenex.care.review.data.Review
import com.beltenex.care.util.getNewUserNameForReview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReviewViewModel(private val appContext: Application) :
    BaseViewModel<WriteReviewContract.Event, WriteReviewContract.State, WriteReviewContract.Effect>(
        appContext
    ) {
    /**
     * Holds the provider passed to setInitialData; its locations list supplies the default
     * selected location.
     */
    var providerDetail = ProviderForReview()
    /**
     * Built up in place: setInitialData creates review and locationrating, SubmitReview stamps the
     * user name and practice fields, and saveReview sends it as it stands.
     */
    var reviewRequest = ProviderReviewRequest()


    override fun setInitialState(): WriteReviewContract.State {
        return WriteReviewContract.State(
            LocationForReview(),
            true,
            false,
            "",
            null
        )
    }

    override fun handleEvents(event: WriteReviewContract.Event) {
        when (event) {
            is WriteReviewContract.Event.LoadWebView ->
                setEffect { WriteReviewContract.Effect.LoadWebView(event.url) }
            WriteReviewContract.Event.OnBackPressed ->
                setEffect { WriteReviewContract.Effect.Navigation.GoBack }
            WriteReviewContract.Event.SubmitReview -> {
                // The name is fetched once and written to both reviews, so both records carry the
                // same user name.
                val userName = getNewUserNameForReview()
                // The provider review only gets the user name when a location rating exists
                reviewRequest.locationrating?.review?.apply {
                    // Practice id and name come from the location selected at submit time, so a
                    // change made through OnLocationChanged is reflected here.
                    practiceId = viewState.value.selectedLocation.practiceId
                    displayName = viewState.value.selectedLocation.practiceName ?: ""
                    this.userName = userName
                    reviewRequest.review?.userName = userName
                }
                // Runs even when locationrating is null; the request is then sent without the user
                // name or practice fields.
                saveReview()
            }
            is WriteReviewContract.Event.OnLocationChanged ->
                setState { copy(selectedLocation = event.selectedLocation) }
            WriteReviewContract.Event.OnLocationChangeClicked ->
                setEffect { WriteReviewContract.Effect.ShowLocationBottomSheet }
        }
    }


    /**
     * Once a location with a non-empty address is selected, later calls change nothing, so a
     * user's location choice is not reset.
     */
    fun setInitialData(detail: ProviderForReview?) {
        // Only initialise while no location has been selected yet
        if (detail != null && viewState.value.selectedLocation.address.isEmpty()) {
            providerDetail = detail
            reviewRequest.review = Review(
                providerId = detail.providerId,
                displayName = detail.name
            )
            reviewRequest.locationrating = LocationRating(
                review = LocationReview(
                    providerId = detail.providerId,
                    displayName = viewState.value.selectedLocation.practiceName ?: ""
                )
            )
            // Selects the provider's first location by default; OnLocationChangeClicked and
            // OnLocationChanged let the user pick another.
            setState { copy(selectedLocation = providerDetail.locations[0]) }

        }
    }

    @Suppress("UNUSED_EXPRESSION")
    private fun saveReview() {
        // The network call runs on the IO dispatcher inside viewModelScope, so it is cancelled
        // together with the view model.
        viewModelScope.launch(Dispatchers.IO) {
            val api = ApiRepository(appContext.applicationContext)
            // Each emitted result is handled in turn, typically Loading first and then Error or
            // Success.
            api.saveProviderReview(reviewRequest).collectLatest {
                when (it) {
                    is ApiResult.Loading -> setState {
                        copy(
                            loading = true
                        )
                    }
                    is ApiResult.Error -> setState {
                        copy(
                            loading = false,
                            error = "Error!!"
                        )
                    }
                    is ApiResult.Success -> {
                        // A Success whose data is null leaves the state untouched, so loading
                        // keeps its previous value.
                        it.data?.let { data ->
                            (if (data.code == 0) {
                                setState {
                                    copy(
                                        loading = false,
                                        success = data.data?.reviewId
                                            ?.toString() ?: "0"
                                    )
                                }
                            } else {
                                setState {
                                    copy(
                                        loading = false,
                                        error = "Error!!"
                                    )
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun setInitialEffect(): WriteReviewContract.Effect? {
        // No effect is emitted when the screen starts.
        return null
    }
}
