/*
 * Shows a searchable list of care providers with a row of filter buttons, filter bottom sheets,
 * loading and error states, and actions that dial a provider or open their profile.
 * ProvidersListDestination reads the specialty arguments left by the screen that navigated here
 * and passes them to ProvidersViewModel. It then connects the view model's state, effect flow and
 * event sink to ProviderListScreen. ProviderListScreen turns each ProvidersContract.State into
 * local Compose flags (spinners, error, list contents, open sheet) for ProviderCards, and sends
 * user actions back as ProvidersContract events. Navigation effects come back through
 * onNavigationRequested, which maps each one to going back, the dialer or the profile screen.
 */
package com.welrafen.care.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.welrafen.care.R
import com.welrafen.care.base.Destination
import com.welrafen.care.providers.data.Filters
import com.welrafen.care.providers.data.ProviderDetails
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.backgroundGray
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.color5F5F5F
import com.welrafen.care.ui.view.commons.FilterArrowButton
import com.welrafen.care.ui.view.commons.FilterBottomSheet
import com.welrafen.care.ui.view.commons.FilterCheckButton
import com.welrafen.care.ui.view.commons.FilterInsuranceBottomSheet
import com.welrafen.care.ui.view.commons.InsuranceFilterData
import com.welrafen.care.ui.view.commons.MenuOptions
import com.welrafen.care.ui.view.commons.ProfileMenuItem
import com.welrafen.care.ui.view.commons.TopBarWithMenuAndBack
import com.welrafen.care.util.ActionEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProvidersListDestination(navController: NavHostController) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: ProvidersViewModel = viewModel()

    val context = LocalContext.current
    // The arguments come from previousBackStackEntry, the screen that navigated here, not from
    // this entry; both values are null when there is no previous entry or the key is missing.
    val specialtyId =
        navController.previousBackStackEntry?.arguments?.getString("specialtyId")
    val specialty =
        navController.previousBackStackEntry?.arguments?.getString("specialty")

    // This runs on every recomposition of the destination, not just once, so updateInitialData
    // receives the same specialty pair repeatedly.
    viewModel.updateInitialData(specialty, specialtyId)
    // Reading viewState.value here subscribes this composable to state changes, so each new state
    // recomposes the whole screen with fresh uiState.
    ProviderListScreen(
        uiState = viewModel.viewState.value,
        viewModel.effect,
        { viewModel.setEvent(it) },
        onNavigationRequested = {
            when (it) {
                // The when covers the three Navigation effects handled here: going back, dialing,
                // and opening a provider card.
                ProvidersContract.Effect.Navigation.GoBack -> {
                    navController.navigateUp()
                }

                is ProvidersContract.Effect.Navigation.LoadDialer -> {
                    // Uses the Context captured from LocalContext above, because launchDialer runs
                    // outside composition.
                    launchDialer(it.contactNo, context)
                }

                is ProvidersContract.Effect.Navigation.OnCardClicked -> {
                    // The profile route gets the provider id (empty string when null), the fixed
                    // source tag "providers", and the provider's index as text; the profile screen
                    // must read them in that order.
                    navController.navigate(
                        Destination.ProviderProfile.withArgs(
                            it.provider.providerId.orEmpty(),
                            "providers",
                            it.provider.index.toString()
                        )
                    )
                }
            }
        }
    )
}

@Composable
fun ProviderListScreen(
    uiState: ProvidersContract.State,
    effectFlow: Flow<ProvidersContract.Effect>?,
    onEventSent: (event: ProvidersContract.Event) -> Unit,
    onNavigationRequested: (effect: ProvidersContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // loadFilter starts false and nothing in this function sets it to true.
    val loadFilter = remember { mutableStateOf(false) }
    // showSheet is the single switch for every filter sheet; each sheet's onDismiss sets it back
    // to false, and the effect handler below also receives it.
    val showSheet = remember { mutableStateOf(false) }
    if (showSheet.value) {
        // filterType picks the sheet: 0 closes it immediately, 8 is the insurance sheet, and 1 to
        // 5 share FilterBottomSheet with different option lists.
        when (uiState.filters.filterType) {
            // Writing state during composition schedules another recomposition, after which the if
            // above is false and nothing is drawn.
            0 -> showSheet.value = false
            8 -> {
                // Builds the insurance options to show, starting from the full list in the success
                // state.
                var insurance = uiState.success.insuranceList
                if (uiState.filters.insuranceId.isNotEmpty()) {
                    // insuranceId holds comma-separated ids. For each id, any option with a
                    // matching id has selected flipped, e.g. "a,c" over [a, b, c] flips a and c.
                    // An id listed twice is flipped twice and ends where it started.
                    for (item in uiState.filters.insuranceId.split(",")) {
                        insurance = insurance.map { // using map to generate a new list of selected values.
                            if (it.id == item) {
                                it.copy(
                                    selected = !it.selected
                                )
                            } else {
                                it
                            }
                        }
                    }
                }
                // ids is left null here; only the Medicare and Medicaid flags are prefilled from
                // the current filters, with the id selection carried by the insurance list
                // instead.
                val data = InsuranceFilterData(
                    ids = null,
                    isMediCare = uiState.filters.medicare,
                    isMediAid = uiState.filters.medicaid
                )

                // A null result means the sheet closed without a choice, so no event is sent; in
                // every case the sheet is then hidden.
                FilterInsuranceBottomSheet(insuranceData = insurance, data = data, onDismiss = { result ->
                    result?.let {
                        // The update is sent only when something differs, e.g. ids "a,c" against a
                        // stored "a" sends, while an identical ids string and unchanged flags send
                        // nothing.
                        if (result.ids != uiState.filters.insuranceId ||
                            result.isMediCare != uiState.filters.medicare ||
                            result.isMediAid != uiState.filters.medicaid
                        ) {
                            onEventSent(
                                ProvidersContract.Event.UpdateInsuranceFilter(it)
                            )
                        }
                    }
                    showSheet.value = false
                })
            }

            else -> {
                // For type 3 no value list is loaded, so FilterBottomSheet receives an empty list
                // and only the current minRating.
                var valueList = listOf<String>()
                var selectedValue = ""
                when (uiState.filters.filterType) {
                    1 -> {
                        // Each option list comes from a string-array resource, and the selected
                        // value is the display string stored in Filters, so both must use the same
                        // text for the current choice to match.
                        valueList = stringArrayResource(id = R.array.sort_by_values).toList()
                        selectedValue = uiState.filters.sortByDisplayValue
                    }

                    2 -> {
                        valueList = stringArrayResource(id = R.array.distance_values).toList()
                        selectedValue = uiState.filters.distanceByDisplayValue
                    }

                    3 -> {
                        selectedValue = uiState.filters.minRating
                    }

                    4 -> {
                        valueList = stringArrayResource(id = R.array.years_exp_values).toList()
                        selectedValue = uiState.filters.yearsExpValues
                    }

                    5 -> {
                        valueList = stringArrayResource(id = R.array.gender_values).toList()
                        selectedValue = uiState.filters.genderDisplayValue
                    }
                }
                FilterBottomSheet(
                    uiState.filters.filterType,
                    selectedValue,
                    valueList,
                    onDismiss = {
                        it?.let {
                            // The chosen value goes back with the filterType that opened the
                            // sheet, so the view model knows which filter to update.
                            onEventSent(
                                ProvidersContract.Event.UpdateFilter(
                                    uiState.filters.filterType,
                                    it
                                )
                            )
                        }
                        showSheet.value = false
                    }
                )
            }
        }
    }
    // Keyed on Unit, this runs once when the screen enters composition and starts the first,
    // non-paged provider fetch.
    LaunchedEffect(key1 = Unit) {
        onEventSent(ProvidersContract.Event.FetchProviders(false))
    }

    // The constant key keeps one collector alive across recompositions. Each effect goes to the
    // handler built from context, the navigation callback and showSheet, and is cancelled when the
    // screen leaves composition.
    LaunchedEffect("side_effects_key", block = {
        effectFlow?.onEach(providerListEffectHandler(context, onNavigationRequested, showSheet))
            ?.collect()
    })

    Scaffold(
        topBar = {
            val menuItemSelected = remember(onEventSent) { onTopBarMenuSelected(onEventSent) }
            TopBarWithMenuAndBack(
                isProviders = true,
                arrayListOf(
                    ProfileMenuItem(
                        iconResource = R.drawable.ic_refresh_care,
                        menuOption = MenuOptions.FILTER,
                        name = stringResource(R.string.filer),
                        updated = uiState.filters.isFilterApplied
                    )
                ),
                onMenuItemSelected = menuItemSelected,
                onBackPressed = {
                    topBarMenuItemSelected(uiState, onEventSent)
                })
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .focusable(true)
                .background(backgroundGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These flags and the list live across recompositions, so each branch below only
            // changes what the new state calls for and leaves the rest as before.
            val showProgressBar = remember { mutableStateOf(false) }
            val addMoreProgressBar = remember { mutableStateOf(false) }
            val showError = remember { mutableStateOf(false) }
            // The ArrayList is changed in place, which does not itself notify Compose; the cards
            // still redraw because this block runs in the same recomposition that uiState causes.
            val providerList: MutableState<ArrayList<ProviderDetails>> = remember {
                mutableStateOf(arrayListOf())
            }
            when {
                // The when takes the first matching branch, so empty and loading states win over
                // any error or success data still present in the state.
                uiState.empty -> {
                    providerList.value.clear()
                }

                // A normal (first or refiltered) load wipes the visible list and error and shows
                // the main spinner, which also hides the cards in ProviderCards.
                uiState.loading.normalLoad -> {
                    providerList.value.clear()
                    showError.value = false
                    showProgressBar.value = true
                }

                // A paging load keeps the current cards and only shows the bottom spinner.
                uiState.loading.addMoreLoad -> {
                    addMoreProgressBar.value = true
                }

                // An error stops both spinners and shows the error item, leaving whatever list was
                // already shown.
                !uiState.error.isNullOrEmpty() -> {
                    addMoreProgressBar.value = false
                    showProgressBar.value = false
                    showError.value = true
                }

                // After a paged load the whole list is replaced with allResultList, not appended
                // to, so that list must already hold every page loaded so far.
                uiState.success.isLoadMore -> {
                    addMoreProgressBar.value = false
                    providerList.value.clear()
                    providerList.value.addAll(
                        uiState.success.allResultList
                    )
                }

                // After a normal load the error item doubles as the "no results" view: it shows
                // when allResultList is empty.
                !uiState.success.isLoadMore -> {
                    showProgressBar.value = false
                    showError.value = uiState.success.allResultList.isEmpty()
                    providerList.value.clear()
                    providerList.value.addAll(
                        uiState.success.allResultList
                    )
                }
            }
            ProviderCards(
                providerList.value,
                showError,
                showProgressBar,
                addMoreProgressBar,
                uiState.success.totalResult,
                uiState.success.specialty,
                uiState.success.locationString,
                uiState.filters,
                showSheet.value,
                handleCardActions = remember(onEventSent) { cardActionsHandler(onEventSent) }
            )
        }
        FilterDialog(loadFilter)
    }
}


fun loadReviewsPage(context: Context) {
    Toast.makeText(context, "Reviews Page will be loaded here!!", Toast.LENGTH_SHORT)
        .show()
}

@Composable
fun ProviderCards(
    list: ArrayList<ProviderDetails>,
    showError: MutableState<Boolean>,
    showProgressBar: MutableState<Boolean>,
    addMoreProgressBar: MutableState<Boolean>,
    totalResults: Int,
    specialty: String,
    locationString: String,
    filterList: Filters,
    showSheet: Boolean = false,
    handleCardActions: (ActionEvents) -> Unit
) {
    Column {
        // While the add-more spinner is visible the list takes 85% of the column's height and
        // leaves the rest to LoadMoreProgressBar below it; otherwise it fills the column.
        LazyColumn(
            modifier = Modifier
                .weight(if (addMoreProgressBar.value) .85f else 1f)
                .focusable(true)
                .padding(horizontal = 16.dp),
            content = {
                item {
                    // The header, filter row, loading and error items are always present; each of
                    // the last two decides for itself whether to draw anything.
                    ProvidersTopResultBody(totalResults, specialty, locationString)
                }
                item {
                    ProviderCardsFilterRow(showSheet, filterList, handleCardActions)

                }
                item {
                    ProviderCardsLoading(showProgressBar)
                }
                item {
                    ProviderCardsError(showError)
                }
                if (!showProgressBar.value) {
                    // Each card is given the whole list and its index instead of one item,
                    // together with the add-more flag and total count.
                    items(
                        list.size,
                        itemContent = {
                            ProviderCardItem(
                                list,
                                it,
                                addMoreProgressBar,
                                totalResults,
                                handleCardActions
                            )
                        })
                }
            })
        LoadMoreProgressBar(addMoreProgressBar)

    }
}

@Composable
fun ProvidersTopResultBody(totalResults: Int, specialty: String, locationString: String) {
    Column(
        modifier = Modifier
            .background(backgroundGray)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Builds one text with bold parts, e.g. specialty "", location "Springfield", 12 results
        // gives bold "Providers", then " near ", bold "Springfield", then a new line with "12
        // Results".
        val text = buildAnnotatedString {
            if (specialty.isNotEmpty()) {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(specialty)
                }
            } else {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append("Providers")
                }
            }
            append(" near ")
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(locationString)
            }
            append("\n${totalResults} Results")
        }
        Text(
            text = text, modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

@Composable
fun FilterList(
    defaultArrowState: Boolean,
    filterList: Filters,
    onChecked: (Int, Boolean) -> Unit,
    onClicked: (Int) -> Unit
) {
    // selectedFilter holds the number of the last tapped button, using the same numbers as
    // filterType; 0 means none is highlighted.
    val selectedFilter = remember {
        mutableIntStateOf(0)
    }
    // When defaultArrowState is false the highlight is cleared on every composition, so an arrow
    // button stays highlighted only while the caller passes true.
    if (!defaultArrowState) {
        selectedFilter.intValue = 0
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .focusable(true)
            .background(backgroundGray)
            .padding(bottom = 8.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons are laid out in the order 1, 3, 7, 8, 2, 4, 5, 6, not in numeric order; each
        // arrow button is highlighted when its number is selected and marked non-default from
        // Filters.isDefaultValue.
        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.sort_by),
            selected = selectedFilter.intValue == 1,
            isDefaultValue = filterList.isDefaultValue(1),
            onButtonClick = {
                selectedFilter.intValue = 1
                onClicked(1)
            }
        )
        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.ratings),
            selected = selectedFilter.intValue == 3,
            isDefaultValue = filterList.isDefaultValue(3),
            onButtonClick = {
                selectedFilter.intValue = 3
                onClicked(3)
            }
        )
        // Check buttons toggle at once and report the number with the new checked value. They set
        // selectedFilter to 7 or 6, which no arrow compares against, so the effect is to clear any
        // arrow highlight.
        FilterCheckButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.accepts_new_patients),
            checked = filterList.acceptsNewPatientChecked(),
            addTrailingIcon = false,
            onCheckedChange = {
                selectedFilter.intValue = 7
                onChecked(7, it)
            }
        )

        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.insurance),
            selected = selectedFilter.intValue == 8,
            isDefaultValue = filterList.isDefaultValue(8),
            onButtonClick = {
                selectedFilter.intValue = 8
                onClicked(8)
            }
        )
        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.distance),
            selected = selectedFilter.intValue == 2,
            isDefaultValue = filterList.isDefaultValue(2),
            onButtonClick = {
                selectedFilter.intValue = 2
                onClicked(2)
            }
        )
        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.years_exp),
            selected = selectedFilter.intValue == 4,
            isDefaultValue = filterList.isDefaultValue(4),
            onButtonClick = {
                selectedFilter.intValue = 4
                onClicked(4)
            }
        )
        FilterArrowButton(
            modifier = Modifier.padding(end = 12.dp),
            name = stringResource(R.string.provide_gender),
            selected = selectedFilter.intValue == 5,
            isDefaultValue = filterList.isDefaultValue(5),
            onButtonClick = {
                selectedFilter.intValue = 5
                onClicked(5)
            }
        )
        // The last button has no end padding and asks for a trailing icon, unlike the earlier
        // check button.
        FilterCheckButton(
            modifier = Modifier,
            name = stringResource(R.string.virtual_visit),
            checked = filterList.isVirtualVisitChecked(),
            addTrailingIcon = true,
            onCheckedChange = {
                selectedFilter.intValue = 6
                onChecked(6, it)
            }
        )
    }
}

@Composable
fun LoadMoreProgressBar(loadMoreState: State<Boolean>) {
    // Nothing is drawn while the flag is false, so the space left by the 0.85 weight in
    // ProviderCards disappears with it.
    if (loadMoreState.value) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp padding is inside the 48dp size, so the spinner itself is drawn smaller than
            // 48dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                color = blue200
            )
        }
    }
}

@Composable
fun FilterDialog(loadFilter: State<Boolean>) {
    if (loadFilter.value) {
        val context = LocalContext.current
        Toast.makeText(context, "Filter implementation is pending!!", Toast.LENGTH_SHORT)
            .show()
    }
}

fun launchDialer(phoneNumber: String, context: Context) {
    // The number is placed after "tel:" without further encoding.
    val callUri = Uri.parse("tel:$phoneNumber")
    // ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
    // no call permission is needed.
    val callIntent = Intent(Intent.ACTION_DIAL, callUri)
    // NEW_TASK is required when starting an activity from a Context that is not an Activity.
    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Failures such as no dialer app being installed are caught and only printed, so the tap does
    // nothing visible and the app keeps running.
    try {
        context.startActivity(callIntent)
    } catch (ex: SecurityException) {
        ex.printStackTrace()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
