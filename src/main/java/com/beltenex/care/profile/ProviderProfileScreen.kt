/*
 * Shows one provider's profile by reading providerId, isFrom and index from the current back-stack
 * entry, passing them to a ProfileViewModel and rendering that model's view state. User actions
 * leave the screen as Events through onEventSent. The model's Effect flow is collected once and
 * handed to handleProfileEffect, together with the navigation callback and the flag that opens the
 * locations sheet. The destination composable carries out each navigation effect: it goes back,
 * dials, opens another profile, or places data in savedStateHandle before it opens the reviews or
 * write-review screen. One LazyListState drives both the profile list and whether the contact bar
 * slides in.
 */
package com.beltenex.care.profile

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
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
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.base.SIDE_EFFECTS_KEY
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.profile.ProvidersProfileContract.Effect
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation.GoBack
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation.LoadDialer
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation.LoadProfilePage
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation.LoadSeeAllReviews
import com.beltenex.care.profile.ProvidersProfileContract.Effect.Navigation.LoadWriteReviewPage
import com.beltenex.care.profile.ProvidersProfileContract.Event
import com.beltenex.care.profile.ProvidersProfileContract.State
import com.beltenex.care.providers.launchDialer
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.review.data.ProviderForReview
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.view.commons.TopBarWithMenuAndBack
import com.beltenex.care.ui.view.commons.MenuOptions
import com.beltenex.care.ui.view.commons.ProfileMenuItem
import com.beltenex.care.ui.view.commons.NoSearchResultFound
import com.beltenex.care.util.FROM_PROVIDER
import com.beltenex.care.util.FROM_SAVED_PROFILE
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.getActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

// This is the screen which takes care of displaying the details of a particular provider.
@Composable
fun ProvidersScreenDestination(navController: NavHostController) {
    // The context is captured during composition because the navigation lambda later runs outside
    // it and still needs the context to finish the activity or launch the dialer.
    val context = LocalContext.current
    val providerId =
        navController.currentBackStackEntry?.arguments?.getString("providerId")
    val isFrom =
        navController.currentBackStackEntry?.arguments?.getString("isFrom")
    val index =
        navController.currentBackStackEntry?.arguments?.getString("index")
    // Nothing is rendered, and no view model is obtained, when providerId is null or empty.
    if (!providerId.isNullOrEmpty()) {
        val viewModel = viewModel<ProfileViewModel>()
        // This runs on every recomposition of the destination, each time with the same providerId
        // and an index that may be null.
        viewModel.setCurrentDetails(providerId,index)
        ProviderProfileScreen(
            uiState = viewModel.viewState.value,
            flow = viewModel.effect,
            onEventSent = { event -> viewModel.setEvent(event) },
            onNavigationRequested = { navigationEffect ->
                if (navigationEffect == GoBack) {
                    // When the screen was opened from a saved profile, back finishes the hosting
                    // activity instead of popping the navigation stack. If getActivity returns
                    // null, back does nothing.
                    if (isFrom == FROM_SAVED_PROFILE) {
                        val activity = context.getActivity()
                        activity?.finish()
                    } else
                        navController.navigateUp()
                } else if (navigationEffect is LoadSeeAllReviews) {
                    // The reviews must be stored before navigate is called, because after navigate
                    // the current back-stack entry is the AllReviews destination rather than this
                    // one.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "reviews",
                        navigationEffect.reviews
                    )
                    navController.navigate(Destination.AllReviews.route)
                } else if (navigationEffect is LoadDialer) {
                    launchDialer(navigationEffect.contactNo, context)
                } else if (navigationEffect is LoadProfilePage) {
                    // Another provider's profile is opened with FROM_PROVIDER as its origin and
                    // "-1" as its index, so back from that page goes through navigateUp rather
                    // than finishing the activity.
                    navController.navigate(Destination.ProviderProfile.withArgs(navigationEffect.providerId, FROM_PROVIDER, "-1"))
                } else if (navigationEffect is LoadWriteReviewPage) {
                    val locations = navigationEffect.provider.locations
                    // The provider is handed over to the review screen as a review-specific object
                    val providerData = if (locations != null) {
                        val allLocations = arrayListOf<LocationForReview>()
                        locations.forEach {
                            allLocations.add(LocationForReview(
                                it.locationName,
                                it.practiceLocationId,
                                it.multiLineLineAddress
                            ))
                        }
                        ProviderForReview(
                            navigationEffect.provider.fullName ?: "",
                            navigationEffect.provider.specialty,
                            navigationEffect.provider.providerId, allLocations
                        )
                    } else null
                    // As with the reviews, the data goes on this entry before navigating, so it is
                    // stored on the profile entry and not on the write-review entry.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "provider_details",
                        providerData
                    )
                    navController.navigate(Destination.WriteReview.route)
                }
            },
        )
    }
}

@Composable
fun ProviderProfileScreen(
    uiState: State,
    flow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit,
) {
    val context = LocalContext.current
    // This flag is shared by the effect handler, which can set it, and the sheet logic below,
    // which clears it once a location is picked or when the list is empty.
    val showSheetState = remember {
        mutableStateOf(false)
    }
    // The sheet opens only when the flag is set and the loaded provider has at least one location.
    // While the profile or its locations are still null, the flag is left unchanged.
    if (showSheetState.value) {
        uiState.profileApi.success?.provider?.locations?.let {
            if (it.isNotEmpty()) {
                LocationsBottomSheetContent(
                    uiState.selectedLocation,
                    it,
                    remember(onEventSent){ { location: ClosestLocation ->
                        onEventSent(Event.OnLocationChanged(location))
                        showSheetState.value = false

                    } })
            } else {
                showSheetState.value = false
            }
        }
    } else {
        showSheetState.value = false
    }
    // The Unit key makes the profile fetch run once, when the screen enters composition, and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        onEventSent(Event.FetchProviderProfile)
    }
    // The constant key starts collection once, and it lasts as long as the screen stays in
    // composition. If the flow is null, nothing is collected.
    LaunchedEffect(SIDE_EFFECTS_KEY) {
        flow?.onEach { effect ->
            handleProfileEffect(
                effect,
                context,
                onNavigationRequested,
                showSheetState
            )
        }?.collect()
    }
    // The menu is rebuilt on each recomposition. The save item shows ic_unsave only when isSaved
    // is exactly false; a true or null value shows ic_save.
    val menuList = arrayListOf(
        ProfileMenuItem(
            MenuOptions.SAVE, stringResource(R.string.save),
            if (uiState.profileApi.success?.isSaved == false) R.drawable.ic_unsave else R.drawable.ic_save
        ),
        ProfileMenuItem(MenuOptions.SHARE, stringResource(R.string.share), R.drawable.ic_share),
    )
    // The same list state is read by the bottom bar and passed to the profile list, so scrolling
    // the list decides whether the contact button appears.
    val listState = rememberLazyListState()
    Scaffold(
        topBar = {
            TopBarWithMenuAndBack(
                null, uiState.hasOptions, menuList = menuList,
                remember(onNavigationRequested) { BackNavigationAction(onNavigationRequested) },
                MenuOptionsHandler(uiState, onEventSent)
            )
        },
        bottomBar = {
            uiState.profileApi.success?.provider?.let { provider ->
                val isInitiallyVisible =
                    provider.contactNo.isNotEmpty() && provider.isFeatured &&
                        remember { derivedStateOf { listState.firstVisibleItemIndex } }.value >= 1
                // The bar is visible only for a featured provider with a contact number, and only
                // once the first visible list index is at least 1. For example, index 0 keeps it
                // hidden and index 1 slides it in. The bar enters and leaves by its own full
                // height with a soft spring.
                AnimatedVisibility(
                    visible = isInitiallyVisible,
                    enter = slideInVertically(
                        animationSpec = spring(stiffness = 200f),
                        initialOffsetY = { it }
                    ),
                    exit = slideOutVertically(
                        animationSpec = spring(stiffness = 200f),
                        targetOffsetY = { it }
                    ),
                    content = { ProviderContactButtonContent(isInitiallyVisible, provider, onEventSent) }
                )
            }
        },
        content = { innerPadding ->
            when {
                // Loading takes priority over errors. An error message appears only when the error
                // text is non-empty. Otherwise the success data is shown if present, and the
                // content area stays empty if it is not.
                uiState.profileApi.loading -> {
                    LoadProgressBar()
                }
                uiState.profileApi.error?.isNotEmpty() == true -> {
                    val message = stringResource(
                        R.string.error_unable_to_load_page,
                        stringResource(R.string.provider_profile)
                    )
                    // The visibility state passed here is remembered as true, so the error view is
                    // always shown in this branch.
                    NoSearchResultFound(message, remember { mutableStateOf(true) })
                }
                else -> {
                    // Inside apply, provider refers to the loaded success data, while uiState
                    // supplies the providers list and the selected location.
                    uiState.profileApi.success?.apply {
                        ShowProfilePage(
                            innerPadding,
                            listState,
                            provider,
                            uiState.providersApi,
                            uiState.selectedLocation,
                            showSheetState.value,
                            remember(onEventSent) { ProfileActionHandler(onEventSent)}
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun ShowProfilePage(
    innerPadding: PaddingValues,
    scrollState: LazyListState,
    provider: ProviderDetails,
    providersApiState: Providers,
    selectedLocation: ClosestLocation,
    locationUIState: Boolean,
    cardActions: (actionEvents: ActionEvents) -> Unit,
) {
    val modifier = Modifier
        .fillMaxSize().focusable(true)
        .background(backgroundGray)
    // On API level 35 and above, a bottom padding of 32dp is added only for providers who are not
    // featured. Those providers can never show the contact bar. The Scaffold's inner padding is
    // applied as content padding.
    LazyColumn(
        modifier = modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !provider.isFeatured)) 32.dp else 0.dp,
            top = 0.dp
        ),
        state = scrollState,
        contentPadding = innerPadding,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is item 0. Scrolling it out of view, so that item 1 becomes the first visible
        // item, is what reveals the contact bar.
        item {
            ProfilePageItemContent(provider, cardActions, providersApiState)
        }
        item {
            // The details item receives the selected location and the sheet flag, so it recomposes
            // whenever either of them changes.
            with(ShowProfilePageItem(
                provider,
                cardActions,
                providersApiState,
                selectedLocation,
                locationUIState
            )) { invoke() }
        }
    }
}
