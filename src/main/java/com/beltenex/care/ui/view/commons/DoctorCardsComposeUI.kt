/*
 * Compose building blocks for provider cards: a section header, the saved-provider card, the
 * shared details block for result and profile cards, a multi-line address row and a profile
 * office-rating section. Data comes in as ProviderDetails, ClosestLocation and review lists, and
 * user actions go out through a single cardActions callback as ActionEvents subclasses. Link taps
 * send an OmnitureManager action before they invoke that callback. SavedBasicCard creates a
 * remembered hasOverflow flag and passes it to SavedCardCommonDetails. The name Text sets that
 * flag, and the layout around the name reads it.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.color373737
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color262626
import com.beltenex.care.util.OmnitureManager
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.beltenex.care.ui.theme.red
import com.beltenex.care.util.SavedProvidersActions
import androidx.compose.foundation.Image
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.beltenex.care.data.models.ClosestLocation
import com.beltenex.care.profile.data.ReviewsMvs
import com.beltenex.care.providers.data.Statements
import com.beltenex.care.ui.theme.color5F5F5F
import com.beltenex.care.ui.theme.headerColor
import com.beltenex.care.util.ProfileFeaturedCardActions
import java.util.Locale

/**
 * Paired width fractions that add up to 1.0, for an icon column and its text column.
 */
const val icon_withText_start = 0.1f

const val icon_withText_end = 0.90f

/**
 * Full-width gray block holding one normal-weight 16sp heading line with 12dp of space below it.
 */
@Composable
fun ProviderHeader(header: String) {

    Column(
        modifier = Modifier
            .background(backgroundGray)
            .fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
            color = color373737,
            text = header,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

// Saved provider card with a clickable frame, a photo block, a details area and an
// optional call button.
@Composable
fun SavedBasicCard(
    response: ProviderDetails,
    editOptions: EditOptions,
    cardActions: (ActionEvents) -> Unit
) {
    // The enabled argument of clickable turns card taps off in SAVE mode, so OnCardClicked is sent
    // only in the other edit modes. In SAVE mode the delete icon is the card's own control.
    Card(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clickable(editOptions != EditOptions.SAVE){
                cardActions.invoke(
                    ProviderCardActions.OnCardClicked(response)
                )
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
        ) {

            // Remembered per card, starting false, and passed down so the name Text can switch
            // itself from one line to two.
            val hasOverflow = remember { mutableStateOf(false) }

            Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

            ){
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ){
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The 0.2 and 0.8 weights split the row width between the photo column and
                        // the details column.
                        Column (
                            modifier = Modifier
                                .weight(0.20f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            UserHead(
                                photoUrl = response.photoUrl?: "",
                                initials = response.initials,
                                modifier = Modifier
                                    .width(72.dp)
                                    .padding(start = 16.dp)
                            )
                        }

                        Column (
                            modifier = Modifier
                                .weight(0.8f)
                                .padding(start = 12.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            SavedCardCommonDetails(
                                hasOverflow = hasOverflow,
                                response = response,
                                editOptions = editOptions,
                                cardActions = cardActions
                            )
                        }
                    }

                }

                // Call Button Visible if Number is given
                val contactNo = response.contactNo
                // An empty contactNo hides both the call button and the 16dp spacer below it.
                if(contactNo.isNotEmpty()){
                    BlueOutlinedButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        contactNo.uppercase(), // Button must have upper case text
                        R.drawable.ic_call
                    ){
                        // SavedBasicCardDialerClick(...) returns a function value. The trailing ()
                        // calls that function right away, so the work runs on each tap and not
                        // during composition.
                        SavedBasicCardDialerClick(
                            editOptions = editOptions,
                            cardActions = cardActions,
                            contactNo = contactNo
                        )()
                    }
                    Spacer(modifier = Modifier.padding(top=16.dp))
                }
            }
        }
}

/**
 * Details column shared by result cards and the profile header. isProfile selects which rows
 * appear: profile mode adds the write-review link and hides the experience and virtual-visit rows.
 * The name Text reports overflow through hasOverflow, which widens it to two lines. Link taps send
 * analytics before they pass a ProviderCardActions event to cardActions.
 */
@Composable
fun CardCommonDetails(hasOverflow: MutableState<Boolean>, response: ProviderDetails, isProfile: Boolean = false,
                      cardActions:(actionEvents: ActionEvents) -> Unit){
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(end = 8.dp)) {
        // The name is white only on a featured provider shown in profile mode. In every other case
        // it uses the dark text color.
        Text(text = response.getNameWithAbbr(),
            modifier = Modifier.padding(top = if (hasOverflow.value) 0.dp else 8.dp),
            style = TextStyle( color = if(response.isFeatured && isProfile) Color.White else color373737,
                fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily),
            // Once the name overflows a single line, allow it a second line
            onTextLayout = {
                if(!hasOverflow.value) {
                    // The flag is set only while it is still false, so it never returns to false.
                    // At two lines the name may fit, and hasVisualOverflow would then report
                    // false. Without this guard the flag could flip back to one line, which
                    // overflows again, and so on in a loop.
                    hasOverflow.value = it.hasVisualOverflow
                }
            }, overflow = TextOverflow.Ellipsis,
            maxLines = if(hasOverflow.value) 2 else 1)
        // The top padding and this 12dp spacer are dropped once the name takes two lines, which
        // partly makes up for the extra height.
        Spacer(modifier = Modifier.padding(top = if (hasOverflow.value) 0.dp else 12.dp))
        if (response.specialty.isNotEmpty()) {
            Text(
                response.specialty,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = color262626, fontSize = 16.sp,
                    fontWeight = FontWeight.Normal, fontFamily = appFontFamily, lineHeight = 20.sp
                )
            )
        }
        ReviewStarsRating(response.reviewCount, response.averageRating)
        // Shown in profile mode only. The tap sends the profile-top write-review action first and
        // then sends LoadWriteReview with the whole response.
        if(isProfile){LinkText(stringResource(id = R.string.write_review), R.drawable.ic_icon_write_review, blue200){
            OmnitureManager.sendOmnitureAction(OmnitureManager.MMODULE_PROFILE_TOP, OmnitureManager.MLINK_WR, response.spProgram, response.pkgType)
            cardActions(ProviderCardActions.LoadWriteReview(response))
        }
        }
        // The singular string is chosen only for exactly one award. For example, a count of 1 uses
        // R.string.award and a count of 3 uses R.string.awards, with the count passed as the
        // format argument.
        if (response.awardsCount > 0) TextWithStartIcon(
            stringResource(
                if (response.awardsCount == 1) R.string.award else R.string.awards,
                response.awardsCount
            ),
            R.drawable.ic_award
        )
        // The singular check trims first, so " 1 " counts as singular. The untrimmed value is the
        // one passed into the string. A null value hides the row, and the row is hidden in profile
        // mode.
        if(!isProfile) response.yearsofexperience?.let{ yoe ->
            TextWithStartIcon(stringResource(if(yoe.trim() == "1") R.string.year_of_experience else R.string.years_of_experience, yoe),
                R.drawable.ic_years_experience)
        }
        // Customer feedback appears only for featured providers with non-empty feedback text.
        if (response.isFeatured && response.customerFeedBack.isNotEmpty()) {
            TextWithStartIcon(response.customerFeedBack, R.drawable.ic_thumbs_up)
        }
        if (response.acceptsNewPatients) TextWithStartIcon(
            stringResource(id = R.string.accepting_new_patients),
            R.drawable.ic_tick
        )
        if (!isProfile && response.isVirtualVisitAvailable) TextWithStartIcon(
            stringResource(
                id = R.string.virtual_visit_available
            ),
            R.drawable.ic_virtual, cardIconColor
        )
        // The nearest-address lookup is given isProfile. AddressSectionWithIcon draws nothing when
        // the result is empty.
        AddressSectionWithIcon(response.getNearestAddress(isProfile))
        response.providerUrlS?.let {
            if (it.isNotEmpty()) LinkText(stringResource(id = R.string.visit_website), R.drawable.ic_website, blue200) {
                // The analytics module is picked in order: profile-top, then enhanced, then
                // sponsored, then basic. A non-profile card that is both enhanced and sponsored is
                // therefore reported as enhanced.
                OmnitureManager.sendOmnitureAction(
                    if(isProfile) OmnitureManager.MMODULE_PROFILE_TOP else if(response.isEnhanced) OmnitureManager.MMODULE_ENHANCED else if(response.isSponsored)
                        OmnitureManager.MMODULE_SPONSORED else OmnitureManager.MMODULE_BASIC, OmnitureManager.MLINK_VS, response.spProgram, response.pkgType)
                // The raw URL string is passed on, and opening it is left to whoever handles
                // LoadWebView.
                cardActions(ProviderCardActions.LoadWebView(it))
            }
        }
    }
}

// Saved-provider card's common details: name, specialty, rating, address and
// the delete control with its confirmation prompt.
@Composable
fun SavedCardCommonDetails(
    hasOverflow: MutableState<Boolean>,
    response: ProviderDetails, editOptions: EditOptions,
    cardActions: (ActionEvents) -> Unit
) {

    // Local to this composable, so each saved card controls its own confirmation dialog.
    var showConfirmationPrompt by remember { mutableStateOf(false) }

    if (showConfirmationPrompt)
        // OnDelete is sent only after the user confirms. The prompt is closed whether the answer
        // is yes or no.
        DeleteConfirmationPrompt { confirmed ->
            if (confirmed) {
                cardActions(SavedProvidersActions.OnDelete(response))
            }
            showConfirmationPrompt = false
        }

    Column(
        modifier = Modifier.padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In SAVE mode the name takes 0.9 of the row, leaving 0.1 for the delete icon. In
            // other modes it takes the full row. It uses the same one-way overflow flag as
            // CardCommonDetails.
            Text(
                text = response.getNameWithAbbr(),
                modifier = Modifier.weight(if (editOptions == EditOptions.SAVE) .9f else 1f),
                style = TextStyle(
                    color = color373737,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (hasOverflow.value) 2 else 1,
                // Once the name overflows, allow it a second line
                onTextLayout = { textLayoutResult ->
                    if (!hasOverflow.value) {
                        hasOverflow.value = textLayoutResult.hasVisualOverflow
                    }
                }
            )
            // The delete icon appears only in SAVE mode, the same mode in which tapping the card
            // does nothing. Tapping the icon opens the prompt and does not delete anything
            // directly.
            if (editOptions == EditOptions.SAVE)
                Icon(
                    painter = painterResource(id = R.drawable.ic_saved_cancel),
                    contentDescription = stringResource(id = R.string.delete),
                    modifier = Modifier
                        .align(Alignment.Top)
                        .weight(.1f)
                        .clickable { showConfirmationPrompt = true },
                    tint = red
                )
        }

        if (response.specialty.isNotEmpty())
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = response.specialty,
                style = TextStyle(
                    color = color262626,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 20.sp
                )
            )

        ReviewStarsRating(response.reviewCount, response.averageRating)
        // Always asks for the non-profile nearest address.
        AddressSectionWithIcon(
            response.getNearestAddress(false)
        )
    }
}

@Composable
fun AddressSectionWithIcon(
    address: String
) {
    // An empty address produces no row at all, so no location icon is drawn without text.
    if (address.isNullOrEmpty().not()) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painterResource(id = R.drawable.ic_location),
                contentDescription = stringResource(id = R.string.care_hint_location),
                modifier = Modifier.weight(0.1f)
            )
            // The bold style applies to index 0 only, and that line keeps its own spacing. Later
            // lines are trimmed, and blank lines are skipped. For example, "12 Main St\n  Suite 4
            // \nTown" becomes a bold "12 Main St" followed by "Suite 4" and "Town". If the first
            // line is blank, nothing is bold. A trailing blank line leaves the previous line
            // ending in a newline.
            val addressList = address.split("\n")
            // First non-blank line is shown in bold, the rest trimmed below it
            val formattedAddress = buildAnnotatedString {
                addressList.forEachIndexed { index, addressLine ->
                    if (addressLine.trim().isNotEmpty()) {
                        if (index == 0)
                            withStyle(
                                SpanStyle(
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("$addressLine\n")
                            }
                        else {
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

/**
 * Profile section showing office scores for the selected location, then up to three reviews and a
 * link to see them all.
 */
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
        Text(
            stringResource(id = R.string.showing_rating_for).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            style = TextStyle(
                fontFamily = appFontFamily, fontWeight = FontWeight.Normal,
                fontSize = 14.sp, color = color5F5F5F
            )
        )
        // remember(cardActions) keeps the same click lambda across recompositions and rebuilds it
        // only when cardActions changes. The tap sends the location analytics action first and
        // then OnLocationChange.
        OutlinedDropDownButton(
            modifier = Modifier.fillMaxWidth(), title = location.oneLineAddress,
            click = locationUIState,
            onLocationClick = remember(cardActions) {
                {
                    OmnitureManager.sendOmnitureAction(
                        OmnitureManager.MMODULE_PROFILE_RV, OmnitureManager.MLINK_LOC
                    )
                    cardActions(ProfileFeaturedCardActions.OnLocationChange)
                }
            }, count = count
        )

        // A missing average is shown as 0.0, for the wait time and for each of the three
        // perspective scores below.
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
                // Takes the first three entries in the order the list arrives in. Nothing here
                // sorts the reviews by date.
                val latestReviews = it.take(3)
                latestReviews.forEach { review ->
                    val getReview =
                        review.text?.let { getStarts -> getStarts } ?: ""
                    val reviewDate =
                        review.date?.let { getReviewDate -> getReviewDate } ?: ""
                    ReviewInDetail(
                        review.rating?.toDouble() ?: 0.0, getReview, date = reviewDate
                    )
                }
                // The link appears only when there are more than three reviews. It passes the full
                // list, so with 5 reviews 3 are shown here and all 5 go to OnSeeAllReviewsClicked.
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
