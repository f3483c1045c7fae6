/*
 * Builds the home landing screen in Jetpack Compose. HomeLandingScreen wraps a Scaffold in a
 * full-screen Surface and hands the top bar and body to other composables. The dark-blue search
 * block reads the current location from LocationViewModel each time it composes. While no readable
 * address is known, its search taps ask the view model to fetch the user's location instead of
 * navigating. Once an address exists, the same taps navigate through NavHostController and may
 * report an analytics event. The teal graphic section, its two bullet rows and the
 * popular-specialities image are static and take their text, colours and images from resources.
 */
package com.welrafen.care.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.welrafen.care.R
import com.welrafen.care.base.Destination
import com.welrafen.care.location.LocationViewModel
import com.welrafen.care.location.updateLocationDetail
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color05284A
import com.welrafen.care.ui.theme.darkBlue
import com.welrafen.care.ui.theme.hintColor444444
import com.welrafen.care.ui.theme.lightTeal
import com.welrafen.care.ui.view.commons.BlueButton
import com.welrafen.care.ui.view.commons.WhiteRoundedCornerField
import com.welrafen.care.util.OmnitureManager
import java.util.Locale

@Composable
fun HomeLandingScreen(navController: NavHostController, viewModel: LocationViewModel) {
    // Read here, in the composable scope, so the top bar gets a Context it can use outside
    // composition.
    val context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // The top bar and the body receive the same viewModel instance, so both sides work from
        // one shared location state.
        Scaffold(
            topBar = {
                HomeLandingTopBar(viewModel, context)
            },
            content = {
                HomeLandingContent(navController, viewModel)
            }
        )
    }
}

@Composable
private fun TopSearchSection(navController: NavHostController, viewModel: LocationViewModel) {
    val context = LocalContext.current
    // Read once per composition of this function. A null state leaves location empty, which keeps
    // the screen in its "fetch location first" mode.
    val locationUiState = viewModel.currentLocationUiState.value
    // Both click lambdas below capture this value as it stood at composition. The empty string is
    // the only signal that no usable address is known yet.
    var location = ""
    locationUiState?.let {
        // Fill in city/state first when the stored location lacks them
        val locDetail = if (it.city.isNotEmpty() && it.state.isNotEmpty()) it else updateLocationDetail(it, context)
        // Falls back to "" when updateLocationDetail returns null or the address itself is null.
        // For example, a stored state with city "Austin" and an empty state field goes through
        // updateLocationDetail first, and only its readableAddress is shown.
        location = locDetail?.readableAddress ?: ""
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = darkBlue)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.physician_rating_reviews),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        // Padding on a zero-size Spacer adds 12dp on every side, giving 24dp of vertical gap in
        // this Column.
        Spacer(modifier = Modifier.padding(12.dp))
        Text(
            text = stringResource(R.string.find_doctors_near_you),
            color = Color.White,
            fontSize = 24.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // A tap here never opens a text field. It either triggers a location fetch or navigates to
        // the speciality search list.
        WhiteRoundedCornerField(
            hint = stringResource(R.string.hint_specialty_condition_procedure),
            drawableIco = R.drawable.ic_doctor,
            onClick = {
                if (location.isEmpty()) {
                    // Nothing is navigated on this path. The user has to tap again once the view
                    // model has a location and the screen has recomposed with it.
                    viewModel.fetchUserCurrentLocation()
                } else {
                    // The "keywordsearch" event is sent only when a location exists and navigation
                    // actually happens.
                    OmnitureManager.sendHomeScreenOmniture("keywordsearch")
                    navController.navigate(Destination.SpecialitySearchList.route)
                }
            }
        )
        // Shows the resolved address in place of the hint, so the field doubles as a display of
        // the current location. Tapping it always opens location search, whether or not a location
        // is known.
        WhiteRoundedCornerField(
            hint = if (location.isEmpty()) stringResource(R.string.care_hint_location) else location,
            drawableIco = R.drawable.ic_location,
            onClick = {
                OmnitureManager.sendHomeScreenOmniture("selectlocation")
                navController.navigate(Destination.LocationSearch.route)
            }
        )
        Spacer(modifier = Modifier.padding(12.dp))
        // Uses the same empty-location gate as the first field, but goes to the all-providers list
        // and sends no analytics event.
        BlueButton(
            modifier = Modifier.width(200.dp),
            text = stringResource(id = R.string.search).uppercase(Locale.ROOT),
            drawableRes = R.drawable.ic_search,
            onClick = {
                if (location.isEmpty()) {
                    viewModel.fetchUserCurrentLocation()
                } else {
                    navController.navigate(Destination.AllProviders.route)
                }
            }
        )
        // Only top padding is applied here, so this gap is 12dp, half the 24dp of the earlier
        // spacers.
        Spacer(modifier = Modifier.padding(top = 12.dp))
        Text(
            text = stringResource(R.string.search_by_physician_practice_hospital),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun DoctorGraphicSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = lightTeal)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.choose_health_that_is_right_for_you),
            color = color05284A,
            fontSize = 24.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        // Bullet rows come before the image, inside the same teal Column.
        BulletStatements()
        // The 36dp start padding shifts the illustration right of centre inside this
        // CenterHorizontally column.
        Image(
            painter = painterResource(id = R.drawable.img_doctor_review_rating),
            contentDescription = stringResource(R.string.search),
            modifier = Modifier.padding(start = 36.dp)
        )
    }
}

@Composable
fun PopularSpecialities() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(color = colorResource(id = R.color.white))
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.popular_specialities),
            color = color05284A,
            fontSize = 24.sp,
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(bottom = 36.dp),
            textAlign = TextAlign.Center
        )
        // The 36dp bottom padding is applied after the white background, so it stays inside the
        // white area.
        Image(
            painter = painterResource(id = R.drawable.img_popular_specialties),
            contentDescription = stringResource(R.string.search),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(bottom = 36.dp)
        )
    }
}

@Composable
fun BulletStatements() {
    Column(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Vertically centres the bullet against its text, which suits a short, single-line
        // statement.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In a Row, start padding on a Spacer gives a 12dp horizontal gap before the bullet.
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_bullet),
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.landing_bullet_1_part_1))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(id = R.string.landing_bullet_1_part_2))
                    }
                },
                color = hintColor444444,
                fontSize = 16.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Normal
            )
        }
        // Top alignment keeps the bullet level with the first line if this statement wraps onto
        // several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_bullet),
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Text(
                text = buildAnnotatedString {
                    // The order is reversed from the first bullet: the bold part opens the
                    // sentence and the plain part follows it.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(id = R.string.landing_bullet_2_part_1))
                    }
                    append(stringResource(id = R.string.landing_bullet_2_part_2))
                },
                color = hintColor444444,
                fontSize = 16.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
