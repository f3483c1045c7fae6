package com.welrafen.care.review

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.welrafen.care.R
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.bannerYellow
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.view.commons.BlueButtonWithProgress
import com.welrafen.care.ui.view.commons.DropDownLinkText
import com.welrafen.care.util.ReviewPageActions
import java.util.Locale

// Second review page: rates the provider and the selected location, then submits the review.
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
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device, whatever its language.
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
        val locationAddressesArray = locationAddress.split("\n")
        // First non-blank line (the location name) is bold, the rest are trimmed address lines
        val annotatedString = buildAnnotatedString {
            locationAddressesArray.forEachIndexed { index, address ->
                if (address.trim().isNotEmpty()) {
                    // Bold goes only to the line at index 0, kept untrimmed with its own newline;
                    // if that line is blank, no line is bold.
                    if (index == 0) {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(address + "\n")
                        }
                    } else {
                        append(address.trim())
                        // No newline after the last line, so "Clinic\n 12 Main St \nCity" becomes
                        // "Clinic\n12 Main St\nCity". A blank last line still leaves a trailing
                        // newline from the line before it.
                        if (index < locationAddressesArray.size - 1) {
                            append("\n")
                        }
                    }
                }
            }
        }
        // Skips the address text when every line is blank, such as for an empty address.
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
        // The location chooser appears only when the provider has more than one location.
        if (reviewViewModel.providerDetail.locations.size > 1) {
            val linkDropdownText = stringResource(R.string.choose_another_location)
            // An up arrow shows while locationUIState is true, and a down arrow otherwise.
            val drawableId =
                if (locationUIState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care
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
        WaitingTimeSection { rating ->
            reviewViewModel.reviewRequest.locationrating?.review?.waitingTime = rating
        }
        Spacer(modifier = Modifier.padding(top = 12.dp))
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
        // Each tapped link opens in whatever app handles ACTION_VIEW for that URI.
        AnnotatedClickableText { link ->
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            ContextCompat.startActivity(context, i, null)
        }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The caller owns showProgress and decides when the spinner shows.
        BlueButtonWithProgress(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.submit_review),
            showProgress = showProgress.value
        ) {
            // This screen only reports the tap; the caller performs the submission.
            clickEvents.invoke(ReviewPageActions.FinalSubmission)
        }
    }
}
