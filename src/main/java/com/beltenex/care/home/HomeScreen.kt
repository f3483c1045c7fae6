/*
 * Builds the home landing screen as one scrolling column with three parts: a dark search header, a
 * graphic with two bullet statements, and a popular-specialities image. The search header reads
 * the view model's current location state on each composition. When the city or state is empty, it
 * fills the details with updateLocationDetail before formatting them. An empty address is the
 * signal to ask for the device location instead of navigating. Tap handlers report named events
 * through OmnitureManager before navigating. The top-bar back action either navigates up or
 * finishes the hosting activity.
 */
package com.beltenex.care.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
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
import com.beltenex.care.R
import com.beltenex.care.base.Destination
import com.beltenex.care.location.LocationViewModel
import com.beltenex.care.location.updateLocationDetail
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.blueEDFPFF
import com.beltenex.care.ui.theme.color05284A
import com.beltenex.care.ui.theme.darkBlue
import com.beltenex.care.ui.theme.hintColor444444
import com.beltenex.care.ui.view.commons.BlueButton
import com.beltenex.care.ui.view.commons.MainTopBar
import com.beltenex.care.ui.view.commons.WhiteRoundedCornerField
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.getActivity
import java.util.Locale

/**
 * Hosts the screen in a Scaffold and passes the same viewModel to the search section, so reading
 * the location state and requesting a new location go through one instance.
 */
@Composable
fun HomeLandingScreen(navController: NavHostController, viewModel: LocationViewModel) {
    val context = LocalContext.current
    Scaffold(topBar = {
        MainTopBar(viewModel.isFromSaved()) {
            // isFromSaved is passed to MainTopBar and checked again inside the callback, so the
            // action follows its value at tap time. If getActivity returns null, the else branch
            // does nothing.
            if (viewModel.isFromSaved()) {
                navController.navigateUp()
            } else context.getActivity()?.finish()
        }
    }) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .focusable(true)
                .verticalScroll(rememberScrollState())
                .background(backgroundGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The call order here sets the top-to-bottom order of the sections. The parent column
            // scrolls vertically, so the whole stack stays reachable when it is taller than the
            // screen.
            TopSearchSection(navController, viewModel = viewModel)
            DoctorGraphicSection()
            PopularSpecialities()
            // This adds a 12dp gap after the last section.
            Spacer(modifier = Modifier.padding(bottom = 12.dp))

        }
    }
}

/**
 * Shows two titles, two tappable fields and a search button. The first field and the button both
 * check whether a location string was resolved before they navigate.
 */
@Composable
private fun TopSearchSection(navController: NavHostController,
                             viewModel: LocationViewModel) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(darkBlue)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.physician_rating_reviews),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.padding(12.dp))

        Text(
            text = stringResource(R.string.find_doctors_near_you),
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
       // Recomputed on every composition and left empty when the location state is null. Every
       // action below treats that empty value as meaning there is no location yet.
       var location = ""
        // Reads the latest location value held by the view model at composition time.
        val response = viewModel.currentLocationUiState.value
        if (response != null) {
           // If either city or state is empty (for example, city "" and state filled), the
           // response goes through updateLocationDetail with the context before it is formatted.
           // Otherwise it is formatted as is. A null readable address falls back to "" through the
           // elvis operator.
           location = (if(response.city.isEmpty() || response.state.isEmpty() ) {
                updateLocationDetail(response, context).getReadableAddress()
            }else response.getReadableAddress()) ?: ""
        }


        // With no location, tapping the specialty field requests the device location instead of
        // opening specialty search. The search list is therefore only reached once a location
        // string exists.
        WhiteRoundedCornerField(
            stringResource(R.string.hint_specialty_condition_procedure), R.drawable.ic_doctor
        ) {
            if (location.isEmpty()) {
                viewModel.fetchUserCurrentLocation()
            } else {
                // The keywordsearch event is sent before navigating to the specialty search list.
                OmnitureManager.sendHomeScreenOmniture(context, "keywordsearch")
                navController.navigate(Destination.SpecialitySearchList.route)
            }
        }
        // The location field shows the hint text when no location is known. Its tap handler does
        // not check the location: it always logs selectlocation and opens LocationSearch.
        val loc = if (location.isEmpty()) stringResource(R.string.care_hint_location)
                else location
        WhiteRoundedCornerField(loc, R.drawable.ic_location) {
            OmnitureManager.sendHomeScreenOmniture(context, "selectlocation")
            navController.navigate(Destination.LocationSearch.route)
        }
        Spacer(modifier = Modifier.padding(12.dp))
        // The label is uppercased with Locale.ROOT, so the result does not depend on the device
        // language rules, such as Turkish dotted and dotless i.
        BlueButton(Modifier.width(200.dp),
            stringResource(R.string.search).uppercase(Locale.ROOT), R.drawable.ic_search) {
            // Uses the same location check as the first field but sends no analytics event. With a
            // location it opens the all-providers list.
            if (location.isEmpty()) viewModel.fetchUserCurrentLocation()
            else navController.navigate(Destination.AllProviders.route)
        }

        Spacer(modifier = Modifier.padding(top = 12.dp))

        Text(
            text = stringResource(R.string.search_by_physician_practice_hospital),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a heading on a light blue background, then the bullet statements, then an image inset 36dp
 * from the start edge. It has no padding at the bottom, so the image sits flush against the next
 * section.
 */
@Composable
fun DoctorGraphicSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(blueEDFPFF)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.choose_health_that_is_right_for_you),
            color = color05284A,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )

        BulletStatements()
        // The content description reuses the search string resource.
        Image(painter = painterResource(
            R.drawable.img_doctor_review_rating),
            contentDescription = stringResource(R.string.search), modifier = Modifier.padding(start = 36.dp)
        )
    }
}

/**
 * Shows a static heading and image on a white background with no interaction. The image width is
 * filled and it gets 36dp of bottom padding.
 */
@Composable
fun PopularSpecialities() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(colorResource(R.color.white))
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.popular_specialities),
            modifier = Modifier.padding(bottom = 36.dp),
            color = color05284A,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        // The image draws a white background of its own under the 36dp bottom padding, so the gap
        // matches the column background.
        Image(
            painter = painterResource(R.drawable.img_popular_specialties),
            contentDescription = stringResource(R.string.search),
            modifier = Modifier.fillMaxWidth(1f).background(Color.White).padding(bottom = 36.dp)
        )
    }
}

/**
 * Lays out two rows. Each row has a 12dp spacer, a 24dp bullet icon, another spacer, and text
 * built from two string resources, with one of the two parts in bold.
 */
@Composable
fun BulletStatements() {

    Column(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
    ) {
        //first bullet
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spacer with start padding takes up 12dp of horizontal space before the icon.
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_care_bullet),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            // In the first bullet the opening part is plain and the second part is bold. The row
            // centers the icon vertically against the text.
            Text(
                text = buildAnnotatedString {
                append(stringResource(R.string.landing_bullet_1_part_1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.landing_bullet_1_part_2))
                }
             },
                color = hintColor444444,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }

        //2nd bullet
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row aligns its children to the top rather than the center, so the icon stays
            // beside the first line if the text wraps.
            Spacer(modifier = Modifier.padding(start = 12.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_care_bullet),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
            Spacer(modifier = Modifier.padding(start = 12.dp))
            // The second bullet reverses the styling: the first part is bold and the rest is
            // plain.
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.landing_bullet_2_part_1))
                    }
                    append(stringResource(R.string.landing_bullet_2_part_2))
                },
                color = hintColor444444,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        }

    }
}
