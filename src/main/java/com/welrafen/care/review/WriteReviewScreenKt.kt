package com.welrafen.care.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.welrafen.care.review.data.ProviderForReview

private const val STAR_COUNT = 5
private val rating_bar_icon_size = 32.dp

@Composable
fun WriteReviewDestination(navController: NavHostController){

    val viewModel: ReviewViewModel = viewModel()
    // The provider to review is handed over by the previous screen's saved state.
    val currentEntry =
        navController.previousBackStackEntry
    // Null when there is no previous entry or the key was never set; the null is still passed on.
    val provider = currentEntry?.savedStateHandle?.get<ProviderForReview>("provider_details")
    // This runs again on every recomposition of this destination.
    viewModel.setInitialData(provider)
    WriteReviewScreen(
        viewModel,
        viewModel.viewState.value,
        viewModel.effect,
        { event -> viewModel.setEvent(event) },
        { navigationEffect ->
            if (navigationEffect == WriteReviewContract.Effect.Navigation.GoBack) {
                // Only GoBack navigates; any other navigation effect is ignored here.
                navController.navigateUp()
            }
        }
    )


}
