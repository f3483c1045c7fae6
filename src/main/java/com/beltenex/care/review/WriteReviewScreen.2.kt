package com.beltenex.care.review

import android.widget.Toast
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.ui.view.commons.TopBarWithTitleAndBack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun WriteReviewScreen(
    reviewViewModel: ReviewViewModel,
    uiState: WriteReviewContract.State,
    effectFlow: Flow<WriteReviewContract.Effect>,
    onEventSent: (event: WriteReviewContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: WriteReviewContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    var showSheet by remember { mutableStateOf(false) }

    if (showSheet && reviewViewModel.providerDetail.locations.isNotEmpty()) {
        val locations = reviewViewModel.providerDetail.locations
        val selectedLocation = uiState.selectedLocation
        // Remembered per onEventSent, so the callback stays the same across recompositions.
        // Picking a location sends the change and then closes the sheet.
        val onSelected = remember(onEventSent) {
            { location: LocationForReview ->
                onEventSent(WriteReviewContract.Event.OnLocationChanged(location))
                showSheet = false
            }
        }
        LocationsBottomSheetContent(selectedLocation, locations, onSelected)
    } else {
        // Clears the flag when there are no locations, so a ShowBottomSheet effect that arrives
        // with an empty location list never leaves the sheet pending.
        showSheet = false
    }

    // Keyed on Unit, so collection starts once and lasts as long as this screen stays in
    // composition. A different effectFlow passed in later is not collected.
    LaunchedEffect(Unit) {
        effectFlow.onEach { effect ->
            when (effect) {
                is WriteReviewContract.Effect.ShowToast -> {
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }

                is WriteReviewContract.Effect.Navigation -> {
                    onNavigationRequested(effect)
                }

                is WriteReviewContract.Effect.ShowBottomSheet -> {
                    showSheet = true
                }
            }
        }.collect()
    }
    Scaffold(
        topBar = {
            TopBarWithTitleAndBack(
                title = stringResource(R.string.write_review),
                1,
                onNavIconClick = {
                    onNavigationRequested(WriteReviewContract.Effect.Navigation.Back)
                },
                actions = { }
            )
        },
    ) { paddingValues ->
        var showPage2 by remember { mutableStateOf(false) }
        // 0 = no dialog, 1 = review submitted, 2 = submission failed
        val showFeedback = remember { mutableStateOf(0) }
        var showProgress = remember { mutableStateOf(false) }
        when {
            // Branch order sets precedence: loading wins over success, and success wins over
            // error. When no branch matches, the dialog and progress values keep whatever they
            // last held.
            uiState.loading -> {
                showProgress.value = true
            }

            uiState.success.isNotEmpty() -> {
                showFeedback.value = 1
                showProgress.value = false
            }

            uiState.error != null && uiState.error!!.isNotEmpty() -> {
                showFeedback.value = 2
                showProgress.value = false
            }
        }
        val ratingReviewModifier = Modifier
            .navigationBarsPadding()
            .padding(paddingValues)
            .focusable(true)
            .verticalScroll(rememberScrollState())
        Column(
            ratingReviewModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProviderTitle(
                Modifier
                    .padding(top = 36.dp),
                name = reviewViewModel.providerDetail.name,
                specialty = reviewViewModel.providerDetail.specialty
            )

            if (!showPage2) {
                RatingReviewPage1(
                    reviewViewModel,
                    clickEvents = { action ->
                        if (action is ReviewPageActions.Next) {
                            // Next only switches to page 2 here and is never forwarded to
                            // onEventSent. Every other action goes to the contract.
                            showPage2 = true
                        } else {
                            onEventSent(WriteReviewContract.Event.OnReviewPageAction(action))
                        }
                    }
                )
            } else {
                val selectedLocation = uiState.selectedLocation
                // Gives page 2 the current open state of the location sheet.
                val z = showSheet
                val onPage2 = remember(onEventSent) {
                    { action: ReviewPageActions ->
                        onEventSent(WriteReviewContract.Event.OnReviewPageAction(action))
                    }
                }
                RatingReviewPage2(
                    reviewViewModel, selectedLocation, z, showProgress,
                    clickEvents = onPage2
                )
            }

            // Dismissing the dialog always navigates back, whether it reported success (1) or
            // failure (2).
            val onDismiss = remember(onNavigationRequested) {
                {
                    onNavigationRequested(WriteReviewContract.Effect.Navigation.Back)
                }
            }
            FeedBackSubmittedDialog(showFeedback, onDismiss)

        }
    }
}
