package com.beltenex.care.review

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
import androidx.compose.runtime.remember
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
import com.beltenex.care.R
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.bannerYellow
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.view.commons.BlueButtonWithProgress
import com.beltenex.care.ui.view.commons.DropDownLinkText
import com.beltenex.care.util.ReviewPageActions
import java.util.Locale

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
        // Locale.ROOT keeps the upper-casing the same on every device locale, so a Turkish locale
        // does not produce a dotted capital I.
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
            // The safe call means a rating is silently dropped when review is null. The same holds
            // for the other provider ratings.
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
        selectedLocation.addressWithName.split("\n").apply {
            // Example: "Clinic\n 12 Main St \nCity" gives a bold "Clinic\n", then "12 Main St\n",
            // then "City". Blank lines are skipped, and later lines are trimmed. A newline follows
            // a later line only when it is not the last one.
            buildAnnotatedString {
                forEachIndexed { i, item ->
                    if (item.trim().isNotEmpty()) {
                        if (i == 0)
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(item + "\n")
                            }
                        else {
                            append(item.trim())
                            if (i < size - 1)
                                append("\n")
                        }
                    }
                }
            }.also {
                // When every line is blank the string is empty and no address text is shown.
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

        // Switching is offered only when the provider has more than one location. The arrow points
        // up while locationUIState is true.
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

        WaitingTimeSection {
            // The value is stored only when both locationrating and its review are non-null, and
            // is dropped otherwise.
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
        // The tapped link is opened by whatever app handles ACTION_VIEW for that URI.
        AnnotatedClickableText {
            //Open in browser
            ContextCompat.startActivity(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse(it)),
                null
            )
        }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The button's progress indicator follows showProgress, which the caller owns and updates.
        BlueButtonWithProgress(
            Modifier.fillMaxWidth(), stringResource(id = R.string.submit_review),
            showProgress = showProgress.value, clickEvents = remember(clickEvents) { {
                clickEvents(ReviewPageActions.FinalSubmission)
            } })
    }
}
