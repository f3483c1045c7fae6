/*
 * Each public composable draws one card of a provider's profile from ProviderDetails or related
 * data. Taps are reported as ActionEvents through cardActions, or as a provider id through
 * onCardClicked. Most cards share the private ProfileCard frame and return early, drawing nothing,
 * when their data is empty. LocationsBottomSheetContent keeps the sheet's current choice in
 * remembered state, and loadShareDialog starts the system share chooser.
 */
package com.beltenex.care.profile

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.beltenex.care.R
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.theme.color5F5F5F
import com.beltenex.care.ui.view.commons.HeaderWithIcon
import com.beltenex.care.ui.view.commons.LinkText
import com.beltenex.care.ui.view.commons.OfficeRatingSection
import com.beltenex.care.ui.view.commons.ReviewStarsRating
import com.beltenex.care.ui.view.commons.TextWithStartIcon
import com.beltenex.care.ui.view.commons.UserHead
import com.beltenex.care.util.ActionEvents

// The cards of the provider profile page, in the order ShowProfilePageItem emits them.

private val cardShape = RoundedCornerShape(5.dp)

/**
 * Gives every card built on it the same white, full-width frame with 5 dp rounded corners, 8 dp
 * above and below and 16 dp inside; the content stacks vertically.
 */
@Composable
private fun ProfileCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(modifier = Modifier.padding(16.dp)) { content() }
    }
}

@Composable
fun LoadProgressBar() {
    // Fills all the space it is given and centres the spinner in that space.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = blue200)
    }
}

/**
 * Biography, spoken languages and the provider's website. Nothing is drawn when all are empty.
 */
@Composable
fun OverViewCard(provider: ProviderDetails, cardActions: (ActionEvents) -> Unit) {
    // From here on, a null website and an empty one are treated alike.
    val website = provider.providerUrlS.orEmpty()
    // Returning before ProfileCard means there is no empty card and no lone header when there is
    // nothing to show.
    if (provider.overView.isEmpty() && provider.spokenLanguages.isEmpty() && website.isEmpty()) return
    ProfileCard {
        HeaderWithIcon(stringResource(R.string.overview), R.drawable.ic_overview)
        // A web view is created only when there is a biography to load.
        if (provider.overView.isNotEmpty()) {
            // The biography is styled HTML, so it is shown in a web view.
            AndroidView(
                factory = StyledTextWebViewFactory,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).clickable(onClick = OverViewCardNoOpOne),
                update = { it.loadDataWithBaseURL(null, provider.overView, "text/html", "utf-8", null) }
            )
        }
        if (provider.spokenLanguages.isNotEmpty()) {
            // Languages follow the label, joined with commas; English and Spanish give the label
            // followed by ": English, Spanish".
            TextWithStartIcon(
                stringResource(R.string.spoken_languages) + ": " + provider.spokenLanguages.joinToString(", "),
                R.drawable.ic_languages
            )
        }
        if (website.isNotEmpty()) {
            // OverViewCardWebClick builds the click from the provider, the actions and the
            // website, which is already free of null.
            LinkText(stringResource(R.string.visit_website), R.drawable.ic_website, blue200,
                OverViewCardWebClick(provider, cardActions, website))
        }
    }
}

/**
 * Featured providers near the user, shown under a basic profile; a tap passes the provider id on.
 */
@Composable
fun FeaturedProvidersCard(providersApi: Providers, onCardClicked: (String) -> Unit) {
    // Nothing is drawn while providers are loading or when the result list is empty, so the card
    // never shows a header on its own.
    if (providersApi.loading || providersApi.success.isEmpty()) return
    ProfileCard {
        HeaderWithIcon(stringResource(R.string.featured_providers_near_you), R.drawable.ic_providers)
        providersApi.success.forEach { provider ->
            val onClick = FeaturedProvidersCardClick(provider, onCardClicked)
            // Each row gets its own handler, and a null provider id is passed on as an empty
            // string.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
                    .clickable { onClick(provider.providerId.orEmpty()) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // UserHead gets the photo url, or an empty one when it is null, together with the
                // initials, in a 56 dp wide slot.
                UserHead(provider.photoUrl.orEmpty(), provider.initials, Modifier.width(56.dp))
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(
                        provider.getNameWithAbbr(),
                        style = TextStyle(color = color4A4A4A, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
                    )
                    Text(
                        provider.specialty,
                        style = TextStyle(color = color5F5F5F, fontSize = 14.sp, fontFamily = appFontFamily)
                    )
                }
            }
        }
    }
}

/**
 * The statements patients are asked about.
 */
@Composable
fun PatientPerspectiveCard() {
    // Uses Card directly with the same shape, colour and outer padding as ProfileCard but without
    // its 16 dp inner column; patientPerspectiveContent supplies the whole body.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = patientPerspectiveContent
    )
}

/**
 * Overall rating, the write-review link and the ratings of the selected office with its latest
 * reviews.
 */
@Composable
fun ReviewsRatingsCard(
    provider: ProviderDetails,
    selectedLocation: ClosestLocation,
    cardActions: (ActionEvents) -> Unit,
    locationUIState: Boolean
) {
    // Unlike the other cards this one has no early return, so it is drawn even when the provider
    // has no reviews.
    ProfileCard {
        HeaderWithIcon(stringResource(R.string.ratings_reviews), R.drawable.ic_ratings_reviews)
        Text(
            stringResource(R.string.overall_provider_rating),
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(color = color4A4A4A, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
        )
        // The star row gets the review count and the average rating exactly as ProviderDetails
        // holds them.
        ReviewStarsRating(provider.reviewCount, provider.averageRating)
        LinkText(stringResource(R.string.write_review), R.drawable.ic_icon_write_review, blue200,
            ReviewsRatingsCardWriteReviewClick(provider, cardActions))
        // A null locations list counts as zero offices, and office-level actions reach cardActions
        // through ReviewsRatingsCardActionForwarder.
        OfficeRatingSection(
            provider.locations?.size ?: 0, selectedLocation, provider.reviews, locationUIState,
            ReviewsRatingsCardActionForwarder(cardActions)
        )
    }
}

/**
 * Every practice location with its address, distance, phone and website.
 */
@Composable
fun LocationsCard(provider: ProviderDetails, cardActions: (ActionEvents) -> Unit) {
    // A null or empty locations list draws no card.
    val locations = provider.locations ?: return
    if (locations.isEmpty()) return
    ProfileCard {
        HeaderWithIcon(stringResource(R.string.locations), R.drawable.ic_location)
        // Each location gets its own block with 12 dp above it, in list order.
        locations.forEach { location ->
            Column(modifier = Modifier.padding(top = 12.dp)) {
                // The name line is left out when the location name is null.
                location.locationName?.let {
                    Text(it, style = TextStyle(color = color4A4A4A, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily))
                }
                // The address is always shown, in its multi-line form.
                Text(
                    location.multiLineLineAddress,
                    style = TextStyle(color = color5F5F5F, fontSize = 16.sp, fontFamily = appFontFamily)
                )
                // The distance is printed as it is with a miles suffix, so 2.5 shows as "2.5
                // miles".
                location.distance?.let {
                    Text("$it miles", style = TextStyle(color = color5F5F5F, fontSize = 14.sp, fontFamily = appFontFamily))
                }
                val phone = location.getPhoneNumber()
                // The dial link appears only for a non-empty phone number.
                if (phone.isNotEmpty()) {
                    LinkText(phone, R.drawable.ic_call, blue200, LocationsCardDialClick(provider, cardActions, location))
                }
                // The website link needs a PracticeWebsite that is neither null nor empty.
                location.PracticeWebsite?.takeIf { it.isNotEmpty() }?.let {
                    LinkText(stringResource(R.string.visit_website), R.drawable.ic_website, blue200,
                        LocationsCardWebClick(provider, cardActions, it))
                }
            }
        }
    }
}

/**
 * Lets the user pick the office whose ratings are shown; dismissing keeps the current one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationsBottomSheetContent(
    currentSelection: ClosestLocation,
    list: ArrayList<ClosestLocation>,
    onSelected: (ClosestLocation) -> Unit
) {
    // remember has no key, so currentSelection is read only when the sheet first enters
    // composition; later values do not reset the radio choice.
    val selectedOption = remember { mutableStateOf(currentSelection) }
    val onPicked = LocationsBottomSheetSelection(onSelected, selectedOption)
    // Dismissing always calls onSelected with the selection the sheet was opened with, whatever
    // was tapped before.
    ModalBottomSheet(
        onDismissRequest = { onSelected(currentSelection) },
        sheetState = rememberModalBottomSheetState(),
        dragHandle = bottomSheetDragHandle,
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp), verticalArrangement = Arrangement.Top) {
            // Tapping the row or its radio button does the same thing: it marks the item chosen
            // and then calls onPicked.
            list.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        selectedOption.value = item
                        onPicked(item)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio is on for the item equal to the remembered choice, which at first
                    // is the one matching currentSelection.
                    RadioButton(
                        selected = selectedOption.value == item,
                        onClick = {
                            selectedOption.value = item
                            onPicked(item)
                        },
                        colors = RadioButtonDefaults.colors(selectedColor = blue200, unselectedColor = Color.Gray)
                    )
                    // Each option shows the location's one-line address across the remaining
                    // width.
                    Text(text = item.oneLineAddress, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * Offers the share text to any app that takes plain text.
 */
fun loadShareDialog(shareText: String, context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
    }
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as the
    // application context.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
