package com.beltenex.care.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.beltenex.care.review.data.ProviderForReview

private const val STAR_COUNT = 5
private val rating_bar_icon_size = 32.dp

@Composable
fun WriteReviewDestination(navController: NavHostController) {
    val model: ReviewViewModel = viewModel()
    // The caller stores "provider_details" on its own back stack entry before navigating here;
    // with no previous entry the model receives null.
    val parentEntry = navController.previousBackStackEntry
    val savedStateHandle = parentEntry?.savedStateHandle
    // The provider passed by the previous screen, or null when none was set
    model.setInitialData(savedStateHandle?.get<ProviderForReview>("provider_details"))

    WriteReviewScreen(
        model = model,
        state = model.viewState.value,
        effect = model.effect,
        onEvent = { event ->
            model.setEvent(event)
        },
        onNavigate = { effect ->
            when (effect) {
                WriteReviewContract.Effect.Navigation.GoBack -> {
                    // Pops back to the screen that supplied the provider.
                    navController.navigateUp()
                }
            }
        }
    )
}
