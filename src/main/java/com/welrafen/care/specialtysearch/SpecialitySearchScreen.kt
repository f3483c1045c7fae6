/*
 * Renders a search screen whose results are grouped into titled cards of specialties and doctors,
 * driven by a view model's state and one-shot effects. The destination composable gets the view
 * model and turns navigation effects into NavHostController calls. The screen sends a search event
 * whenever the typed text changes, maps the state flags to loading, empty and result views, and
 * turns card clicks into events. Navigation runs in a loop: a click or back press becomes an
 * event, the view model answers with a navigation effect, and the destination performs it. The
 * last three composables draw one card and its rows.
 */
package com.welrafen.care.specialtysearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.welrafen.care.R
import com.welrafen.care.base.Destination
import com.welrafen.care.data.models.Doctor
import com.welrafen.care.data.models.Specialty
import com.welrafen.care.data.models.SpecialtyDoctor
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.BackgroundGray
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.Color373737
import com.welrafen.care.ui.theme.DisabledColor
import com.welrafen.care.ui.view.commons.HorizontalDivider
import com.welrafen.care.ui.view.commons.NoSearchResultFound
import com.welrafen.care.ui.view.commons.SearchTopBar
import com.welrafen.care.ui.view.commons.UserHead
import com.welrafen.care.util.highlightString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SpecialitySearchScreenDestination(navController: NavHostController) {
    // The store owner is resolved explicitly and checkNotNull throws IllegalStateException when
    // none is provided. Creation extras come from the owner's default factory when it has one,
    // otherwise they are empty.
    val viewModel: SpecialtyViewModel =
        viewModel(SpecialtyViewModel::class.java, checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }, null, null, if (LocalViewModelStoreOwner.current is HasDefaultViewModelProviderFactory) (LocalViewModelStoreOwner.current as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)

    SpecialitySearchScreen(
        uiState = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = { event -> viewModel.setEvent(event) },
        onNavigationRequested = { navigation ->
            when (navigation) {
                is SpecialtySearchContract.Effect.Navigation.LoadProvidersScreen -> {
                    // The id and title are written into the current back stack entry's argument
                    // bundle, not into the route. If that entry or its arguments is null, nothing
                    // is stored, but the navigate call below still runs.
                    navController.currentBackStackEntry?.arguments?.let {
                        it.putString(
                            "specialtyId",
                            navigation.id
                        )
                        it.putString(
                            "specialty",
                            navigation.title
                        )
                    }
                    navController.navigate(Destination.AllProviders.route)
                }

                is SpecialtySearchContract.Effect.Navigation.LoadDoctorProfileScreen -> {
                    // Passes the doctor id together with two fixed arguments to build the profile
                    // route.
                    navController.navigate(
                        Destination.ProviderProfile.withArgs(
                            navigation.id,
                            "providers",
                            "-1"
                        )
                    )
                }

                SpecialtySearchContract.Effect.Navigation.GoBack -> {
                    navController.navigateUp()
                }
            }
        }
    )
}

@Composable
fun SpecialitySearchScreen(
    uiState: SpecialtySearchContract.State,
    effectFlow: Flow<SpecialtySearchContract.Effect>?,
    onEventSent: (SpecialtySearchContract.Event) -> Unit,
    onNavigationRequested: (SpecialtySearchContract.Effect.Navigation) -> Unit
) {
    // The text is remembered once, so prevSearchText only seeds the first composition. Later
    // changes to uiState do not overwrite what the user has typed.
    val searchText = remember {
        mutableStateOf(uiState.success.prevSearchText)
    }
    // Keyed on the text, this effect runs on first composition and again after each change. Typing
    // "car" after an empty field sends four SearchSpecialty events: "", "c", "ca" and "car".
    LaunchedEffect(searchText.value) {
        onEventSent(SpecialtySearchContract.Event.SearchSpecialty(searchText.value))
    }

    // The constant key starts collection once and keeps it for as long as this composable stays in
    // composition. A null flow collects nothing, and effects that are not navigation are ignored
    // by the else branch.
    LaunchedEffect(key1 = "side_effects_key") {
        effectFlow?.onEach { effect ->
            when (effect) {
                is SpecialtySearchContract.Effect.Navigation.LoadDoctorProfileScreen -> {
                    onNavigationRequested(effect)
                }

                is SpecialtySearchContract.Effect.Navigation.LoadProvidersScreen -> {
                    onNavigationRequested(effect)
                }
                SpecialtySearchContract.Effect.Navigation.GoBack -> {
                    onNavigationRequested(SpecialtySearchContract.Effect.Navigation.GoBack)
                }
                else -> { }
            }
        }?.collect()
    }
    Scaffold(
        topBar = {
            SearchTopBar(
                stringResource(R.string.hint_specialty_condition_procedure_page),
                searchText,
                {
                    // Back does not navigate directly. It sends OnBackPressed and waits for the
                    // view model to emit GoBack.
                    onEventSent(SpecialtySearchContract.Event.OnBackPressed)
                })
        },
        content = { it ->
            val showLoading = remember { mutableStateOf(false) }
            val showEmptyResult = remember { mutableStateOf(false) }
            val map = remember { mutableStateOf(LinkedHashMap<String, List<SpecialtyDoctor>>()) }
            when {
                // These three values are set during composition, and the order of the branches
                // sets their priority: empty wins over loading, loading over error, and error over
                // success. An empty state also clears the remembered results.
                uiState.empty -> {
                    showLoading.value = false
                    showEmptyResult.value = false
                    map.value = LinkedHashMap()
                }

                // The map is left untouched while loading. Results from the previous query
                // therefore stay visible under the spinner until new ones arrive.
                uiState.loading -> {
                    showEmptyResult.value = false
                    showLoading.value = true
                }

                // An error is shown with the same no-results view as an empty list, not as a
                // separate message.
                uiState.error.isNullOrEmpty().not() -> {
                    showLoading.value = false
                    showEmptyResult.value = true
                }

                else -> {
                    // When specialtyList is null, none of the three values change, so the previous
                    // composition's flags and map stay on screen.
                    uiState.success.specialtyList?.let { specialtyList ->
                        showLoading.value = false
                        // For example, a non-null but empty map sets showEmptyResult to true,
                        // which hides the result column below.
                        showEmptyResult.value = specialtyList.isEmpty()
                        map.value = specialtyList
                    }
                }
            }
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .focusable()
                    .background(BackgroundGray)
            ) {
                // The spinner is placed above the other content rather than replacing it.
                if (showLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        color = Blue200
                    )
                }
                // The MutableState itself is passed, so this component reads the flag directly.
                // The message is formatted with the current search text.
                NoSearchResultFound(
                    stringResource(R.string.error_no_specialty_found, searchText.value),
                    showEmptyResult
                )
                if (!showEmptyResult.value) {
                    // A scrollable Column composes every section and row at once, unlike a lazy
                    // list.
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .focusable()
                            .verticalScroll(scrollState)
                    ) {
                        // The leading spacer adds top space, because each card only pads its sides
                        // and bottom.
                        Spacer(Modifier.padding(bottom = 16.dp))
                        // LinkedHashMap keeps insertion order, so the sections appear in the order
                        // the view model added them. The lookup by key returns the same list as
                        // entry.value.
                        map.value.forEach { entry ->
                            CardSearchResult(
                                header = entry.key,
                                list = map.value[entry.key],
                                searchText = searchText.value
                            ) { selectedItem ->
                                when (selectedItem) {
                                    is Specialty -> {
                                        // A specialty click sends both id and name, which the
                                        // destination later stores as specialtyId and specialty.
                                        onEventSent(
                                            SpecialtySearchContract.Event.OnSpecialtyCardClicked(
                                                selectedItem.id,
                                                selectedItem.name
                                            )
                                        )
                                    }

                                    is Doctor -> {
                                        // A doctor click sends only the provider id.
                                        onEventSent(
                                            SpecialtySearchContract.Event.OnDoctorCardClicked(
                                                selectedItem.providerid
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws one clickable, already highlighted label row on a white background.
 */
@Composable
fun ItemNonDoctor(
    label: AnnotatedString,
    onItemSelected: () -> Unit,
) {
    // The clickable area covers the whole column, including the divider above the text.
    Column(
        Modifier
            .background(color = Color.White)
            .clickable(onClick = onItemSelected)
    ) {
        // Every row starts with a divider, which separates it from the card header or the row
        // before it.
        HorizontalDivider(Modifier)
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = Color373737,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = AppFontFamily
        )
    }
}

/**
 * Draws a doctor row with an avatar and two text lines, each highlighting the search text.
 */
@Composable
fun ItemDoctor(
    doctor: Doctor,
    searchText: String,
    onItemSelected: () -> Unit,
) {
    Column(
        Modifier
            .background(color = Color.White)
            .clickable(onClick = onItemSelected)
    ) {
        HorizontalDivider(Modifier)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar gets both the photo URL and the initials.
            UserHead(doctor.photoUrl, doctor.initials)
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp
                    ),
            ) {
                Text(
                    text = doctor.fullname.highlightString(searchText),
                    color = Color373737,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    fontFamily = AppFontFamily
                )
                // The second line is smaller and uses the disabled color, which sets it apart from
                // the name above.
                Text(
                    text = doctor.specialtyAndAddress.highlightString(searchText),
                    modifier = Modifier.padding(top = 4.dp),
                    color = DisabledColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )
            }
        }
    }
}

/**
 * Draws one section card: an uppercase header followed by one row for each element, passing clicks
 * back with the element.
 */
@Composable
fun CardSearchResult(
    header: String,
    list: List<SpecialtyDoctor?>?,
    searchText: String,
    onItemSelected: (SpecialtyDoctor) -> Unit,
) {
    // A null list renders nothing, not even the header, while an empty list renders a card holding
    // only the header.
    if (list != null) {
        val shape = RoundedCornerShape(10.dp)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            shape = shape,
            elevation = 2.dp
        ) {
            Column {
                Text(
                    text = header.uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Blue200,
                    fontWeight = FontWeight.Medium,
                    fontSize = 18.sp,
                    fontFamily = AppFontFamily
                )
                list.forEach { specialty ->
                    when (specialty) {
                        is Specialty -> {
                            // The name is highlighted here, before ItemNonDoctor is called, so
                            // that composable only receives finished text.
                            ItemNonDoctor(label = specialty.run {
                                name.highlightString(
                                    searchText
                                )
                            }, onItemSelected = {
                                onItemSelected(specialty)
                            })
                        }

                        // Anything that is not a specialty is treated as a doctor
                        else -> {
                            // The same element is passed to the callback, where the screen routes
                            // it by its type.
                            ItemDoctor(doctor = specialty as Doctor, searchText = searchText) {
                                onItemSelected(specialty)
                            }
                        }

                    }
                }
            }
        }

    }
}
