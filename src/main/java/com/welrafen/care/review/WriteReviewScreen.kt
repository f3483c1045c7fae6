package com.welrafen.care.review

import android.widget.Toast
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrafen.care.R
import com.welrafen.care.review.WriteReviewContract.Effect
import com.welrafen.care.review.WriteReviewContract.Event
import com.welrafen.care.review.WriteReviewContract.State
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.ui.view.commons.TopBarWithTitleAndBack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// Main review screen: connects the review view model, its UI state and one-off
// effects to the page scaffold, the location picker and the feedback dialog.
@Composable
fun WriteReviewScreen(
    reviewViewModel: ReviewViewModel,
    uiState: State,
    effectFlow: Flow<Effect>,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val showLocationsSheet = remember { mutableStateOf(false) }

    // The sheet opens only when requested and the provider has locations. With no locations the
    // request is cleared, so nothing stays pending.
    if (showLocationsSheet.value) {
        val openCareLocations = reviewViewModel.providerDetail.locations
        if (openCareLocations.isNotEmpty()) {
            LocationsBottomSheetContent(
                uiState.selectedLocation,
                openCareLocations,
                remember(onEventSent) {
                    { selectedLocation: LocationForReview ->
                        onEventSent(Event.OnLocationChanged(selectedLocation))
                        showLocationsSheet.value = false
                    }
                })
        } else {
            showLocationsSheet.value = false
        }
    } else {
        showLocationsSheet.value = false
    }

    // Keyed on Unit, so effects are collected once for this composition. A different effectFlow
    // passed later is not picked up.
    LaunchedEffect(Unit) {
        effectFlow.onEach { effect ->
            when (effect) {
                is Effect.ShowSnackbar -> {
                    // Snackbar effects are shown as a short Toast with a "Snackbar: " prefix.
                    Toast.makeText(context, "Snackbar: ${effect.message}", Toast.LENGTH_SHORT).show()
                }
                is Effect.Navigation -> {
                    onNavigationRequested(effect)
                }
                is Effect.ShowLocationPicker -> {
                    // This only raises the flag. The sheet appears on the next recomposition.
                    showLocationsSheet.value = true
                }
            }
        }.collect()
    }

    Scaffold(
        topBar = { TopBarWithTitleAndBack(stringResource(R.string.write_review), 1, { onNavigationRequested(Effect.Navigation.OnBackPressed) }, { }) },
        content = {
            val showLocationPage = remember { mutableStateOf(false) }
            val showDialogType = remember { mutableStateOf(0) }
            val showProgress = remember { mutableStateOf(false) }

            if (uiState.loading) {
                // Loading wins over success and error. When none of the three apply, the previous
                // dialog type and progress value are kept. Dialog type 0 means no dialog, 1
                // success and 2 error.
                showProgress.value = true
            } else if (uiState.success.isNotEmpty()) {
                //showState = 1 for success
                showDialogType.value = 1
                showProgress.value = false
            } else if (!uiState.error.isNullOrEmpty()) {
                //showState = 2 for error
                showDialogType.value = 2
                showProgress.value = false
            }

            Column(
                modifier = Modifier
                    .padding(it)
                    .focusable(true).verticalScroll(rememberScrollState())
            ) {

                ProviderTitle(Modifier.padding(top = 36.dp), reviewViewModel.providerDetail.name, reviewViewModel.providerDetail.specialty)

                // Page 1 shows until it asks for the location picker page. Nothing here sets this
                // back to false, so page 2 stays up while the content remains composed.
                if (!showLocationPage.value) {
                    RatingReviewPage1(reviewViewModel, {
                        when (it) {
                            is ReviewPageActions.OnChangeDeviceCameraState -> {
                                onEventSent(Event.OnChangeDeviceCameraState(it.cameraOpened))
                            }
                            is ReviewPageActions.ShowPhotoSelector -> {
                                onEventSent(Event.ShowPhotoSelector(it.showPhotoSelector))
                            }

                            is ReviewPageActions.ShowLocationPickerPage -> {
                                showLocationPage.value = true
                            }

                            is ReviewPageActions.ShowLocationPicker -> {
                                onEventSent(Event.ShowLocationPicker)
                            }

                            is ReviewPageActions.OnFilePickerLaunchingIntent -> {
                                onEventSent(Event.OnFilePickerLaunchingIntent(it.cameraOpened))
                            }

                            is ReviewPageActions.ChangePhotoSelectorState -> {
                                onEventSent(Event.ChangePhotoSelectorState)
                            }

                            is ReviewPageActions.SubmitReview -> {
                                // Submit, photo and entry actions call the view model directly
                                // rather than going through onEventSent.
                                reviewViewModel.submitReview()
                            }

                            is ReviewPageActions.AddPhotos -> {
                                reviewViewModel.addImageMultiNetwork(it.type)
                            }

                            is ReviewPageActions.DeletePhoto -> {
                                reviewViewModel.deletePhoto(it.type, it.filePathOrUrl)
                            }

                            is ReviewPageActions.OnRatingPage1EntryValueChanged -> {
                                reviewViewModel.setId(it.id)

                            }

                            is ReviewPageActions.MarkEntryAsDone -> {

                            }

                            else -> {}
                        }

                    })
                } else {

                    // The progress holder itself is passed, so page 2 reads its current value.
                    RatingReviewPage2(reviewViewModel, uiState.selectedLocation, showLocationsSheet.value, showProgress, {
                        when (it) {
                            is ReviewPageActions.OnLocationChanged -> {
                                onEventSent(Event.OnLocationChanged(it.seletedLocation))
                            }
                            is ReviewPageActions.ChangeLocationSelectionState -> {
                                // Page 2 asks for the location picker with the same event page 1
                                // uses.
                                onEventSent(Event.ShowLocationPicker)
                            }
                            else -> {}
                        }

                    })

                }

                // The dialog reads the shared dialog type. Its callback navigates back.
                FeedBackSubmittedDialog(showDialogType, {
                    onNavigationRequested(Effect.Navigation.OnBackPressed)
                })
            }

        })

}
