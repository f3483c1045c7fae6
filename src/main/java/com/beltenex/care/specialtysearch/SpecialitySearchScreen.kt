/*
 * Renders a search screen for specialties and doctors, driven by a view model's state and one-way
 * events. The destination composable gets the view model, reads its current state, and turns
 * navigation effects into NavHostController calls. The screen keeps the query text in local state,
 * sends a search event each time it changes, and collects the effect flow once. On each
 * composition it maps the state to loading, error, recently viewed or result flags. It then draws
 * a spinner, a recently viewed card, a no-result message or one card per result group, and its
 * rows report taps back as events.
 */
package com.beltenex.care.specialtysearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.base.SIDE_EFFECTS_KEY
import com.beltenex.care.data.models.Doctor
import com.beltenex.care.data.models.RecentlyViewedItem
import com.beltenex.care.data.models.Specialty
import com.beltenex.care.data.models.SpecialtyDoctor
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Effect
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Effect.Navigation
import com.beltenex.care.specialtysearch.SpecialtySearchContract.Event
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color373737
import com.beltenex.care.ui.theme.disabledColor
import com.beltenex.care.ui.view.commons.HorizontalDivider
import com.beltenex.care.ui.view.commons.NoSearchResultFound
import com.beltenex.care.ui.view.commons.SearchTopBar
import com.beltenex.care.ui.view.commons.UserHead
import com.beltenex.care.util.FROM_PROVIDERS_LIST
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.RecentlySearchedActions
import com.beltenex.care.util.highlightString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Wires SpecialtyViewModel to the stateless screen: state and effects flow down, events go to
 * setEvent, and navigation effects become NavHostController calls.
 */
@Composable
fun SpecialitySearchScreenDestination(navController: NavHostController) {
    // The view model is scoped to the store owner the composition provides, so it outlives
    // recomposition; with no owner in scope this throws IllegalStateException instead of creating
    // an unscoped instance.
    val specialtyViewModel: SpecialtyViewModel = viewModel(
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    )

    // Reading viewState.value here subscribes this composable to the state, so each new state from
    // the view model recomposes the screen with it.
    SpecialitySearchScreen(
        specialtyViewModel.viewState.value,
        specialtyViewModel.effect,
        onEventSent = {
            specialtyViewModel.setEvent(it)
        },
        onNavigationRequested = {
            when (it) {
                is Navigation.LoadProvidersScreen -> {
                    // The provider arguments go into the current entry's saved state, not the
                    // route; the list reads them from its previous entry. Without a current entry
                    // nothing is stored, but navigation to AllProviders still happens.
                    navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
                        handle["specialtyId"] = it.id
                        handle["specialty"] = it.title
                    }
                    navController.navigate(Destination.AllProviders.route)
                }
                is Navigation.LoadDoctorProfileScreen -> {
                    // The provider id and FROM_PROVIDERS_LIST travel in the route itself through
                    // withArgs, unlike the specialty arguments above, which go through saved
                    // state.
                    navController.navigate(
                        Destination.ProviderProfile
                            .withArgs(it.id, FROM_PROVIDERS_LIST, "-1")
                    )
                }
                is Navigation.GoBack -> {
                    // Moves up from the current destination instead of navigating to a fixed
                    // route.
                    navController.navigateUp()
                }
            }
        }
    )
}

/**
 * Holds no view model reference of its own; it works only from the state, effect flow and two
 * callbacks passed in.
 */
@Composable
fun SpecialitySearchScreen(
    uiState: SpecialtySearchContract.State,
    flow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Navigation) -> Unit
) {
    // Seeded once from prevSearchText; remember has no key, so later states never overwrite what
    // the user has typed.
    val searchText = remember {
        mutableStateOf(uiState.success.prevSearchText)
    }

    // Runs on first composition and again whenever the text changes; a new key cancels the running
    // effect and starts another, so the initial value and each later one send a SearchSpecialty
    // event. There is no debounce here, so starting empty and typing "ab" sends searches for "",
    // "a" and "ab".
    LaunchedEffect(searchText.value) {
        onEventSent(Event.SearchSpecialty(searchText.value))
    }

    // The constant key starts collection once and keeps it for as long as the screen stays in
    // composition; a null flow collects nothing. Only Navigation effects are acted on, and the
    // lambda keeps the onNavigationRequested from the first composition.
    LaunchedEffect(SIDE_EFFECTS_KEY) {
        flow?.onEach {
            when (it) {
                is Navigation -> onNavigationRequested(it)
            }
        }?.collect()
    }

    // The top bar gets the searchText state object itself, so edits there update it and retrigger
    // the search effect above.
    Scaffold(
        topBar = {
            SearchTopBar(
                stringResource(id = R.string.hint_specialty_condition_procedure_page),
                searchText,
                goBack = SpecialitySearchBackAction(onEventSent)
            )
        },
        content = {
            val showLoading = remember {
                // These flags live across recompositions and are rewritten below, during
                // composition, from uiState; a branch that leaves one alone keeps its last value.
                mutableStateOf(false)
            }
            val showSearchError = remember {
                mutableStateOf(false)
            }

            val showRecentlyViewedItems = remember {
                mutableStateOf(false)
            }

            val searchResults = remember {
                // Maps each group header to its rows; a group whose list is null draws nothing.
                mutableStateOf<Map<String, List<SpecialtyDoctor>?>>(mutableMapOf())
            }

            when {
                // Branch order decides the outcome when several flags are set: empty beats
                // recently viewed, which beats loading, then error. For example, a state with both
                // loading true and recentlyViewed.exists shows the recently viewed list and no
                // spinner.
                uiState.empty -> {
                    showLoading.value = false
                    showSearchError.value = false
                    showRecentlyViewedItems.value = false
                    searchResults.value = mutableMapOf()
                }
                uiState.recentlyViewed.exists -> {
                    showLoading.value = false
                    showSearchError.value = false
                    showRecentlyViewedItems.value = true
                    searchResults.value = mutableMapOf()
                }
                // Loading leaves searchResults untouched, so the previous results stay visible
                // under the spinner until new ones arrive.
                uiState.loading -> {
                    showLoading.value = true
                    showSearchError.value = false
                    showRecentlyViewedItems.value = false
                }
                // An error hides the result column through showSearchError; the old map is kept
                // but not drawn.
                !uiState.error.isNullOrEmpty() -> {
                    showLoading.value = false
                    showSearchError.value = true
                    showRecentlyViewedItems.value = false
                }
                else -> {
                    // A success state with a null list changes nothing, so the screen keeps
                    // whatever the previous state set. An empty map sets showSearchError, which
                    // shows the no-result message instead of an empty column.
                    if (uiState.success.specialtyList != null) {
                        showLoading.value = false
                        showRecentlyViewedItems.value = false
                        showSearchError.value = uiState.success.specialtyList.isEmpty()
                        searchResults.value = uiState.success.specialtyList
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .focusable()
                    .background(backgroundGray),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (showLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        color = blue200
                    )
                }

                // The branch that sets this flag also clears searchResults, so the result column
                // below draws only its spacer.
                if (showRecentlyViewedItems.value) {
                    RecentlyViewedList(uiState.recentlyViewed.list) {
                        // Each tap builds a handler from onEventSent and invokes it at once with
                        // the action.
                        RecentlySearchedActionHandler(onEventSent)(it)
                    }
                }

                // Composed on every pass with the current query in its message; it is handed the
                // flag state itself rather than its value.
                NoSearchResultFound(
                    stringResource(id = R.string.error_no_specialty_found, searchText.value),
                    showSearchError
                )

                // Results and the no-result message never show together: this column is left out
                // whenever showSearchError is true.
                if (!showSearchError.value) {
                    Column(
                        modifier = Modifier
                            .focusable()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.padding(bottom = 16.dp))
                        // One card per map entry, in the map's own iteration order; entries whose
                        // list is null add nothing because CardSearchResult returns early.
                        for ((header, doctors) in searchResults.value) {
                            CardSearchResult(header, doctors, searchText.value) {
                                SpecialtyDoctorSelectionHandler(onEventSent)(it)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Tappable row for a specialty: a divider on top, then the already highlighted label. Because
 * every such row draws its divider, the first one also separates the card header from the list.
 */
@Composable
fun ItemNonDoctor(
    label: AnnotatedString,
    onItemSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = onItemSelected),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(Modifier)

        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = color373737,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Row for a recently viewed entry; pos is its index in the list and serves only to skip the
 * divider above the first row.
 */
@Composable
fun ItemRecentlyViewed(
    item: RecentlyViewedItem,
    pos: Int,
    onItemSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = onItemSelected),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (pos > 0) {
            HorizontalDivider(Modifier)
        }

        // The name's bottom padding depends on the description: with one, 5dp here plus 12dp under
        // the description; without one, 12dp here. Either way the row ends with 12dp of space.
        Text(
            text = item.name,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = if (item.description.isNotEmpty()) 5.dp else 12.dp),
            color = color373737,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )

        if (item.description.isNotEmpty()) {
            Text(
                text = item.description,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp),
                color = color373737,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
    }
}

/**
 * Doctor row with avatar, name and specialty-address line; both texts mark matches of searchText
 * through highlightString, and a tap anywhere on the row calls onItemSelected.
 */
@Composable
fun ItemDoctor(
    doctor: Doctor,
    searchText: String,
    onItemSelected: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = onItemSelected),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(Modifier)

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserHead(doctor.photoUrl, doctor.initials)
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = doctor.fullname.highlightString(searchText),
                    color = color373737,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )

                Text(
                    text = doctor.specialtyAndAddress.highlightString(searchText),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = disabledColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}

/**
 * One card per result group: an uppercased header followed by a row for each item.
 */
@Composable
fun CardSearchResult(
    header: String,
    list: List<SpecialtyDoctor?>?,
    searchText: String,
    onItemSelected: (SpecialtyDoctor) -> Unit
) {
    // A null list composes nothing at all, not even the header.
    if (list == null) {
        return
    }

    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // uppercase() is locale-invariant, so the header reads the same under any device
            // locale.
            Text(
                text = header.uppercase(),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = blue200,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )

            // Items are expected to be Specialty or Doctor. A Specialty gets a plain highlighted
            // row, and anything else is cast to Doctor and drawn with its photo. The click lambdas
            // capture the loop item, so each row reports its own entry.
            list.forEach {
                if (it is Specialty) {
                    ItemNonDoctor(it.name.highlightString(searchText)) {
                        // Builds a click handler from the callback and this item, then invokes it
                        // right away on tap.
                        CardSearchResultSelectFirst(onItemSelected, it)()
                    }
                } else {
                    ItemDoctor(it as Doctor, searchText) {
                        CardSearchResultSelectSecond(onItemSelected, it)()
                    }
                }
            }
        }
    }
}

/**
 * Recently viewed section: a header row with a clear action, then a card listing the entries.
 */
@Composable
fun RecentlyViewedList(
    list: List<RecentlyViewedItem>?,
    clickActions: (event: ActionEvents) -> Unit
) {
    // A null list draws nothing, including the header and its clear action; an empty list still
    // draws both, with an empty card.
    if (list == null) {
        return
    }

    Column(
        modifier = Modifier
            .background(backgroundGray)
            .fillMaxSize(1f)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp, top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_hours),
                contentDescription = stringResource(id = R.string.recently_viewed),
                modifier = Modifier
                    .padding(end = 8.dp),
                tint = blue200
            )

            // weight(1f) lets the title take the free space and pushes the clear text to the end
            // of the row.
            Text(
                text = stringResource(id = R.string.recently_viewed),
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )

            Text(
                text = stringResource(id = R.string.clear),
                modifier = Modifier.clickable {
                    // Clear goes out as RecentlySearchedActions.OnClearClicked through the same
                    // callback the rows use.
                    clickActions(RecentlySearchedActions.OnClearClicked)
                },
                style = TextStyle(
                    color = blue200,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                textAlign = TextAlign.End
            )
        }

        Card(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The index is passed so that the first entry has no divider; each entry's tap
                // wraps clickActions together with that entry.
                list.forEachIndexed { i, it ->
                    ItemRecentlyViewed(it, i) {
                        RecentlyViewedItemClick(clickActions, it)()
                    }
                }
            }
        }
    }
}
