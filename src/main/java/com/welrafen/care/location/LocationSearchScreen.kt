/*
 * Compose screen for picking a location by search: the top bar's text is passed to the view model
 * while composing, and the view model's querySearchResultState flow is mapped here into local
 * loading, not-found and result-list state. Under the top bar sit a current-location row and a
 * scrollable list of results. Either choice goes to the view model and then leaves the screen with
 * navigateUp. ItemLocation turns a tapped References into a Location before handing it back.
 */
package com.welrafen.care.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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

import com.welrafen.care.R
import com.welrafen.care.data.models.Location
import com.welrafen.care.data.models.References
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.backgroundGray
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.color373737
import com.welrafen.care.ui.view.commons.HorizontalDivider
import com.welrafen.care.ui.view.commons.SearchTopBar

@Composable
fun LocationSearchScreen(navController: NavHostController, viewModel: LocationViewModel) {
    // Held outside the Scaffold content so SearchTopBar writes to it and the content lambda below
    // reads it.
    val searchTextState = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            SearchTopBar(
                placeHolderTest = stringResource(id = R.string.hint_search_location),
                searchTextState = searchTextState,
            ) { navController.navigateUp() }
        }, content = { innerPadding ->
            // The padded modifier keeps the content below the top bar
            val paddedModifier = Modifier.padding(paddingValues = innerPadding)
            Column(
                modifier = paddedModifier
                    .fillMaxWidth(1f)
                    .focusable(true)
                    .background(Color.White)
            ) {
                val context = LocalContext.current

                val isLoading = remember { mutableStateOf(false) }
                val isNoLocationFound = remember { mutableStateOf(false) }

                val searchResult = viewModel.querySearchResultState.collectAsState()
                // This runs on each pass of this content block with the current text, not in an
                // effect, so a text change or a new search state both call it again.
                viewModel.searchLocationWithSearchText(searchTextState.value, context)

                // The list is cleared and refilled in place and the holder is never reassigned, so
                // writing it alone does not trigger recomposition. The list still shows current
                // data because it is rendered later in the same pass that filled it.
                val locations = remember { mutableStateOf<ArrayList<References>>(ArrayList()) }
                // Each UI state sets the flags that pick what is drawn below: Error shows the
                // not-found text with no spinner, Loading shows the spinner and hides that text,
                // and NoState only empties the list, leaving both flags as they were.
                when (searchResult.value) {
                    LocationListUiState.Error -> {
                        isLoading.value = false
                        isNoLocationFound.value = true
                    }

                    LocationListUiState.Loading -> {
                        isNoLocationFound.value = false
                        isLoading.value = true
                    }

                    LocationListUiState.NoState -> locations.value.clear()
                    is LocationListUiState.Success -> {
                        isLoading.value = false
                        val references = (searchResult.value as LocationListUiState.Success).references
                        // For example, Success with zero references sets the flag to true and
                        // empties the list. The not-found text then shows and the results column
                        // is skipped.
                        isNoLocationFound.value = references.isEmpty()
                        locations.value.clear()
                        locations.value.addAll(references)
                    }
                }
                // The screen closes right after asking for the device location and does not wait
                // for a result here.
                RowCurrentLocation() {
                    viewModel.fetchUserCurrentLocation()
                    navController.navigateUp()
                }

                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(16.dp),
                        color = blue200,
                    )
                }

                if (isNoLocationFound.value) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                vertical = 12.dp, horizontal = 16.dp
                            ),
                        text = stringResource(id = R.string.error_no_location_found),
                        color = color373737,
                        fontFamily = appFontFamily,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                // After an Error the list keeps its earlier entries, because only NoState and
                // Success clear it. This check hides them while the not-found text is shown.
                if (!isNoLocationFound.value) {
                    Column(modifier = Modifier
                        .focusable(true)
                        .verticalScroll(rememberScrollState())
                        .background(backgroundGray)) {
                        locations.value.forEach { reference ->
                            ItemLocation(reference){
                                // The Location built by ItemLocation goes to the view model before
                                // the screen is closed.
                                viewModel.setLocation(location = it)
                                navController.navigateUp()
                            }
                        }
                    }
                }
            }
        })
}

/**
 * Draws a white, full-width clickable block with an icon, a current-location label and a divider.
 * The whole column, divider included, is the tap target, and the caller decides what the tap does.
 */
@Composable
fun RowCurrentLocation(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .clickable {
                onClick.invoke()
            }) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_current_location),
                contentDescription = stringResource(id = R.string.search),
            )

            // With no size given, padding(start = 8.dp) leaves an 8dp horizontal gap between the
            // icon and the label.
            Spacer(modifier = Modifier.padding(start = 8.dp))

            Text(
                modifier = Modifier.fillMaxWidth(0.8f),
                text = stringResource(id = R.string.current_location),
                color = blue200,
                fontFamily = appFontFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        }

        HorizontalDivider(Modifier)
    }

}

/**
 * Draws reference.cityState as one tappable row followed by a divider. The Location is built only
 * when the row is tapped, not when it is drawn.
 */
@Composable
fun ItemLocation(
    reference: References,
    onLocationSelected: (location: Location) -> Unit
) {
    Column(modifier = Modifier
        .background(color = Color.White)
        .clickable {
            // Each tap builds a new Location, so repeated taps on one row pass separate objects.
            val location = Location()
            // A null text field on the reference becomes an empty string instead of null.
            location.state = reference.state ?: ""
            location.city = reference.city ?: ""
            location.county = reference.county ?: ""
            location.zip = reference.zip ?: ""
            // A missing coordinate becomes 0.0, so a reference with no lat or lon produces a
            // Location at 0.0, 0.0.
            location.latitude = reference.lat?.toDouble() ?: 0.0
            location.longitude = reference.lon?.toDouble() ?: 0.0

            onLocationSelected.invoke(location)
        }) {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 12.dp, horizontal = 16.dp),
            text = reference.cityState,
            color = color373737,
            fontFamily = appFontFamily,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        HorizontalDivider(Modifier)
    }
}
