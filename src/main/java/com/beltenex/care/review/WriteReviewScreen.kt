/*
 * Runs a two-step form for reviewing a healthcare provider, with a location picker and a result
 * dialog. WriteReviewDestination gets the review view model, seeds it with the provider saved by
 * the previous screen, and turns the GoBack navigation effect into navigateUp. WriteReviewScreen
 * reads the view model's state on each composition: loading turns on the submit spinner, and a
 * non-empty success or error opens the result dialog, whose OK button leads to navigation. One-off
 * effects from the effect flow go to WriteReviewEffectHandler, which is also handed the state that
 * shows the location sheet. Page 1 keeps rating, feedback and email locally and sends them only
 * after its own checks pass, while page 2 writes each detailed rating straight into
 * reviewViewModel.reviewRequest and then sends a bare FinalSubmission action.
 */
package com.beltenex.care.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.beltenex.care.review.data.ProviderForReview
import android.widget.Toast
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.beltenex.care.R
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.ui.view.commons.TopBarWithTitleAndBack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color4A4A4A
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.beltenex.care.ui.theme.disabledColor
import com.beltenex.care.ui.theme.lightGrayTextColor
import com.beltenex.care.ui.view.commons.BlueButton
import com.beltenex.care.ui.view.commons.SimpleRatingBar
import com.beltenex.care.util.ReviewPageActions
import com.beltenex.care.util.isValidEmail
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import com.beltenex.care.ui.theme.bannerYellow
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.view.commons.BlueButtonWithProgress
import com.beltenex.care.ui.view.commons.DropDownLinkText
import java.util.Locale
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.zIndex
import com.beltenex.care.ui.theme.darkBlue
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults

/**
 * Number of stars on page 1's overall rating bar; RatingSection passes no count, so the page 2
 * bars use SimpleRatingBar's own setting.
 */
private const val STAR_COUNT = 5
/**
 * Star icon size shared by the overall bar and every RatingSection bar, so both pages draw stars
 * at the same size.
 */
private val rating_bar_icon_size = 32.dp

/**
 * Connects the navigation graph to WriteReviewScreen; the one navigation effect mapped here,
 * GoBack, pops this destination with navigateUp.
 */
@Composable
fun WriteReviewDestination(navController: NavHostController) {
    val model: ReviewViewModel = viewModel()
    // The provider is read from the previous back stack entry's saved state, so the calling screen
    // has to store it under provider_details before it navigates here.
    val parentEntry = navController.previousBackStackEntry
    val savedStateHandle = parentEntry?.savedStateHandle
    // The provider passed by the previous screen, or null when none was set
    model.setInitialData(savedStateHandle?.get<ProviderForReview>("provider_details"))

    // UI events go to setEvent unchanged, and effects come back through effectFlow rather than
    // through uiState.
    WriteReviewScreen(
        reviewViewModel = model,
        uiState = model.viewState.value,
        effectFlow = model.effect,
        onEventSent = { event ->
            model.setEvent(event)
        },
        onNavigationRequested = { effect ->
            when (effect) {
                WriteReviewContract.Effect.Navigation.GoBack -> {
                    navController.navigateUp()
                }
            }
        }
    )
}

/**
 * Hosts both review pages, the location sheet and the result dialog. Page switching, sheet
 * visibility, spinner and dialog are local Compose state here, while provider data and detailed
 * ratings live in the view model.
 */
@Composable
fun WriteReviewScreen(
    reviewViewModel: ReviewViewModel,
    uiState: WriteReviewContract.State,
    effectFlow: Flow<WriteReviewContract.Effect>,
    onEventSent: (event: WriteReviewContract.Event) -> Unit,
    onNavigationRequested: (navigationEffect: WriteReviewContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    // Kept as a MutableState object, and not only behind the delegate below, so that the same
    // object can be handed to WriteReviewEffectHandler; the sheet check below reads whatever value
    // it holds.
    val showSheetState = remember { mutableStateOf(false) }
    var showSheet by showSheetState

    // The sheet opens only when it was requested and the provider has at least one location;
    // otherwise the flag is forced back to false, so a request made against an empty list does not
    // linger.
    if (showSheet && reviewViewModel.providerDetail.locations.isNotEmpty()) {
        val locations = reviewViewModel.providerDetail.locations
        val selectedLocation = uiState.selectedLocation
        // Remembered per onEventSent so the sheet gets a stable callback; picking a location sends
        // OnLocationChanged and closes the sheet in the same step.
        val onSelected = remember(onEventSent) {
            { location: LocationForReview ->
                onEventSent(WriteReviewContract.Event.OnLocationChanged(location))
                showSheet = false
            }
        }
        LocationsBottomSheetContent(selectedLocation, locations, onSelected)
    } else {
        showSheet = false
    }

    // Keyed on Unit, so the flow is collected once while the screen stays in composition, and
    // collection is cancelled when it leaves; the handler keeps the context and callbacks of the
    // first composition.
    LaunchedEffect(Unit) {
        effectFlow.onEach(WriteReviewEffectHandler(context, onNavigationRequested, showSheetState)).collect()
    }
    Scaffold(
        topBar = {
            TopBarWithTitleAndBack(
                title = stringResource(R.string.write_review),
                1,
                onNavIconClick = NavigateBackHandler(onNavigationRequested),
                actions = { }
            )
        },
    ) { paddingValues ->
        val showPage2State = remember { mutableStateOf(false) }
        // Page 2 replaces page 1 only once showPage2State turns true; in this file
        // ReviewActionHandler is the only code that receives that state.
        val showPage2 by showPage2State
        // 0 = no dialog, 1 = review submitted, 2 = submission failed
        val showFeedback = remember { mutableStateOf(0) }
        // Derived from uiState on each composition below rather than from a one-off effect, so the
        // spinner and dialog follow whatever state the view model holds now.
        var showProgress = remember { mutableStateOf(false) }
        when {
            // Order sets priority: while loading is true, success and error are not checked, and a
            // non-empty success wins over an error. For example, loading = false, success = "ok"
            // and error = "x" opens dialog 1, the success message.
            uiState.loading -> {
                showProgress.value = true
            }

            uiState.success.isNotEmpty() -> {
                showFeedback.value = 1
                showProgress.value = false
            }

            // error is nullable, so null and empty both count as no error; the !! is reached only
            // after the null check has passed.
            uiState.error != null && uiState.error!!.isNotEmpty() -> {
                showFeedback.value = 2
                showProgress.value = false
            }
        }
        // verticalScroll makes the title and the current page scroll as one column; paddingValues
        // from the Scaffold keeps the column clear of the top bar.
        val ratingReviewModifier = Modifier
            .navigationBarsPadding()
            .padding(paddingValues)
            .focusable(true)
            .verticalScroll(rememberScrollState())
        Column(
            ratingReviewModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProviderTitle(
                Modifier
                    .padding(top = 36.dp),
                name = reviewViewModel.providerDetail.name,
                specialty = reviewViewModel.providerDetail.specialty
            )

            if (!showPage2) {
                RatingReviewPage1(
                    reviewViewModel,
                    clickEvents = ReviewActionHandler(onEventSent, reviewViewModel, showPage2State)
                )
            } else {
                val selectedLocation = uiState.selectedLocation
                // Remembered per onEventSent so page 2 keeps the same handler across
                // recompositions instead of getting a new one on each state change.
                val onPage2 = remember(onEventSent) { ReviewFinalActionHandler(onEventSent) }
                RatingReviewPage2(
                    reviewViewModel, selectedLocation, showSheet, showProgress,
                    clickEvents = onPage2
                )
            }

            // The dialog's OK button first resets showFeedback to 0 and then calls this, which
            // passes navigation through NavigateBackFromFlowHandler.
            val onDismiss = remember(onNavigationRequested) { NavigateBackFromFlowHandler(onNavigationRequested) }
            FeedBackSubmittedDialog(showFeedback, onDismiss)

        }
    }
}

/**
 * Centres the provider name and specialty, each shown as empty text when null, above a short
 * accent bar 15% of the column's width and 5dp tall.
 */
@Composable
fun ProviderTitle(modifier: Modifier, name: String?, specialty: String?) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            name ?: "",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        )
        Text(
            specialty ?: "",
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        )

        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.15f)
                .height(5.dp)
                .background(SolidColor(cardIconColor))
        )
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}


/**
 * First step: overall rating, feedback and email live in state remembered here and reach
 * clickEvents only after the checks in onSubmit pass. When page 2 replaces this composable, these
 * remembered values are discarded, so only what SubmitButtonClicked carried is kept elsewhere.
 */
@Composable
fun RatingReviewPage1(
    viewModel: ReviewViewModel,
    clickEvents: (ReviewPageActions) -> Unit
) {
    val feedBackValue = remember {
        mutableStateOf("")
    }
    val emailValue = remember {
        mutableStateOf("")
    }
    // 0 means no star chosen yet; submission stays blocked until the bar reports a value.
    val overAllRating = remember {
        mutableIntStateOf(0)
    }
    val requester = remember { FocusRequester() }
    val showError = remember {
        mutableStateOf(false)
    }
    val showFeedbackError = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.border(0.5.dp, disabledColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.overall_provider_rating),
                modifier = Modifier.padding(top = 12.dp),
                style = TextStyle(
                    color = color4A4A4A,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
            // Starts empty with rating = 0 and stores each change in overAllRating, which the
            // submit check reads.
            SimpleRatingBar(
                modifier = Modifier
                    .padding(start = 12.dp, bottom = 12.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                count = STAR_COUNT,
                size = 10.dp,
                rating = 0,
                iconRes = R.drawable.drug_review_star,
                iconSize = rating_bar_icon_size,
                onRatingChanged = { overAllRating.intValue = it },
            )
            Divider(
                modifier = Modifier.fillMaxWidth(1f),
                color = disabledColor,
                thickness = 0.5.dp
            )
            TextField(
                value = feedBackValue.value,
                onValueChange = {
                    showFeedbackError.value = false
                    // Feedback is capped at 1000 characters
                    feedBackValue.value = if (it.length > 1000) {
                        // For example, a paste that would make the text 1,050 characters long
                        // keeps characters 0 to 999; the last 50 are dropped rather than the whole
                        // edit being rejected.
                        it.substring(0, 1000)
                    } else {
                        it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .focusRequester(requester)
                    .clickable { requester.requestFocus() },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.hint_feedback, viewModel.providerDetail.name),
                        color = lightGrayTextColor,
                        fontSize = 16.sp
                    )
                },
                singleLine = false,
                isError = showError.value,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }
        // One flag covers both an empty feedback and a missing star rating; typing feedback clears
        // it, but choosing a rating does not.
        if (showFeedbackError.value) {
            Text(
                text = stringResource(R.string.error_feedback),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                )
            )
        }
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Column(
            modifier = Modifier.border(0.5.dp, disabledColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Any edit clears the email error at once; the address is checked again only when
            // submit is pressed.
            TextField(
                value = emailValue.value,
                onValueChange = {
                    emailValue.value = it
                    showError.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester)
                    .clickable { requester.requestFocus() },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.hint_email_required),
                        color = lightGrayTextColor,
                        fontSize = 16.sp
                    )
                },
                singleLine = true,
                isError = showError.value,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }
        // The error text and the verification hint take the same place, so exactly one of them is
        // shown.
        if (showError.value) {
            Text(
                text = stringResource(R.string.error_invalid_email_address),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                )
            )
        } else {
            Text(
                text = stringResource(R.string.required_for_verification),
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = color4A4A4A,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        }
        Spacer(modifier = Modifier.padding(top = 24.dp))
        // Page 1 sends link clicks to clickEvents as LoadWebView, unlike page 2, which opens them
        // with an intent directly.
        val onLinkClick = remember(clickEvents) {
            { link: String ->
                clickEvents.invoke(ReviewPageActions.LoadWebView(link))
            }
        }
        AnnotatedClickableText(onLinkClick)
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // Remembered per clickEvents, yet it still sees current input, because it captures the
        // MutableState objects and reads .value only when clicked.
        val onSubmit = remember(clickEvents) {
            {
                showError.value = !isValidEmail(emailValue.value.trim())
                showFeedbackError.value =
                    feedBackValue.value.trim().isEmpty() || overAllRating.intValue == 0
                if (!showError.value && !showFeedbackError.value) {
                    // The values are sent trimmed, so leading and trailing spaces never reach the
                    // view model through this action.
                    clickEvents.invoke(
                        ReviewPageActions.SubmitButtonClicked(
                            emailID = emailValue.value.trim(),
                            overall = overAllRating.intValue,
                            feedback = feedBackValue.value.trim()
                        )
                    )
                }
            }
        }
        BlueButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            text = stringResource(R.string.submit_review),
            drawableId = null,
            cornerRadius = 10,
            onClick = onSubmit
        )
    }
}

/**
 * Second step: each rating or waiting-time choice is written into reviewViewModel.reviewRequest
 * the moment it changes, and the final button sends FinalSubmission with no values attached.
 * locationUIState only flips the dropdown arrow, and showProgress is the spinner state owned by
 * WriteReviewScreen.
 */
@Composable
fun RatingReviewPage2(
    reviewViewModel: ReviewViewModel,
    selectedLocation: LocationForReview,
    locationUIState: Boolean,
    showProgress: MutableState<Boolean>,
    clickEvents: (ReviewPageActions) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(start = 36.dp, end = 36.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uppercased with Locale.ROOT so the banner follows fixed casing rules, such as for the
        // Turkish dotted and dotless i, instead of the device language's rules.
        Text(
            text = stringResource(id = R.string.almost_done).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .background(bannerYellow)
                .padding(12.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight(500),
                color = color4A4A4A,
            )
        )
        SubTitle(stringResource(id = R.string.tell_us_more_experience, reviewViewModel.providerDetail.name))

        RatingSection(stringResource(id = R.string.explains_conditions_and_treatments)) {
            // The safe call means a rating is dropped without notice when reviewRequest.review is
            // null; the location ratings below likewise need both locationrating and its review to
            // be present.
            reviewViewModel.reviewRequest.review?.conditionsTreatment = it
        }
        RatingSection(stringResource(id = R.string.takes_time_to_answer)) {
            reviewViewModel.reviewRequest.review?.takesTimeToAnswer = it
        }
        RatingSection(stringResource(id = R.string.provides_follow_up)) {
            reviewViewModel.reviewRequest.review?.followup = it
        }

        SubTitle(stringResource(id = R.string.tell_us_more_about_location))

        // First address line is the location name, shown in bold
        selectedLocation.getAddressWithName().split("\n").apply {
            // For example, "Clinic\n12 Main St\nSpringfield" becomes a bold "Clinic" line, then
            // "12 Main St" and "Springfield". Inside apply, size is the number of split lines, and
            // the first line is added untrimmed. A blank first line yields no bold part at all.
            buildAnnotatedString {
                forEachIndexed { i, item ->
                    if (item.trim().isNotEmpty()) {
                        if (i == 0)
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(item + "\n")
                            }
                        else {
                            append(item.trim())
                            // A trailing blank line still counts in size: "A\nB\n" splits into
                            // three items, so "B" at index 1 gets a newline even though the empty
                            // last item is skipped.
                            if (i < size - 1)
                                append("\n")
                        }
                    }
                }
            }.also {
                // If every line is blank, the built string is empty and no Text is added.
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight(400),
                            color = color4A4A4A,
                        )
                    )
                }
            }
        }

        // The link to switch location appears only when there is more than one location; its arrow
        // points up while the sheet is open.
        if (reviewViewModel.providerDetail.locations.size > 1) {
            DropDownLinkText(
                title = stringResource(id = R.string.choose_another_location),
                icon = if (locationUIState) R.drawable.ic_arrow_up_care
                else R.drawable.ic_arrow_down_care,
                color = blue200, clickEvents = remember(clickEvents) { { clickEvents(ReviewPageActions.OnLocationChangeClicked) } })
        }

        val waitingTime = stringResource(id = R.string.select_waiting_time)
        Text(
            text = waitingTime,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight(400),
                color = color4A4A4A,
            )
        )

        // Stores the 1-based choice reported by WaitingTimeSection, not the array index.
        WaitingTimeSection {
            reviewViewModel.reviewRequest.locationrating?.review?.waitingTime = it
        }
        Spacer(modifier = Modifier.padding(top = 12.dp))
        RatingSection(stringResource(id = R.string.office_cleanliness)) {
            reviewViewModel.reviewRequest.locationrating?.review?.officeCleanliness = it
        }
        RatingSection(stringResource(id = R.string.courteous_staff)) {
            reviewViewModel.reviewRequest.locationrating?.review?.courteousStaff = it
        }
        RatingSection(stringResource(id = R.string.scheduling_flexibility)) {
            reviewViewModel.reviewRequest.locationrating?.review?.schedulingFlexibility = it
        }
        Spacer(modifier = Modifier.padding(top = 24.dp))
        // Unlike page 1, a link click here starts an ACTION_VIEW intent for the URL, so the system
        // picks an app, such as a browser, to open it.
        AnnotatedClickableText {
            //Open in browser
            ContextCompat.startActivity(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                null
            )
        }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The spinner follows showProgress, which WriteReviewScreen turns on while uiState.loading
        // is true and off on success or error.
        BlueButtonWithProgress(
            Modifier.fillMaxWidth(), stringResource(id = R.string.submit_review),
            showProgress = showProgress.value, clickEvents = remember(clickEvents) { {
                clickEvents(ReviewPageActions.FinalSubmission)
            } })
    }
}

/**
 * Emits a 16dp gap, a heading and the same short accent bar as ProviderTitle straight into the
 * caller's layout, since it has no container of its own.
 */
@Composable
fun SubTitle(title: String) {
    Spacer(
        modifier = Modifier.padding(top = 16.dp)
    )
    Text(
        text  = title,
        style = TextStyle(
            color      = color4A4A4A,
            fontSize   = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    )

    Spacer(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(.15f)
            .height(5.dp)
            .background(SolidColor(cardIconColor))
    )
}

/**
 * Single-choice row of buttons built from the wait_time_values array, scrolling sideways when the
 * buttons do not fit. The choice is kept only here, so the caller learns of it solely through
 * onWaitTimeSelected and gets no initial value.
 */
@Composable
fun WaitingTimeSection(onWaitTimeSelected: (Int) -> Unit) {
    val waitTimes = stringArrayResource(R.array.wait_time_values)

    Spacer(
        modifier = Modifier.padding(top = 12.dp)
    )

    Row(
        modifier                = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // -1 means nothing is chosen yet, so no button is highlighted until the first click.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        waitTimes.forEachIndexed { index, item ->

            // Shift each button left by its index so neighbouring borders overlap;
            // the selected one is drawn on top.
            val xOffset = if (index == 0) 0 else index * -1

            // For example, the fourth button, index 3, is moved 3dp to the left so its 1dp border
            // overlaps its neighbour's; clicking it sets selectedIndex to 3 and reports 4.
            OutlinedButton(
                onClick = {
                    selectedIndex = index
                    onWaitTimeSelected(selectedIndex + 1)
                },
                modifier = Modifier.offset(x = xOffset.dp, y = 0.dp).zIndex(if (selectedIndex == index) 1f else 0f),
                shape = RoundedCornerShape(
                    topStart    = 0.dp,
                    topEnd      = 0.dp,
                    bottomStart = 0.dp,
                    bottomEnd   = 0.dp
                ),
                border = BorderStroke(
                    1.dp,
                    color = if (selectedIndex == index) darkBlue else lightGrayTextColor.copy(alpha = 0.75f)
                ),
                colors = if (selectedIndex == index) ButtonDefaults.outlinedButtonColors(
                    darkBlue,
                    darkBlue
                ) else ButtonDefaults.outlinedButtonColors(
                    MaterialTheme.colorScheme.surface,
                    contentColor = lightGrayTextColor
                )
            ) {
                Text(
                    text  = item,
                    style = TextStyle(
                        color      = if (selectedIndex == index) Color.White else color4A4A4A,
                        fontSize   = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign  = TextAlign.Center
                    )
                )
            }
        }
    }
}


/**
 * Shows a label above a star bar that is given 5 as its starting rating; every value the bar
 * reports is passed to onRatingChanged unchanged, and this function remembers nothing itself.
 */
@Composable
fun RatingSection(label: String, onRatingChanged: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                color = color4A4A4A
            ),
            modifier = Modifier.padding(top = 12.dp)
        )
        SimpleRatingBar(
            modifier = Modifier,
            size = 8.dp,
            rating = 5,
            iconRes = R.drawable.drug_review_star,
            iconSize = rating_bar_icon_size
        ) {
            onRatingChanged.invoke(it)
        }
    }
}

/**
 * Builds one paragraph with three tappable links, for terms, privacy and review guidelines, from
 * string resources, and passes the tapped link's URL to onLickClicked; taps on plain text do
 * nothing.
 */
@Composable
fun AnnotatedClickableText(onLickClicked: (url: String) -> Unit) {
    val termsLink = stringResource(R.string.terms_and_conditions_url)
    val privacyStatement = stringResource(R.string.privacy_policy_url)
    val reviewGuidelines = stringResource(R.string.review_policy_url)
    val linkStyle = SpanStyle(
        color = blue200,
        fontWeight = FontWeight.Medium
    )
    // The append order forms the sentence: intro text, terms link, separator, privacy link, the
    // and_text resource, then the guidelines link. Each link is both styled and annotated, but
    // only the annotation makes it clickable.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.terms_policy))
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.care_terms_and_conditions), termsLink)
        }
        append(" , ")
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.privacy_policy), privacyStatement)
        }
        append(stringResource(R.string.and_text))
        withStyle(style = linkStyle) {
            appendLink(stringResource(R.string.review_guidelines), reviewGuidelines)
        }
    }
    ClickableText(
        text = annotatedString, style = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily, lineHeight = 20.sp,
        ), onClick = { offset ->
            annotatedString.onLinkClick(offset) {
                onLickClicked.invoke(it)
            }
        }
    )
}

// Tags the link text with its URL so a click on it can look the URL up again.
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    // The URL serves as both tag and value; pop ends the annotation right after the link text, so
    // the separators appended next do not become part of the link.
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

/**
 * With start equal to end, getStringAnnotations returns annotations of any tag that cover that one
 * character. The links here never overlap, so at most one matches, and with none the callback is
 * not called.
 */
fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { stringAnnotation ->
        onClick(stringAnnotation.item)
    }
}

/**
 * Modal sheet listing the locations as radio rows, with the drag handle removed. Picking a row
 * reports that location, and any other dismissal reports currentSelection again, so the caller
 * gets a callback in both cases and can close the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationsBottomSheetContent(
    currentSelection: LocationForReview,
    list: ArrayList<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    val bottomSheetState = rememberModalBottomSheetState()

    // Seeded from currentSelection on first composition only; after that it changes only through a
    // tap in the list.
    val selectedOption = remember { mutableStateOf(currentSelection) }
    ModalBottomSheet(
        onDismissRequest = { onSelected(currentSelection) },
        sheetState = bottomSheetState,
        dragHandle = {},
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) {
            LocationRadioButtonItem(
                list.toList(),
                selectedOption,
                onSelected = {
                    selectedOption.value = it
                    onSelected(it)
                }
            )
        }
    }
}

// openDialog: 0 hides the dialog, 1 shows the success message, any other positive value shows the failure message.
@Composable
fun FeedBackSubmittedDialog(openDialog: MutableState<Int>, onDismiss: () -> Unit) {
    // onDismissRequest only clears the state, and DialogProperties turns off back press and
    // outside taps; the OK button is the path that also calls onDismiss.
    if (openDialog.value > 0) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = 0
            },
            confirmButton = {
                TextButton(onClick = {
                    openDialog.value = 0
                    onDismiss()
                }, content = WriteReviewScreenContents.okButtonText)
            },
            title = {
                Text(
                    text = stringResource(
                        when (openDialog.value) {
                            1 -> R.string.alert_title_review_submited
                            else -> R.string.error
                        }
                    ), modifier = Modifier.fillMaxWidth(), style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            text = {
                Text(
                    stringResource(
                        when (openDialog.value) {
                            1 -> R.string.alert_body_review_submitted
                            else -> R.string.alert_review_submit_failed
                        }
                    ), color = Color.Black
                )
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}

// One selectable row per location in the write-review form; clicking the row or its
// radio button stores the location in the caller's state and reports it to onSelected.
@Composable
fun LocationRadioButtonItem(
    radioOptions: List<LocationForReview>,
    selectedOption: MutableState<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    Column(
        modifier = Modifier.focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        radioOptions.forEach { review ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            selectedOption.value = review
                            onSelected(review)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // selected relies on LocationForReview's equals, so what counts as the same
                // location depends on that type. The radio and the whole row run the same two
                // steps.
                RadioButton(
                    selected = (selectedOption.value == review),
                    onClick = {
                        selectedOption.value = review
                        onSelected(review)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue200,
                        unselectedColor = Color.Gray
                    )
                )
                // Each row shows the location's one-line address, while page 2 shows the
                // multi-line form with the name in bold.
                Text(
                    text = review.getAddressInOneLine(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
