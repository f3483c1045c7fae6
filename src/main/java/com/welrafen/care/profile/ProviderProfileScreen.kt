/*
 * Builds the provider profile screen: a navigation destination reads its back-stack arguments,
 * binds a ProfileViewModel and turns navigation effects into NavController, activity or dialer
 * actions, while the screen itself draws loading, error or profile content with a top bar menu, a
 * location bottom sheet and an animated contact bar. State flows down as uiState, user actions go
 * up as events through onEventSent, and one-time effects come back through the effect flow
 * collected in a LaunchedEffect. setCurrentDetails runs before the screen composes, and
 * FetchProviderProfile is sent on its first composition.
 */
package com.welrafen.care.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.welrafen.care.R
import com.welrafen.care.base.Destination
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.providers.launchDialer
import com.welrafen.care.providers.data.ProviderDetails
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.review.data.ProviderForReview
import com.welrafen.care.ui.theme.backgroundGray
import com.welrafen.care.ui.view.commons.NoSearchResultFound
import com.welrafen.care.ui.view.commons.TopBarWithMenuAndBack
import com.welrafen.care.ui.view.commons.MenuOptions
import com.welrafen.care.ui.view.commons.ProfileMenuItem
import com.welrafen.care.util.ActionEvents
import com.welrafen.care.util.getActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProvidersScreenDestination(navController: NavHostController) {
    val context = LocalContext.current
    // Arguments arrive as strings from the current back stack entry, so index stays a string here;
    // a nested profile opened below passes "-1".
    val providerId =
        navController.currentBackStackEntry?.arguments?.getString("providerId")
    val isFrom = navController.currentBackStackEntry?.arguments?.getString("isFrom")
    val index = navController.currentBackStackEntry?.arguments?.getString("index")

    // A missing or empty providerId returns before any view model is created, so nothing is drawn
    // at all.
    if (providerId.isNullOrEmpty()) return

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same model
    // is reused across recompositions.
    val model: ProfileViewModel = viewModel()
    // pass the provider id and the selected location index to the view model
    model.setCurrentDetails(providerId, index)
    // setCurrentDetails above runs on every composition of this function, not only the first one.
    ProviderProfileScreen(
        uiState = model.viewState.value,
        flow = model.effect,
        onEventSent = { event -> model.setEvent(event) },
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                is ProvidersProfileContract.Effect.Navigation.GoBack -> {
                    // Only the exact value "from_save" makes back finish the hosting activity; if
                    // getActivity returns null, back does nothing, and any other isFrom pops the
                    // nav stack.
                    if (isFrom == "from_save") {
                        getActivity(context)?.finish()
                    } else {
                        navController.navigateUp()
                    }
                }
                is ProvidersProfileContract.Effect.Navigation.LoadSeeAllReviews -> {
                    // The reviews are stored on the current entry before navigate is called,
                    // because after navigate currentBackStackEntry is already the new destination.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "reviews",
                        navigationEffect.reviews
                    )
                    navController.navigate(Destination.AllReviews.route)
                }
                is ProvidersProfileContract.Effect.Navigation.LoadDialer -> {
                    launchDialer(navigationEffect.contactNo, context)
                }
                is ProvidersProfileContract.Effect.Navigation.LoadProfilePage -> {
                    // Each nested profile is a new back stack entry with isFrom "profile", so back
                    // from it pops to this screen.
                    navController.navigate(
                        Destination.ProviderProfile.withArgs(
                            navigationEffect.providerId,
                            "profile",
                            "-1"
                        )
                    )
                }
                is ProvidersProfileContract.Effect.Navigation.LoadWriteReviewPage -> {
                    // no review details are passed when the provider has no locations
                    val review = navigationEffect.provider.locations?.let { providerLocations ->
                        val locations = arrayListOf<LocationForReview>()
                        // Locations keep their source order, one LocationForReview per provider
                        // location.
                        providerLocations.forEach { location ->
                            locations.add(
                                LocationForReview(
                                    location.locationName,
                                    location.practiceLocationId,
                                    location.multiLineLineAddress
                                )
                            )
                        }
                        // A null fullName becomes an empty string, while specialty and providerId
                        // are passed as they are.
                        ProviderForReview(
                            navigationEffect.provider.fullName ?: "",
                            navigationEffect.provider.specialty,
                            navigationEffect.provider.providerId,
                            locations
                        )
                    }
                    // When locations is null, review is null and null is still written under
                    // "provider_details", replacing any earlier value.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "provider_details",
                        review
                    )
                    navController.navigate(Destination.WriteReview.route)
                }
                else -> {}
            }
        }
    )
}

/**
 * Holds only UI-local state, the sheet flag and the list scroll position, and leaves data and
 * navigation to its callbacks.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
@Composable
fun ProviderProfileScreen(
    uiState: ProvidersProfileContract.State,
    flow: Flow<ProvidersProfileContract.Effect>?,
    onEventSent: (event: ProvidersProfileContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: ProvidersProfileContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // showSheet is shared with the effect handler below, which can open the sheet, and with this
    // block, which closes it.
    val showSheet = remember {
        mutableStateOf(false)
    }

    // The sheet is drawn only while the flag is set and the provider has at least one location; an
    // empty list clears the flag, a null list leaves it set but draws nothing.
    if (showSheet.value) {
        val locations = uiState.profileApi.success?.provider?.locations
        if (locations != null) {
            if (locations.isNotEmpty()) {
                val selectedLocation = uiState.selectedLocation
                LocationsBottomSheetContent(
                    selectedLocation = selectedLocation, locations = locations
                ) { selected ->
                    onEventSent(
                        ProvidersProfileContract.Event.OnLocationChanged(
                            selected
                        )
                    )
                    // The location change event is sent first, then the sheet is closed.
                    showSheet.value = false
                }
            } else {
                showSheet.value = false
            }
        }
    } else {
        showSheet.value = false
    }

    // Keyed on Unit, so the fetch runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        // fetch the provider profile once on first composition
        onEventSent(ProvidersProfileContract.Event.FetchProviderProfile)
    }

    // Handles one time events
    LaunchedEffect("side_effects_key") {
        // A null flow means no effects are collected; the constant key keeps one collection alive
        // until the screen leaves composition, so a new flow passed later is not picked up.
        flow?.onEach(
            providerProfileEffectHandler(
                context,
                onNavigationRequested,
                showSheet
            )
        )?.collect()
    }

    val providerDetails = uiState.profileApi.success
    // The SAVE icon is ic_unsave only when isSaved is exactly false; while details are still null
    // during loading, ic_save is shown.
    val menuList = arrayListOf(
        ProfileMenuItem(
            MenuOptions.SAVE,
            stringResource(R.string.save),
            if (providerDetails?.isSaved == false) R.drawable.ic_unsave else R.drawable.ic_save
        ),
        ProfileMenuItem(MenuOptions.SHARE, stringResource(R.string.share), R.drawable.ic_share)
    )

    // The scroll state is created here so the bottom bar can react to scrolling in the list that
    // ShowProfilePage draws.
    val scrollState = rememberLazyListState()

    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            TopBarWithMenuAndBack(
                uiState.hasOptions,
                menuList,
                providerBackAction(onNavigationRequested),
                providerMenuAction(uiState, onEventSent)
            )
        },
        bottomBar = {
            val provider = uiState.profileApi.success?.provider
            provider?.let {
                // shown for featured providers with a contact number once the list is scrolled
                val isVisible = provider.contactNo.isNotEmpty() && provider.isFeatured &&
                    remember {
                        // The header is list item 0, so the bar stays hidden while the header is
                        // at the top (index 0) and appears once it scrolls away (index 1),
                        // provided the provider is featured and has a contact number.
                        derivedStateOf { scrollState.firstVisibleItemIndex }
                    }.value >= 1

                // The bar slides in and out on a low-stiffness spring, using the offsets defined
                // by providerEnterOffset and providerExitOffset.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = slideInVertically(
                        animationSpec = spring(stiffness = Spring.StiffnessLow),
                        initialOffsetY = providerEnterOffset
                    ),
                    exit = slideOutVertically(
                        animationSpec = spring(stiffness = Spring.StiffnessLow),
                        targetOffsetY = providerExitOffset
                    )
                ) {
                    providerActionBar(
                        isVisible,
                        provider,
                        onEventSent
                    )
                }
            }
        }
    ) { innerPadding ->
        Modifier.padding(innerPadding)
        // The branches are checked in order: loading wins over an error, and an error wins over
        // success; if none matches, the content area stays empty.
        when {
            uiState.profileApi.loading -> {
                LoadProgressBar()
            }
            !uiState.profileApi.error.isNullOrEmpty() -> {
                val title = stringResource(
                    R.string.error_unable_to_load_page,
                    stringResource(R.string.provider_profile)
                )
                // This flag is remembered inside the error branch, so it starts at true again each
                // time that branch is entered.
                val errorVisibility = remember { mutableStateOf(true) }
                NoSearchResultFound(title = title, visibility = errorVisibility)
            }
            uiState.profileApi.success != null -> {
                // The sheet flag is passed down as locationUIState, so the details item can
                // reflect whether the location sheet is open.
                ShowProfilePage(
                    innerPadding = innerPadding,
                    scrollState = scrollState,
                    provider = uiState.profileApi.success.provider,
                    providersApiState = uiState.providersApi,
                    uiState.selectedLocation,
                    showSheet.value,
                    providerCardActions(onEventSent)
                )
            }
        }
    }
}

/**
 * Lays out the profile as a two-item lazy list that shares the scroll state owned by
 * ProviderProfileScreen.
 */
@Composable
fun ShowProfilePage(
    innerPadding: PaddingValues,
    scrollState: LazyListState,
    provider: ProviderDetails,
    providersApiState: Providers,
    selectedLocation: ClosestLocation,
    locationUIState: Boolean,
    cardActions: (ActionEvents) -> Unit
) {
    // Modifier order matters: the Scaffold inset padding comes before the gray background, and the
    // 16dp horizontal padding sits inside that background.
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .focusable(true)
            .background(color = backgroundGray)
            .padding(horizontal = 16.dp),
        state = scrollState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header must stay the first item, because the bottom bar's visibility test counts on
        // it being index 0.
        item {
            providerHeader(
                provider, cardActions, providersApiState
            )
        }
        // The details item gets the selected location and the sheet flag, which the header does
        // not receive.
        item {
            providerDetails(
                provider,
                cardActions,
                providersApiState,
                selectedLocation,
                locationUIState
            )
        }
    }
}
