/*
 * Draws the provider search results screen and links it to a view model's state, events and
 * one-shot effects. ProvidersListDestination reads the specialty from the previous back stack
 * entry and hands it to the view model. It then renders ProviderListScreen with the current view
 * state and turns navigation effects into back navigation, the phone dialer or the provider
 * profile. ProviderListScreen sends user actions up as events and collects the effect flow in a
 * coroutine. That coroutine opens a filter bottom sheet through the shared showSheet flag, which
 * the sheet's callback clears again. ProviderCards lays out the summary, filter chips, progress
 * and failure states, result rows and a "view more" link, and keeps a load-more spinner below the
 * list.
 */
package com.beltenex.care.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.base.SIDE_EFFECTS_KEY
import com.beltenex.care.providers.ProvidersContract.Effect
import com.beltenex.care.providers.ProvidersContract.Effect.Navigation
import com.beltenex.care.providers.ProvidersContract.Event
import com.beltenex.care.providers.data.Filters
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color5F5F5F
import com.beltenex.care.ui.view.commons.FilterArrowButton
import com.beltenex.care.ui.view.commons.FilterBottomSheet
import com.beltenex.care.ui.view.commons.FilterCheckButton
import com.beltenex.care.ui.view.commons.FilterInsuranceBottomSheet
import com.beltenex.care.ui.view.commons.InsuranceFilterData
import com.beltenex.care.ui.view.commons.MenuOptions
import com.beltenex.care.ui.view.commons.ProfileMenuItem
import com.beltenex.care.ui.view.commons.TopBarWithMenuAndBack
import com.beltenex.care.util.FROM_PROVIDERS_LIST
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions
import com.beltenex.care.util.ProvidersActionEvents
import com.beltenex.care.util.loadWebView
import com.beltenex.care.ui.view.commons.BasicCard
import com.beltenex.care.ui.view.commons.FeaturedCard
import com.beltenex.care.ui.view.commons.NextPageLinkText
import com.beltenex.care.ui.view.commons.ProviderHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProvidersListDestination(navController: NavHostController) {
    // Initialize viewModel
    val viewModel: ProvidersViewModel = viewModel()
    // Read here during composition because the navigation callback runs later from the effect
    // collector, where LocalContext cannot be read.
    val context = LocalContext.current
    // Both values are set by the screen that navigated here, on its own savedStateHandle. They are
    // null when there is no previous entry or the key was never set.
    val specialtyId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("specialtyId")
    val specialty = navController.previousBackStackEntry?.savedStateHandle?.get<String>("specialty")
    // Runs on every recomposition of this destination, not only the first, so the same specialty
    // and id are passed again each time.
    viewModel.updateInitialData(specialty, specialtyId)
    ProviderListScreen(
        uiState = viewModel.viewState.value,
        effectFlow = viewModel.effect,
        onEventSent = { event -> viewModel.setEvent(event) },
        onNavigationRequested = { navigationEffect ->
            if (navigationEffect == Navigation.GoBack) {
                // GoBack is matched by equality, while the other two effects are matched by type
                // because they carry data.
                navController.navigateUp()
            } else if (navigationEffect is Navigation.LoadDialer){
                launchDialer(navigationEffect.contactNo, context)
            }
            else if (navigationEffect is Navigation.OnCardClicked) {
                // A null providerId becomes an empty string. FROM_PROVIDERS_LIST and the
                // provider's index travel with it as route arguments.
                navController.navigate(Destination.ProviderProfile.withArgs(
                    navigationEffect.provider.providerId?:"", FROM_PROVIDERS_LIST, navigationEffect.provider.index.toString()
                ))
            }
        }
    )
}

// Filter types: 0 none, 1 sort by, 2 distance, 3 ratings, 4 years of experience, 5 gender,
// 6 virtual visit, 7 accepts new patients, 8 insurance
@Composable
fun ProviderListScreen(
    uiState: ProvidersContract.State,
    effectFlow: Flow<Effect>?,
    onEventSent: (event: Event) -> Unit,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val loadFilter = remember { mutableStateOf(false) }
    // Set to true by a ShowBottomSheet effect and back to false when a sheet reports its result.
    // Which sheet is drawn depends on filters.filterType at that moment.
    val showSheet = remember { mutableStateOf(false) }
    if (showSheet.value) {
        // With no filter type there is nothing to show, so the flag is cleared during composition,
        // which triggers another recomposition with the sheet closed.
        if (uiState.filters.filterType == 0) {
            showSheet.value = false
        }
        else if (uiState.filters.filterType == 8) {
            // Marks the insurances already chosen by flipping `selected` for each comma-separated
            // id. With insuranceId "a,b", items a and b flip and c stays as it was. An id listed
            // twice flips back, and an item already selected becomes unselected.
            var list = uiState.success.insuranceList
            if (uiState.filters.insuranceId.isNotEmpty()) {
                val ids = uiState.filters.insuranceId.split(",")
                for (id in ids) {
                    list = list.map {
                        if (it.id == id)
                            it.copy(selected = !it.selected)
                        else
                            it
                    }
                }
            }

            // The current medicare and medicaid flags seed the sheet. A null result means nothing
            // was chosen, and the sheet closes either way.
            FilterInsuranceBottomSheet(list, InsuranceFilterData(isMediCare = uiState.filters.medicare, isMediAid = uiState.filters.medicaid)) { selData ->
                if (selData != null) {
                    // An event is sent only if the id string or either flag changed, so confirming
                    // the same selection sends nothing.
                    if (selData.ids != uiState.filters.insuranceId || selData.isMediCare != uiState.filters.medicare || selData.isMediAid != uiState.filters.medicaid) {
                        onEventSent(Event.UpdateInsuranceFilter(selData))
                    }
                }
                showSheet.value = false
            }
        }
        else {
            // Only sort by, distance, gender and years of experience get options from string
            // arrays. Ratings (3) and any other type get an empty list.
            val typeList = when (uiState.filters.filterType) {
                1 -> stringArrayResource(R.array.sort_by_values).toList()
                2 -> stringArrayResource(R.array.distance_values).toList()
                5 -> stringArrayResource(R.array.gender_values).toList()
                4 -> stringArrayResource(R.array.years_exp_values).toList()
                else -> listOf()
            }
            // Ratings passes minRating as the current value, and the other listed types pass their
            // display strings.
            val currentValue = when(uiState.filters.filterType) {
                1 -> uiState.filters.getSortByDisplayValue()
                2 -> uiState.filters.getDistanceByDisplayValue()
                5 -> uiState.filters.getGenderDisplayValue()
                4 -> uiState.filters.getYearsExpValues()
                3 -> uiState.filters.minRating
                else -> ""
            }
            // A non-null choice is sent with the filter type that was active when the sheet was
            // drawn.
            FilterBottomSheet(uiState.filters.filterType, currentValue, typeList) { req ->
                if (req != null) {
                    onEventSent(Event.UpdateFilter(uiState.filters.filterType, req))
                }
                showSheet.value = false
            }
        }
    }
    // Keyed on Unit, so the first fetch runs once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        onEventSent(Event.FetchProviders(false))
    }
    // Setup UiEffects
    LaunchedEffect(key1 = SIDE_EFFECTS_KEY) {
        // onEach with collect keeps this coroutine collecting until the screen leaves composition,
        // which cancels it. Effect types not listed are ignored.
        effectFlow?.onEach {
            when (it) {
                is Effect.Navigation.LoadDialer,
                is Effect.Navigation.GoBack,
                is Effect.Navigation.OnCardClicked -> {
                    onNavigationRequested(it)
                }
                is Effect.ShowBottomSheet -> {
                    // Only opens the sheet. The sheet's type is read from uiState when the flag is
                    // true.
                    if (!showSheet.value) showSheet.value = true
                }
                is Effect.LoadWebView -> loadWebView(context, it.url)
                else -> {}
            }
        }?.collect()
    }
    // The filter menu item is shown as active while isFilterApplied() reports any filter in use.
    Scaffold(
        topBar = {
            TopBarWithMenuAndBack(
                menuList = arrayListOf(
                    ProfileMenuItem(
                        MenuOptions.FILTER, stringResource(id = R.string.filer),
                        R.drawable.ic_refresh_care, uiState.filters.isFilterApplied()
                    )
                ),
                goBack = { onEventSent(Event.OnBackPressed) },
                onOptionsClicked = ProviderListScreenMenuOptionsHandler(uiState, onEventSent))
        }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(1f)
                .navigationBarsPadding()
                .focusable(true)
                .background(backgroundGray)
        ) {
            // These flags and the list are remembered across recompositions. The branches below
            // only change the flags they name, so a flag keeps its last value otherwise.
            val progressDialog = remember { mutableStateOf(false) }
            val loadMoreProgressDialog = remember { mutableStateOf(false) }
            val failedDialog = remember { mutableStateOf(false) }
            // The same ArrayList instance is kept, and its contents are replaced in place from the
            // state's allResultList.
            val providerList = remember { mutableStateOf(arrayListOf<ProviderDetails>()) }
            when {
                // The branch order decides which state wins. For example, if empty and error are
                // both set, only the empty branch runs and the failure flag is left unchanged.
                uiState.empty -> {
                    providerList.value.clear()
                }
                // A fresh load clears the rows and any failure text and shows the full-screen
                // progress bar.
                uiState.loading.normalLoad -> {
                    providerList.value.clear()
                    failedDialog.value = false
                    progressDialog.value = true
                }
                // Loading another page keeps the current rows visible and shows only the bottom
                // spinner.
                uiState.loading.addMoreLoad -> {
                    loadMoreProgressDialog.value = true
                }
                !uiState.error.isNullOrEmpty() -> {
                    loadMoreProgressDialog.value = false
                    progressDialog.value = false
                    failedDialog.value = true
                }
                else -> {
                    // For a first page, the failure text doubles as the "no results" state: it
                    // shows exactly when allResultList is empty.
                    if (!uiState.success.isLoadMore) {
                        progressDialog.value = false
                        val list = uiState.success.allResultList
                        failedDialog.value = list.isEmpty()
                        providerList.value.clear()
                        providerList.value.addAll(list)
                    }
                    else if (uiState.success.isLoadMore) {
                        // For a further page, the failure flag is left as it was, and the list
                        // becomes the full accumulated result list.
                        loadMoreProgressDialog.value = false
                        val list = uiState.success.allResultList
                        providerList.value.clear()
                        providerList.value.addAll(list)
                    }
                }
            }
            // The MutableState holders are passed instead of values, so the child reads .value
            // itself.
            ProviderCards(
                innerPadding,
                list = providerList.value,
                showError = failedDialog,
                showProgressBar = progressDialog,
                addMoreProgressBar = loadMoreProgressDialog,
                totalResults = uiState.success.totalResult,
                specialty = uiState.success.specialty,
                locationString = uiState.success.locationString,
                filterList = uiState.filters,
                showSheet = showSheet.value,
                handleCardActions = ProviderListScreenActionHandler(onEventSent)
            )
        }
        FilterDialog(loadFilter = loadFilter)
    }
}

fun loadReviewsPage(context: Context) {
    Toast.makeText(context, "Reviews Page will be loaded here!!", Toast.LENGTH_SHORT).show()
}

@Composable
fun ProviderCards(
    innerPaddingValues: PaddingValues,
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
    // The outer Column keeps the load-more spinner below the scrolling list rather than inside it.
    Column {
        LazyColumn(
            modifier = Modifier
                .weight(if (addMoreProgressBar.value) 0.85f else 1f)
                .focusable(true)
                .padding(
                    horizontal = 16.dp
                ), contentPadding = innerPaddingValues
        ) {
            item {
                // Provider Top Result Body
                ProvidersTopResultBody(totalResults, specialty, locationString)
            }
            item {
                // Quick action Filters
                ProviderCardsFilterItem(showSheet, filterList, handleCardActions)(this)
            }
            item {
                ProviderCardsResetItem(filterList, handleCardActions)(this)
            }
            item {
                ProgressBar(showProgressBar)
            }
            item {
                FailedToLoadData(showError)
            }
            // While the full progress bar is up, no rows and no "view more" link are drawn.
            if (!showProgressBar.value) {
                items(list.size) { index ->
                    val topTextType =
                        if (index == 0) {
                            FirstCardTopTextType.FreeCancellation
                            }
                        else if (index == list.lastIndex && !addMoreProgressBar.value && totalResults == list.size) {
                            FirstCardTopTextType.YouViewedAllProviders
                        }
                        else {
                            FirstCardTopTextType.None
                        }
                    // The first row's card click is off unless there is exactly one result. With
                    // totalResults 5, index 0 cannot open a profile but index 1 can.
                    val isRowClickEnabled = index > 0 || totalResults == 1
                    ProvidersCard(
                        provider = list[index],
                        topTextType =  topTextType,
                        isRowClickEnabled = isRowClickEnabled,
                        handleCardActions
                    )
                    // The gap between rows collapses to 0 dp while a further page loads.
                    Spacer(modifier = Modifier.height(if (addMoreProgressBar.value) 0.dp else 16.dp))
                }
                // The next page is asked for from the end of the list while results remain; the
                // rows after the last header are the all-results rows loaded so far.
                if (list.size - 1 - list.indexOfLast { it.allResultCategory.isNotEmpty() } < totalResults && !addMoreProgressBar.value) item {
                    NextPageLinkText(stringResource(R.string.view_more_providers)) {
                        handleCardActions(ProvidersActionEvents.LoadMore)
                    }
                }
            }
        }
        // Draws nothing unless a further page is loading.
        LoadMoreProgressBar(addMoreProgressBar)
    }
}

@Composable
fun ProvidersTopResultBody(
    totalResults: Int, specialty: String, locationString: String
) {
    Column(
        modifier = Modifier
            .background(backgroundGray)
            .fillMaxWidth(1f)
    ) {
        // Builds "<specialty> near <location>" followed by a new line and "<n> Results", with the
        // specialty and location in bold. An empty specialty becomes "Providers", so 3 results
        // near X read "Providers near X", then "3 Results".
        val spannableText = buildAnnotatedString {
            if (specialty.isNotEmpty()){
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(specialty)
                }
            }
            else {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Providers")
                }
            }
            append(" near ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(locationString)
            }
            append("\n$totalResults Results")
        }
        Text(
            text = spannableText, modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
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
    onClicked: (selectedId: Int) -> Unit
) {
    // Holds the type of the chip last tapped, where 0 means none, and decides which arrow chip is
    // highlighted.
    var selectedFilter by remember { mutableIntStateOf(0) }
    // Whenever the caller passes false, the highlight is cleared during composition.
    if (!defaultArrowState) selectedFilter = 0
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
        // Each arrow chip is highlighted when selectedFilter equals its type and gets
        // isDefaultValue for that type. A tap records the type and then asks the caller to open
        // that filter.
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.sort_by),
            selectedFilter == 1,
            filterList.isDefaultValue(1)
        ) {
            selectedFilter = 1
            onClicked(1)
        }
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.ratings),
            selectedFilter == 3,
            filterList.isDefaultValue(3)
        ) {
            selectedFilter = 3
            onClicked(3)
        }
        // Check chips report their type and new checked state through onChecked instead of opening
        // a sheet. Their checked state comes from the Filters object.
        FilterCheckButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.accepts_new_patients),
            false,
            filterList.acceptsNewPatientChecked()
        ) {
            selectedFilter = 7
            onChecked(7, it)
        }
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.insurance),
            selectedFilter == 8,
            filterList.isDefaultValue(8)
        ) {
            selectedFilter = 8
            onClicked(8)
        }
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.distance),
            selectedFilter == 2,
            filterList.isDefaultValue(2)
        ) {
            selectedFilter = 2
            onClicked(2)
        }
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.years_exp),
            selectedFilter == 4,
            filterList.isDefaultValue(4)
        ) {
            selectedFilter = 4
            onClicked(4)
        }
        FilterArrowButton(
            Modifier.padding(end = 12.dp),
            stringResource(R.string.provide_gender),
            selectedFilter == 5,
            filterList.isDefaultValue(5)
        ) {
            selectedFilter = 5
            onClicked(5)
        }
        FilterCheckButton(
            Modifier,
            stringResource(R.string.virtual_visit),
            true,
            filterList.isVirtualVisitChecked()
        ) {
            selectedFilter = 6
            onChecked(6, it)
        }
    }
}

@Composable
fun LoadMoreProgressBar(loadMoreState: State<Boolean>) {
    // The gray background matches the list above it, so the spinner area blends in.
    if (loadMoreState.value) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundGray)
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp), color = blue200
            )
        }
    }
}

@Composable
fun FilterDialog(loadFilter:  State<Boolean>) {
    if (loadFilter.value) {
        val context = LocalContext.current
        Toast.makeText(context, "Filter implementation is pending!!", Toast.LENGTH_SHORT).show()
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
 */
fun launchDialer(phoneNumber: String, context: Context) {
    val intent = Intent(
        Intent.ACTION_DIAL,
        Uri.parse("tel:${phoneNumber}")
    )
    // A new task is needed when the context is not an Activity, because startActivity from such a
    // context requires this flag.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // A failure, such as no app handling the intent, is only printed to the log, and the user sees
    // nothing.
    try {
        context.startActivity(intent)
    } catch (e: SecurityException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Where a row stands in the results: the first row, the last row once every provider has been
 * shown (it closes the list with extra space), or any other.
 */
enum class FirstCardTopTextType { FreeCancellation, YouViewedAllProviders, None }

/**
 * One row of the results: a section header ("Featured results", "All results") or a provider's
 * card. A row whose click is off still offers its buttons, but a tap on the card opens nothing.
 */
@Composable
fun ProvidersCard(
    provider: ProviderDetails,
    topTextType: FirstCardTopTextType,
    isRowClickEnabled: Boolean,
    cardActions: (ActionEvents) -> Unit
) {
    // Header rows draw only the category title and return early, with no card and no trailing
    // spacer.
    if (provider.allResultCategory.isNotEmpty()) {
        ProviderHeader(provider.allResultCategory)
        return
    }
    // When the row click is off, every action except OnCardClicked still reaches the caller.
    val actions: (ActionEvents) -> Unit =
        if (isRowClickEnabled) cardActions else { action -> if (action !is ProviderCardActions.OnCardClicked) cardActions(action) }
    if (provider.isFeatured) FeaturedCard(provider, false, actions) else BasicCard(provider, false, actions)
    // Adds 24 dp after the last row once every provider has been shown.
    if (topTextType == FirstCardTopTextType.YouViewedAllProviders) Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun ProgressBar(showProgress: State<Boolean>) {
    // Same spinner as LoadMoreProgressBar but without a background, drawn as a list item above the
    // rows.
    if (showProgress.value) {
        Column(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp).align(Alignment.CenterHorizontally).padding(8.dp), color = blue200
            )
        }
    }
}

@Composable
fun FailedToLoadData(showError: State<Boolean>) {
    // Used both for load errors and for an empty first page, since both set the same flag.
    if (showError.value) {
        Text(
            text = stringResource(R.string.no_results_found),
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            style = TextStyle(color = color5F5F5F, fontSize = 16.sp, fontFamily = appFontFamily)
        )
    }
}
