/*
 * Builds the write-review flow: one composable resolves the provider to review from navigation and
 * wires a ReviewViewModel to WriteReviewScreen, and the other draws the form where a rating,
 * feedback text and email are entered. Form input stays in local remembered state until submit,
 * when it is validated and sent out as one ReviewPageActions value through the caller's
 * clickEvents callback. The view model feeds the form only the provider name shown in the feedback
 * hint. Navigation effects come back through a callback, and only GoBack leaves the screen.
 */
package com.welrafen.care.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.welrafen.care.review.data.ProviderForReview
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.disabledColor
import com.welrafen.care.ui.theme.lightGrayTextColor
import com.welrafen.care.ui.view.commons.BlueButton
import com.welrafen.care.ui.view.commons.SimpleRatingBar
import com.welrafen.care.util.ReviewPageActions
import com.welrafen.care.util.isValidEmail

private const val STAR_COUNT = 5

@Composable
fun WriteReviewDestination(navController: NavHostController){

    // The view model comes from the current ViewModelStoreOwner, so it is shared with anything
    // else on this destination that asks for the same type.
    val viewModel: ReviewViewModel = viewModel()
    // The provider to review is handed over by the previous screen's saved state.
    val currentEntry =
        navController.previousBackStackEntry
    // The result is null when there is no previous entry or nothing is stored under
    // "provider_details", and that null is passed on to setInitialData as is.
    val provider = currentEntry?.savedStateHandle?.get<ProviderForReview>("provider_details")
    viewModel.setInitialData(provider)
    // The view state value read here is passed down as a snapshot, and UI events are forwarded
    // unchanged to setEvent.
    WriteReviewScreen(
        viewModel,
        viewModel.viewState.value,
        viewModel.effect,
        { event -> viewModel.setEvent(event) },
        { navigationEffect ->
            if (navigationEffect == WriteReviewContract.Effect.Navigation.GoBack) {
                // GoBack is the only navigation effect handled; any other effect passed to this
                // callback does nothing.
                navController.navigateUp()
            }
        }
    )


}

/**
 * Size of each star icon in the rating bar below.
 */
private val rating_bar_icon_size: Dp = 32.dp

/**
 * Draws the review form and keeps its input in remembered state, so the values survive
 * recomposition but are never pushed into the view model while the user types. On submit, the
 * email and feedback are trimmed and checked, and a SubmitButtonClicked action is sent only when
 * both checks pass. Link taps in the terms text go out as LoadWebView through the same callback.
 * viewModel is read only for the provider name in the feedback hint.
 */
@Composable
fun RatingReviewPage1(
    viewModel: ReviewViewModel,
    clickEvents: (ReviewPageActions) -> Unit
) {
    // Never longer than 1000 characters, because onValueChange cuts the input down to that length.
    var feedBackValue by remember { mutableStateOf("") }
    var emailValue by remember { mutableStateOf("") }
    // Zero means no star has been picked yet, and submit treats zero as missing input.
    var overAllRating by remember { mutableIntStateOf(0) }
    val requester = remember { FocusRequester() }
    // Set only by submit and cleared by typing in the email field. It picks which message shows
    // under the email box and is passed as isError to both text fields.
    var showError by remember { mutableStateOf(false) }
    // Set by submit when the feedback is blank or no rating was picked. Only typing in the
    // feedback field clears it.
    var showFeedbackError by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 36.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A bordered box that keeps the prompt, stars, divider and feedback field together as one
        // block.
        Column(
            modifier = Modifier
                .border(0.5.dp, disabledColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(id = R.string.overall_provider_rating),
                modifier = Modifier.padding(top = 12.dp),
                style = TextStyle(
                    color = color4A4A4A,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
            SimpleRatingBar(
                Modifier
                    .padding(start = 12.dp, bottom = 12.dp)
                    .align(Alignment.CenterHorizontally),
                5,// Default number of stars is 5
                10.dp, // Padding between them or None, where ever they may be.
                0,// Default 0 ratings it has.
                R.drawable.drug_review_star,
                rating_bar_icon_size
            ) {
                // Stores whatever value the bar reports on each change; submit reads it later.
                overAllRating = it
            }

            Divider(
                Modifier.fillMaxWidth(1f),
                disabledColor,
                startIndent = 0.dp,
                thickness = 0.5.dp
            )
            TextField(
                value = feedBackValue,
                onValueChange = {
                    showFeedbackError = false
                    feedBackValue = if (it.length > 1000) it.substring(0, 1000) else it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .focusRequester(requester)
                    .clickable {
                        requester.requestFocus()
                    },
                readOnly = false,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = {
                    Text(
                        stringResource(id = R.string.hint_feedback, viewModel.providerDetail.name),
                        color = lightGrayTextColor,
                        fontSize = 16.sp
                    )
                },
                isError = showError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
        // One message covers both a blank feedback text and a missing rating, because a single
        // flag tracks both.
        if (showFeedbackError) {
            Text(
                stringResource(id = R.string.error_feedback),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        }
        Spacer(modifier = Modifier.padding(top = 16.dp))
        // A second bordered box that holds the single-line email field.
        Column(
            modifier = Modifier
                .border(0.5.dp, disabledColor, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextField(
                value = emailValue,
                onValueChange = {
                    emailValue = it
                    showError = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester)
                    .clickable {
                        requester.requestFocus()
                    },
                readOnly = false,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = {
                    Text(
                        stringResource(id = R.string.hint_email_address),
                        color = lightGrayTextColor
                    )
                },
                isError = showError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
        // The slot below the email box shows either the invalid-address error or the verification
        // note, never both.
        if (showError) {
            Text(
                stringResource(id = R.string.error_invalid_email_address),
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            )
        } else {
            Text(
                text = stringResource(id = R.string.required_for_verification),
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
        // Whatever value the clickable text reports for a tap is wrapped in LoadWebView and handed
        // to the caller.
        AnnotatedClickableText { clickEvents(ReviewPageActions.LoadWebView(it)) }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        BlueButton(
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
            stringResource(R.string.submit_review),
            null,
            cornerRadius = 10
        ) {
            showError = !isValidEmail(emailValue.trim())
            // A rating of 4 with feedback of only spaces fails, and so does a rating of 0 with
            // real text.
            showFeedbackError = feedBackValue.trim().isEmpty() || overAllRating == 0
            if (!showError && !showFeedbackError) {
                // Reached only when both checks pass. The values are trimmed again here, and the
                // form fields keep their contents after sending.
                clickEvents(
                    ReviewPageActions.SubmitButtonClicked(
                        emailValue.trim(),
                        overAllRating,
                        feedBackValue.trim()
                    )
                )

            }
        }
    }
}
