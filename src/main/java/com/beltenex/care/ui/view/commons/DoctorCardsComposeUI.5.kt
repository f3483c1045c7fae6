package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltenex.care.R
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.profile.data.ReviewsMvs
import com.beltenex.care.providers.data.Statements
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.color5F5F5F
import com.beltenex.care.ui.theme.headerColor
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProfileFeaturedCardActions

import java.util.Locale

@Composable
fun AddressSectionWithIcon(
    address: String
) {
    // address is a non-null String, so this only skips an empty address; a blank or
    // whitespace-only address still draws the icon row.
    if (address.isNullOrEmpty().not()) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 0.1 and 0.9 weights split the row width 1:9 between the icon and the address
            // text.
            Image(
                painterResource(id = R.drawable.ic_location),
                contentDescription = stringResource(id = R.string.care_hint_location),
                modifier = Modifier.weight(0.1f)
            )
            val addressList = address.split("\n")
            // First non-blank line is shown in bold, the rest trimmed below it
            val formattedAddress = buildAnnotatedString {
                addressList.forEachIndexed { index, addressLine ->
                    if (addressLine.trim().isNotEmpty()) {
                        // Only index 0 gets the bold style. It is appended untrimmed and always
                        // ends with a newline, so a blank first line means no line is bold.
                        if (index == 0)
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("$addressLine\n")
                            }
                        else {
                            // Later lines are trimmed, and a newline is added only when the line
                            // is not the last. For example, "12 Main St\n Suite 4 \nSpringfield"
                            // gives a bold "12 Main St" line, then "Suite 4", then "Springfield".
                            append(addressLine.trim())
                            if (index < addressList.size - 1) {
                                append("\n")
                            }
                        }
                    }
                }
            }
            Text(
                formattedAddress, modifier = Modifier.weight(0.9f), style = TextStyle(
                    fontFamily = appFontFamily, fontWeight = FontWeight.Normal,
                    fontSize = 16.sp, color = color5F5F5F,
                )
            )
        }
    }
}

@Composable
fun OfficeRatingSection(
    count: Int = 0, location: ClosestLocation,
    reviews: ArrayList<ReviewsMvs>?,
    locationUIState: Boolean,
    cardActions: (ActionEvents) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(id = R.string.office_rating), modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                fontFamily = appFontFamily, fontWeight = FontWeight.Medium,
                fontSize = 16.sp, color = headerColor
            )
        )
        // Locale.ROOT keeps the uppercasing the same on every device locale.
        Text(
            stringResource(id = R.string.showing_rating_for).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            style = TextStyle(
                fontFamily = appFontFamily, fontWeight = FontWeight.Normal,
                fontSize = 14.sp, color = color5F5F5F
            )
        )
        OutlinedDropDownButton(
            modifier = Modifier.fillMaxWidth(), title = location.oneLineAddress,
            click = locationUIState,
            onLocationClick = remember(cardActions) {
                {
                    // The analytics action is sent before the location-change event is forwarded.
                    OmnitureManager.sendOmnitureAction(
                        "pd-prorv", "loc"
                    )
                    cardActions(ProfileFeaturedCardActions.OnLocationChange)
                }
            }, count = count
        )

        // A missing average is shown as 0.0, not hidden.
        AverageWaitTime(
            averageWaitTime = location.c1AvgF ?: 0.0,
            Statements.AVERAGE_OFFICE_WAIT_TIME.value
        )
        PatientPerspective(
            averageScore = location.c2AvgF ?: 0.0,
            Statements.OFFICE_CLEANLINESS.value
        )
        PatientPerspective(
            averageScore = location.c3AvgF ?: 0.0,
            Statements.COURTEOUS_STAFF.value
        )
        PatientPerspective(
            averageScore = location.c4AvgF ?: 0.0,
            Statements.SCHEDULING_FLEXIBILITY.value
        )
        reviews?.let {
            if (it.isNotEmpty()) {
                HorizontalDivider(modifier = Modifier.padding(top = 24.dp, bottom = 8.dp))
                // At most three reviews are shown, in list order.
                val latestReviews = it.take(3)
                latestReviews.forEach { review ->
                    val getReview =
                        review.text?.let { getStarts -> getStarts } ?: ""
                    val reviewDate =
                        review.date?.let { getReviewDate -> getReviewDate } ?: ""
                    // A null rating is shown as 0.0, and null text or date as an empty string.
                    ReviewInDetail(
                        review.rating?.toDouble() ?: 0.0, getReview, date = reviewDate
                    )
                }
                // The link appears only when there are more than three reviews. It passes the full
                // list, not just the shown ones.
                if (it.size > 3) {
                    NextPageLinkText(text = stringResource(id = R.string.view_more_reviews),
                        click = {
                            cardActions.invoke(
                                ProfileFeaturedCardActions.OnSeeAllReviewsClicked(
                                    it
                                )
                            )
                        })
                }
            }
        }
    }
}
