package com.beltenex.care.review

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.theme.disabledColor
import com.beltenex.care.ui.theme.lightGrayTextColor
import com.beltenex.care.ui.view.commons.BlueButton
import com.beltenex.care.ui.view.commons.SimpleRatingBar
import com.beltenex.care.util.ReviewPageActions
import com.beltenex.care.util.isValidEmail

private val rating_bar_icon_size = 32.dp

/**
 * The review text, email, rating and error flags are held with remember, so they last across
 * recompositions but are reset whenever this composable leaves the composition.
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
            SimpleRatingBar(
                modifier = Modifier
                    .padding(start = 12.dp, bottom = 12.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                count = 5,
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
        // The error message takes the place of the verification hint, so only one line ever shows
        // below the email field.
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
        // The lambda is keyed on clickEvents so a new callback from the caller replaces it, while
        // recompositions with the same callback reuse it.
        val onLinkClick = remember(clickEvents) {
            { link: String ->
                clickEvents.invoke(ReviewPageActions.LoadWebView(link))
            }
        }
        AnnotatedClickableText(onLinkClick)
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The lambda reads the remembered state holders when it runs, not when it is built, so
        // keying it only on clickEvents still submits the latest text and rating.
        val onSubmit = remember(clickEvents) {
            {
                // Both checks run before the guard so that a bad email and a missing review or
                // rating show their messages together on one tap. The email is trimmed before
                // validation, so surrounding spaces alone never fail it.
                showError.value = !emailValue.value.trim().isValidEmail()
                // A rating of 0 means no star was chosen, so an unrated review fails the same
                // check as an empty one. Text of only spaces counts as empty.
                showFeedbackError.value =
                    feedBackValue.value.trim().isEmpty() || overAllRating.intValue == 0
                // Submission happens only when both flags are false. The trimmed email and review
                // are sent, not the raw field values.
                if (!showError.value && !showFeedbackError.value) {
                    clickEvents.invoke(
                        ReviewPageActions.SubmitButtonClicked(
                            email = emailValue.value.trim(),
                            rating = overAllRating.intValue,
                            review = feedBackValue.value.trim()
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
            icon = null,
            cornerRadius = 10,
            onClick = onSubmit
        )
    }
}
