/*
 * Location search screen in Compose. The search bar's text goes to the view model's search, and
 * the collected LocationListUiState is turned into local loading, error and result-list state. The
 * body shows a current-location row, then a spinner while loading, a not-found message on error or
 * on an empty result, and otherwise a scrolling list of results. Choosing the current-location row
 * or a result updates the view model and pops the screen. Results live in one remembered ArrayList
 * that is cleared and refilled in place rather than replaced.
 */
package com.beltenex.care.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.beltenex.care.R
import com.beltenex.care.data.models.Location
import com.beltenex.care.data.models.References
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color373737
import com.beltenex.care.ui.view.commons.HorizontalDivider
import com.beltenex.care.ui.view.commons.SearchTopBar

@Composable
fun LocationSearchScreen(navController: NavHostController, viewModel: LocationViewModel) {

    // The query state is held above the Scaffold so the top bar writes the same state the content
    // reads. Typing changes its value and recomposes the content, which starts a new search.
    val searchTextState = remember { mutableStateOf("") }

    // The search call sits directly in the content lambda's body, so it runs again on every
    // recomposition of that lambda, even when the text has not changed.
    Scaffold(
        topBar = {
            SearchTopBar(
                stringResource(R.string.hint_search_location),
                searchTextState,
                navController::navigateUp//To close the screen.
            )
        },
        content = { innerPadding ->
            val context = LocalContext.current
            val isLoading = remember { mutableStateOf(false) }
            val isErrorState = remember { mutableStateOf(false) }
            val querySearchResultState = viewModel.querySearchResultState.collectAsState()
            viewModel.searchLocationWithSearchText(searchTextState.value, context)
            val searchResultItems = remember { mutableStateOf<ArrayList<References>>(arrayListOf()) }

            when(querySearchResultState.value) {
                is LocationListUiState.Loading -> {
                    // The error flag is cleared on Loading so the not-found message and the
                    // spinner are never shown together.
                    isErrorState.value = false
                    isLoading.value = true
                }

                is LocationListUiState.Error -> {
                    // On Error the spinner stops, but the items from the last success stay in the
                    // list. They are only hidden by the error branch below.
                    isLoading.value = false
                    isErrorState.value = true
                }

                is LocationListUiState.Success -> {
                    isLoading.value = false
                    val locationList = (querySearchResultState.value as LocationListUiState.Success).let {
                        it.references
                    }
                    // An empty success counts as an error. For example, zero references shows the
                    // not-found message and hides the list.
                    isErrorState.value = locationList.isEmpty()
                    // Changing the ArrayList in place never writes the MutableState, so the rows
                    // update only because the uiState change that led here recomposes the content.
                    searchResultItems.value.clear()//To refresh the list.
                    searchResultItems.value.addAll(locationList)
                }

                is LocationListUiState.NoState -> {
                    // NoState empties the list and stops the spinner of a search it cancelled, but
                    // leaves the error flag as it was.
                    isLoading.value = false
                    searchResultItems.value.clear()
                }

                else -> {
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .navigationBarsPadding()//To avoid the navigation bar
                    .focusable()
                    .background(Color.White)
                    .padding(innerPadding),//To avoid TopBar.
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The current-location row only asks the view model to fetch the device location
                // and closes at once. It does not wait for the result.
                RowCurrentLocation {
                    viewModel.fetchUserCurrentLocation()
                    navController.navigateUp()
                }

                // While loading, the spinner appears below the current-location row and above the
                // error text or the list.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        color = blue200
                    )
                }

                if (isErrorState.value) {
                    Text(
                        text = stringResource(R.string.error_no_location_found),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        color = color373737,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                }

                // When no error is shown, the list renders whatever searchResultItems holds. After
                // NoState that is empty, because the list was cleared.
                if (!isErrorState.value) {
                    Column(
                        modifier = Modifier
                            .focusable()
                            .verticalScroll(rememberScrollState())
                            .background(backgroundGray),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each reference becomes one clickable row. Choosing it stores the built
                        // Location in the view model and returns to the previous screen.
                        searchResultItems.value.forEach {
                            ItemLocation(it) { location ->
                                viewModel.setLocation(location)
                                navController.navigateUp()
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * The whole column is clickable, including the divider, so a tap anywhere on the row runs onClick.
 */
@Composable
fun RowCurrentLocation(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_current_location),
                contentDescription = stringResource(R.string.search)
            )
            // A Spacer with only start padding gives an 8dp gap between the icon and the label.
            Spacer(modifier = Modifier.padding(start = 8.dp))
            Text(
                text = stringResource(R.string.current_location),
                modifier = Modifier.fillMaxWidth(0.8f),
                color = blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }
        HorizontalDivider()
    }
}

/**
 * On click, a new Location is filled from the reference. Null text fields become empty strings and
 * null coordinates become 0.0. For example, a reference with lat null gives latitude 0.0. The
 * result is passed to onLocationSelected, and navigation is left to the caller.
 */
@Composable
fun ItemLocation(reference: References, onLocationSelected: (Location) -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = {
                val location = Location()
                location.state = reference.state ?: ""
                location.city = reference.city ?: ""
                location.county = reference.county ?: ""
                location.zip = reference.zip ?: ""
                location.latitude = reference.lat?.toDouble() ?: 0.0
                location.longitude = reference.lon?.toDouble() ?: 0.0
                onLocationSelected(location)
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row shows the reference's cityState as its only label, while the click handler
        // copies the separate state, city, county and zip fields.
        Text(
            text = reference.cityState,
            modifier = Modifier.fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = color373737,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
        // The divider sits inside the clickable column, so it belongs to this row's tap area.
        HorizontalDivider()
    }
}
