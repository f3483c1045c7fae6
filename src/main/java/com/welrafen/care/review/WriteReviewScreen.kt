/*
 * Renders a two-page provider review form in Jetpack Compose. User actions go either straight to
 * the review view model or out through onEventSent as contract events. WriteReviewScreen holds the
 * local UI flags: which page is visible, whether the location sheet is open, the submit spinner
 * and the result dialog type. It recomputes the last two from uiState on each composition. Ratings
 * on page two are written directly into reviewViewModel.reviewRequest. One-off effects from
 * effectFlow show a toast, request navigation or open the location bottom sheet, and a location
 * picked there comes back as Event.OnLocationChanged.
 */
package com.welrafen.care.review

import android.widget.Toast
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrafen.care.R
import com.welrafen.care.review.WriteReviewContract.Effect
import com.welrafen.care.review.WriteReviewContract.Event
import com.welrafen.care.review.WriteReviewContract.State
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.ui.view.commons.TopBarWithTitleAndBack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.cardIconColor
import com.welrafen.care.ui.theme.color4A4A4A
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import com.welrafen.care.ui.theme.bannerYellow
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.view.commons.BlueButtonWithProgress
import com.welrafen.care.ui.view.commons.DropDownLinkText
import com.welrafen.care.util.ReviewPageActions
import java.util.Locale
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.zIndex
import com.welrafen.care.ui.theme.lightGrayTextColor
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.AnnotatedString
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.view.commons.SimpleRatingBar
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import com.welrafen.care.ui.theme.color19A980
import java.util.ArrayList
import androidx.compose.foundation.clickable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults

// Main review screen: connects the review view model, its UI state and one-off
// effects to the page scaffold, the location picker and the feedback dialog.
@Composable
fun WriteReviewScreen(
    reviewViewModel: ReviewViewModel,
    uiState: State,
    effectFlow: Flow<Effect>,
    onEventSent: (Event) -> Unit,
    onNavigationRequested: (Effect.Navigation) -> Unit
) {
    // Captured here so the effect collector below can show its Toast.
    val context = LocalContext.current
    // Only an Effect.ShowLocationPicker arriving on effectFlow sets this flag. Sending
    // Event.ShowLocationPicker does not set it directly. The flag survives recomposition but
    // resets if the screen leaves composition.
    val showLocationsSheet = remember { mutableStateOf(false) }

    if (showLocationsSheet.value) {
        // Read on each composition while the flag is set, so the sheet always lists the view
        // model's current locations.
        val openCareLocations = reviewViewModel.providerDetail.locations
        // With no locations there is nothing to pick, so the flag is cleared instead of showing an
        // empty sheet.
        if (openCareLocations.isNotEmpty()) {
            // The callback is remembered per onEventSent, so the sheet gets the same lambda across
            // recompositions unless the event sink changes.
            LocationsBottomSheetContent(
                uiState.selectedLocation,
                openCareLocations,
                remember(onEventSent) {
                    { selectedLocation: LocationForReview ->
                        onEventSent(Event.OnLocationChanged(selectedLocation))
                        // Clearing the flag after sending the choice removes the sheet from
                        // composition. Both picking a row and dismissing the sheet end up here.
                        showLocationsSheet.value = false
                    }
                })
        } else {
            showLocationsSheet.value = false
        }
    } else {
        showLocationsSheet.value = false
    }

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. A different effectFlow passed in later is not collected.
    LaunchedEffect(Unit) {
        // Effects are handled one at a time, in the order the flow emits them.
        effectFlow.onEach { effect ->
            when (effect) {
                is Effect.ShowSnackbar -> {
                    // The message appears as a short toast prefixed with "Snackbar: ", not as a
                    // Material snackbar.
                    Toast.makeText(context, "Snackbar: ${effect.message}", Toast.LENGTH_SHORT).show()
                }
                is Effect.Navigation -> {
                    // Navigation effects are passed through unchanged to the host.
                    onNavigationRequested(effect)
                }
                is Effect.ShowLocationPicker -> {
                    // This only sets the flag; the sheet appears on the next recomposition through
                    // the branch above.
                    showLocationsSheet.value = true
                }
            }
        }.collect()
    }

    // The top bar's back action sends the same OnBackPressed navigation as the result dialog's OK
    // button.
    Scaffold(
        topBar = { TopBarWithTitleAndBack(stringResource(R.string.write_review), 1, { onNavigationRequested(Effect.Navigation.OnBackPressed) }, { }) },
        content = {
            val showLocationPage = remember { mutableStateOf(false) }
            val showDialogType = remember { mutableStateOf(0) }
            val showProgress = remember { mutableStateOf(false) }

            if (uiState.loading) {
                // Loading is tested before success and error, and success before error. For
                // example, loading false with a non-empty success and a non-empty error gives
                // dialog type 1. When none of the three holds, all three flags keep their last
                // values.
                showProgress.value = true
            } else if (uiState.success.isNotEmpty()) {
                //showState = 1 for success
                showDialogType.value = 1
                // A non-empty success string shows the dialog in its success form and stops the
                // submit spinner.
                showProgress.value = false
            } else if (!uiState.error.isNullOrEmpty()) {
                //showState = 2 for error
                showDialogType.value = 2
                // An error only counts when it is neither null nor empty; it shows the dialog in
                // its failure form.
                showProgress.value = false
            }

            Column(
                modifier = Modifier
                    .padding(it)
                    .focusable(true).verticalScroll(rememberScrollState())
            ) {

                // The name and specialty come from the view model's providerDetail, not from
                // uiState.
                ProviderTitle(Modifier.padding(top = 36.dp), reviewViewModel.providerDetail.name, reviewViewModel.providerDetail.specialty)

                // Page one stays visible until a ShowLocationPickerPage action flips this flag.
                // Nothing in this screen sets it back to false.
                if (!showLocationPage.value) {
                    // Camera, photo-selector and location-picker actions become contract events.
                    // Submit, photo add and delete, and id changes call the view model directly.
                    RatingReviewPage1(reviewViewModel, {
                        when (it) {
                            is ReviewPageActions.OnChangeDeviceCameraState -> {
                                onEventSent(Event.OnChangeDeviceCameraState(it.cameraOpened))
                            }
                            is ReviewPageActions.ShowPhotoSelector -> {
                                onEventSent(Event.ShowPhotoSelector(it.showPhotoSelector))
                            }

                            is ReviewPageActions.ShowLocationPickerPage -> {
                                // Switches to page two locally; no event is sent for this action.
                                showLocationPage.value = true
                            }

                            is ReviewPageActions.ShowLocationPicker -> {
                                // Requests the picker through the event sink. The sheet itself
                                // opens only when the matching effect comes back on effectFlow.
                                onEventSent(Event.ShowLocationPicker)
                            }

                            is ReviewPageActions.OnFilePickerLaunchingIntent -> {
                                onEventSent(Event.OnFilePickerLaunchingIntent(it.cameraOpened))
                            }

                            is ReviewPageActions.ChangePhotoSelectorState -> {
                                onEventSent(Event.ChangePhotoSelectorState)
                            }

                            is ReviewPageActions.SubmitReview -> {
                                // Submitting from page one calls the same view model method as
                                // FinalSubmission on page two.
                                reviewViewModel.submitReview()
                            }

                            is ReviewPageActions.AddPhotos -> {
                                reviewViewModel.addImageMultiNetwork(it.type)
                            }

                            is ReviewPageActions.DeletePhoto -> {
                                reviewViewModel.deletePhoto(it.type, it.filePathOrUrl)
                            }

                            is ReviewPageActions.OnRatingPage1EntryValueChanged -> {
                                // The entry's id goes to the view model as it is, and no contract
                                // event is sent.
                                reviewViewModel.setId(it.id)

                            }

                            is ReviewPageActions.MarkEntryAsDone -> {

                            }

                            else -> {}
                        }

                    })
                } else {

                    // Page two reads the sheet flag to choose its arrow icon. It shares the
                    // showProgress state object, so its submit spinner follows uiState.loading.
                    RatingReviewPage2(reviewViewModel, uiState.selectedLocation, showLocationsSheet.value, showProgress, {
                        when (it) {
                            is ReviewPageActions.OnLocationChanged -> {
                                onEventSent(Event.OnLocationChanged(it.seletedLocation))
                            }
                            is ReviewPageActions.ChangeLocationSelectionState, is ReviewPageActions.OnLocationChangeClicked -> {
                                // The dropdown link and the selection-state action open the picker
                                // the same way, through Event.ShowLocationPicker.
                                onEventSent(Event.ShowLocationPicker)
                            }
                            is ReviewPageActions.FinalSubmission -> {
                                // The submission result arrives later through uiState, which
                                // drives the spinner and the dialog above.
                                reviewViewModel.submitReview()
                            }
                            else -> {}
                        }

                    })

                }

                // Rendered on both pages. It stays hidden while showDialogType is 0, and its OK
                // button requests back navigation.
                FeedBackSubmittedDialog(showDialogType, {
                    onNavigationRequested(Effect.Navigation.OnBackPressed)
                })
            }

        })

}

// Centered provider name and specialty, followed by a short accent bar.
@Composable
fun ProviderTitle(modifier: Modifier, name: String?, specialty: String?) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 36.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null name or specialty falls back to an empty string.
        Text(
            text = name ?: "",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            ),
        )
        Text(
            text = specialty ?: "",
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            ),
        )
        // Accent bar, 15% of the column width and 5dp high, filled with cardIconColor. The padding
        // comes before the background, so the 8dp gap above it stays unfilled.
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.15f)
                .height(5.dp)
                .background(SolidColor(cardIconColor))
        )
        // Adds only 16dp of empty space below the bar.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}

// Second review page: rates the provider and the selected location, then submits the review.
@Composable
fun RatingReviewPage2(
    reviewViewModel: ReviewViewModel,
    selectedLocation: LocationForReview,
    locationUIState: Boolean,
    showProgress: MutableState<Boolean>,
    clickEvents: (ReviewPageActions) -> Unit
) {
    // Needed to start a viewing activity when a policy link is tapped.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(start = 36.dp, end = 36.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val textAlmostDone = stringResource(R.string.almost_done).uppercase(Locale.ROOT)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(bannerYellow)
                .padding(12.dp),
            text = textAlmostDone,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = color4A4A4A,
                fontFamily = appFontFamily
            ),
        )
        SubTitle(stringResource(R.string.tell_us_more_experience, reviewViewModel.providerDetail.name))
        // Each provider rating is written through review?., so if review is null the tapped rating
        // is dropped without error.
        RatingSection(stringResource(R.string.explains_conditions_and_treatments)) { rating ->
            reviewViewModel.reviewRequest.review?.conditionsTreatment = rating
        }
        RatingSection(stringResource(R.string.takes_time_to_answer)) { rating ->
            reviewViewModel.reviewRequest.review?.takesTimeToAnswer = rating
        }
        RatingSection(stringResource(R.string.provides_follow_up)) { rating ->
            reviewViewModel.reviewRequest.review?.followup = rating
        }
        SubTitle(stringResource(R.string.tell_us_more_about_location))
        val locationAddress = selectedLocation.addressWithName
        // Lines are split on "\n" only; blank lines are skipped in the builder below.
        val locationAddressesArray = locationAddress.split("\n")
        // First non-blank line (the location name) is bold, the rest are trimmed address lines
        val annotatedString = buildAnnotatedString {
            locationAddressesArray.forEachIndexed { index, address ->
                if (address.trim().isNotEmpty()) {
                    if (index == 0) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(address + "\n")
                        }
                    } else {
                        append(address.trim())
                        if (index < locationAddressesArray.size - 1) {
                            append("\n")
                        }
                    }
                }
            }
        }
        // If the address is empty or all blank, nothing is appended and the Text and its padding
        // are skipped.
        if (annotatedString.length > 0) {
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = annotatedString,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    color = color4A4A4A,
                    fontFamily = appFontFamily
                ),
            )
        }
        // The link appears only when the provider has more than one location, since with one there
        // is nothing else to choose.
        if (reviewViewModel.providerDetail.locations.size > 1) {
            val linkDropdownText = stringResource(R.string.choose_another_location)
            // Shows an up arrow while the screen's sheet flag is set, and a down arrow otherwise.
            val drawableId =
                if (locationUIState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care
            // The click is sent as OnLocationChangeClicked, which the screen turns into
            // Event.ShowLocationPicker.
            DropDownLinkText(
                text = linkDropdownText,
                drawableSRC = drawableId,
                textColor = blue200
            ) { clickEvents.invoke(ReviewPageActions.OnLocationChangeClicked) }
        }
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(R.string.select_waiting_time),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = color4A4A4A,
                fontFamily = appFontFamily
            ),
        )
        // WaitingTimeSection passes a 1-based position. It is stored through
        // locationrating?.review?, so if either is null the value is dropped.
        WaitingTimeSection { rating ->
            reviewViewModel.reviewRequest.locationrating?.review?.waitingTime = rating
        }
        Spacer(modifier = Modifier.padding(top = 12.dp))
        // The location ratings below go through the same two null checks as the waiting time.
        RatingSection(stringResource(R.string.office_cleanliness)) { rating ->
            reviewViewModel.reviewRequest.locationrating?.review?.officeCleanliness = rating
        }
        RatingSection(stringResource(R.string.courteous_staff)) { rating ->
            reviewViewModel.reviewRequest.locationrating?.review?.courteousStaff = rating
        }
        RatingSection(stringResource(R.string.scheduling_flexibility)) { rating ->
            reviewViewModel.reviewRequest.locationrating?.review?.schedulingFlexibility = rating
        }
        Spacer(modifier = Modifier.padding(top = 24.dp))
        // Links open with ACTION_VIEW. If no app on the device handles the URL, startActivity
        // throws ActivityNotFoundException.
        AnnotatedClickableText { link ->
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            ContextCompat.startActivity(context, i, null)
        }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The spinner mirrors showProgress, which the screen sets from uiState.loading.
        BlueButtonWithProgress(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.submit_review),
            showProgress = showProgress.value
        ) {
            // Sent as an action so the screen decides which submission call to make.
            clickEvents.invoke(ReviewPageActions.FinalSubmission)
        }
    }
}

/**
 * Section heading: a 16dp gap, the title, then the same 15%-wide accent bar used in ProviderTitle.
 * There is no wrapping column, so the three pieces go straight into the caller's layout.
 */
@Composable
fun SubTitle(title: String) {
    Spacer(modifier = Modifier.padding(top = 16.dp))
    Text(
        text = title,
        style = TextStyle(
            color = color4A4A4A,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            fontFamily = appFontFamily,
        ),
    )
    Spacer(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(0.15f)
            .height(5.dp)
            .background(brush = SolidColor(cardIconColor)),
    )
}

/**
 * A segmented row of outlined buttons, one per entry of wait_time_values. It reports the tapped
 * position, not the label text.
 */
@Composable
fun WaitingTimeSection(onWaitTimeSelected: (Int) -> Unit) {
    val waitTimeValues = stringArrayResource(R.array.wait_time_values)
    Spacer(modifier = Modifier.padding(top = 12.dp))
    // Horizontal scrolling lets long or many labels stay on one line instead of wrapping.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // -1 means nothing is selected yet. The choice lives only here, so it resets if the row
        // leaves composition.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        waitTimeValues.forEachIndexed { index, title ->
            // Each button is shifted left by its index so neighbouring borders overlap;
            // the selected one is drawn on top.
            val zValue = if (index == 0) {
                // Index 0 keeps its place, which is the same result the formula below gives for
                // index 0.
                Modifier
                    .offset(x = 0.dp, y = 0.dp)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
            } else {
                // For example, index 3 moves 3dp left and index 2 moves 2dp left. Each button then
                // overlaps its left neighbour by exactly 1dp, so adjacent 1dp borders merge
                // instead of doubling.
                Modifier
                    .offset(x = (-1 * index).dp, y = 0.dp)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
            }
            // The click lambda is remembered per index and callback, so it is rebuilt only when
            // either changes.
            OutlinedButton(
                onClick =
                    remember(index, onWaitTimeSelected) {
                        {
                            selectedIndex = index
                            // Reports the position 1-based: the first label gives 1 and the third
                            // gives 3.
                            onWaitTimeSelected(selectedIndex + 1)
                        }
                    },
                modifier = zValue,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
                colors =
                    if (selectedIndex == index) {
                        // Selected: a light blue fill and, below, a blue border. Its zIndex of 1
                        // draws that border over the overlapping grey borders of its neighbours.
                        ButtonDefaults.outlinedButtonColors(
                            contentColor = lightGrayTextColor,
                            containerColor = blue200.copy(alpha = 0.1f),
                        )
                    } else {
                        // Unselected buttons use the theme surface, so they blend with the page.
                        ButtonDefaults.outlinedButtonColors(
                            contentColor = lightGrayTextColor,
                            containerColor = MaterialTheme.colorScheme.surface,
                        )
                    },
                border =
                    BorderStroke(
                        width = 1.dp,
                        if (selectedIndex == index) blue200 else lightGrayTextColor.copy(alpha = 0.75f),
                    ),
                content = {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Star size shared by every RatingSection.
 */
private val rating_bar_icon_size = 32.dp

/**
 * A label above a star bar. Every change of the bar is forwarded as it is to onRatingChanged.
 */
@Composable
fun RatingSection(label: String, onRatingChanged: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(
                color = Color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            )
        )
        SimpleRatingBar(
            Modifier,
            5,
            8.dp,
            icon = R.drawable.drug_review_star,
            starSize = rating_bar_icon_size,
            onRatingChange = { onRatingChanged(it) }
        )
    }
}

/**
 * Builds one sentence with three tappable policy links and hands the tapped link's URL to
 * onLickClicked. Taps on plain text do nothing.
 */
@Composable
fun AnnotatedClickableText(onLickClicked: (url: String) -> Unit) {
    // Each URL comes from a string resource and becomes both the annotation tag and its value
    // through appendLink.
    val termsOfUseUrl = stringResource(id = R.string.terms_and_conditions_url)
    val privacyPolicyUrl = stringResource(id = R.string.privacy_policy_url)
    val reviewGuideLinesUrl = stringResource(id = R.string.review_policy_url)

    val annotatedString = buildAnnotatedString {
        // The sentence reads: intro text, terms link, separator, privacy link, and_text,
        // guidelines link.
        append(stringResource(id = R.string.terms_policy))
        val termsOfUseText = stringResource(id = R.string.care_terms_and_conditions)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(termsOfUseText, termsOfUseUrl)
        }
        // Literal separator between the first two links; the words before the last link come from
        // and_text.
        append(" , ")
        val privacyPolicyText = stringResource(id = R.string.privacy_policy)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(privacyPolicyText, privacyPolicyUrl)
        }
        append(stringResource(id = R.string.and_text))

        val reviewGuideLines = stringResource(id = R.string.review_guidelines)
        withStyle(
            style = SpanStyle(
                color = Blue200,
                fontWeight = FontWeight.Medium
            )
        ) {
            appendLink(reviewGuideLines, reviewGuideLinesUrl)
        }
    }

    // ClickableText reports only a character offset, so the link is found by looking up
    // annotations at that offset.
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            lineHeight = 20.sp,
        ),
        onClick = { offset ->
            annotatedString.onLinkClick(offset) { url ->
                onLickClicked(url)
            }
        }
    )
}

// The URL is used both as the annotation tag and as its value.
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    // pop ends the annotation, so only linkText carries the URL. Without it, text appended
    // afterwards would be linked too.
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

// Passes the URL of the first link annotation at the clicked offset, if any.
fun AnnotatedString.onLinkClick(
    offset: Int,
    onClick: (String) -> Unit
) {
    // Looks up by range only, ignoring tags, so any string annotation covering the offset counts.
    // In AnnotatedClickableText the links are separated by plain text, so at most one matches.
    getStringAnnotations(
        start = offset,
        end = offset
    ).firstOrNull()?.let {
        // item is the annotation value, which appendLink sets to the URL.
        onClick(it.item)
    }
}

// To initiate, display and handle the SubmittedFeedBack for the review
@Composable
fun FeedBackSubmittedDialog(openDialog: MutableState<Int>, onDismiss: () -> Unit) {
    // 0 hides the dialog. 1 shows the success title and body, and any other positive value shows
    // the error texts.
    if (openDialog.value > 0) {
        // Back press and outside taps are turned off in properties, so the OK button is the way
        // out. It requests navigation first, then resets the state to 0.
        AlertDialog(onDismissRequest = { openDialog.value = 0 },
            confirmButton = {
                TextButton(onClick = {
                    onDismiss.invoke()
                    openDialog.value = 0
                }){
                    Text(
                        text = stringResource(R.string.button_ok),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        color = color19A980
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(
                        if (openDialog.value == 1) R.string.alert_title_review_submited
                        else R.string.error
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            text = {
                Text(if (openDialog.value == 1) {
                    stringResource(R.string.alert_body_review_submitted)
                } else {
                    stringResource(R.string.alert_review_submit_failed)
                }, color = Color.Black)
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationsBottomSheetContent(
    currentSelection: LocationForReview,
    list: ArrayList<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    // Seeded once from currentSelection. A new currentSelection does not reseed it while the sheet
    // stays composed.
    val selectedOption = remember { mutableStateOf(currentSelection) }
    // Dismissing by swipe or outside tap reports the original selection. The screen still sends
    // OnLocationChanged with that same location and closes the sheet.
    ModalBottomSheet(
        onDismissRequest = { onSelected(currentSelection) },
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // toList copies the ArrayList into a read-only list for the item.
            LocationRadioButtonItem(list.toList(), selectedOption) {
                // The item has already set this value; onSelected then lets the screen send the
                // event and hide the sheet.
                selectedOption.value = it
                onSelected(it)
            }
        }
    }
}

// One radio-button row per location; tapping the row or its button selects that location.
@Composable
fun LocationRadioButtonItem(
    radioOptions: List<LocationForReview>,
    selectedOption: MutableState<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    Column(
        modifier = Modifier.focusable(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One row per option, in list order.
        radioOptions.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        selectedOption.value = option
                        onSelected(option)
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An option counts as selected when it is == the current value, so matching relies
                // on LocationForReview's equals. The row and its button run the same two steps.
                RadioButton(
                    selected = (selectedOption.value == option),
                    onClick = {
                        selectedOption.value = option
                        onSelected(option)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue200,
                        unselectedColor = Color.Gray
                    ),
                )
                // Shows the one-line address, while page two shows the multi-line addressWithName.
                Text(
                    text = option.addressInOneLine,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
