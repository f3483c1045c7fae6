/*
 * Composable building blocks for provider listings and provider profiles: a section header, two
 * card layouts and an office-rating section. BasicCard and FeaturedCard each remember a
 * hasOverflow flag and pass it into CardCommonDetails. The provider-name Text sets that flag from
 * its layout result, and the flag then shifts the card's divider or banner, the name's padding and
 * its line limit. None of the functions navigate or track on their own; every user action is
 * reported as an ActionEvents value through the cardActions callback, sometimes after an
 * OmnitureManager call. OfficeRatingSection renders one ClosestLocation's averages and at most
 * three reviews.
 */
package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welrafen.care.R
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.profile.data.ReviewsMvs
import com.welrafen.care.providers.data.ProviderDetails
import com.welrafen.care.providers.data.Statements
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.backgroundGray
import com.welrafen.care.ui.theme.blue1F4C7E
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.cardIconColor
import com.welrafen.care.ui.theme.color262626
import com.welrafen.care.ui.theme.color373737
import com.welrafen.care.ui.theme.color5F5F5F
import com.welrafen.care.ui.theme.headerColor
import com.welrafen.care.util.ActionEvents
import com.welrafen.care.util.OmnitureManager
import com.welrafen.care.util.ProfileFeaturedCardActions
import com.welrafen.care.util.ProviderCardActions

/**
 * Row weights for AddressSectionWithIcon: because 0.1 + 0.9 = 1, the location icon gets a tenth of
 * the row width and the address text gets the other nine tenths.
 */
const val icon_withText_start = 0.1f
const val icon_withText_end = 0.9f

/**
 * Full-width gray strip holding a single header label, with 12dp below the text.
 */
@Composable
fun ProviderHeader(header: String) {

    Column(
        Modifier
            .background(backgroundGray)
            .fillMaxWidth(fraction = 1f), Arrangement.Top, Alignment.Start
    ) {
        Text(
            text = header,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(bottom = 12.dp),
            color = color373737,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }

}

/**
 * Plain provider card: a photo column and a details column sit over a divider, and in profile mode
 * a call button is added. The card is clickable only when isProfile is false.
 */
@Composable
fun BasicCard(
    response: ProviderDetails,
    isProfile: Boolean = false,
    cardActions: (ActionEvents) -> Unit
) {

    Card(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clickable(enabled = !isProfile) {
                // The click event carries the whole ProviderDetails, not just an id.
                cardActions(ProviderCardActions.OnCardClicked(response))
            },
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White
    ) {

        // Starts false and is flipped to true by CardCommonDetails when the name does not fit on
        // one line. remember keeps it across recompositions, and CardCommonDetails only writes
        // while it is false, so once true it stays true for this card.
        val hasOverflow = remember { mutableStateOf(false) }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


            // The divider and the row both start at the top of the Box. The divider is drawn
            // first, so the row is laid over it.
            Box(contentAlignment = Alignment.TopStart) {

                // The divider sits at 56dp, or at 60dp when the name wraps, to allow for the
                // taller two-line name.
                HorizontalDivider(
                    modifier = Modifier.padding(top = if (hasOverflow.value) 60.dp else 56.dp)
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 16.dp)
                ) {

                    // Weights 0.2 and 0.8 split the row 20/80 between the photo and the details.
                    // The photo is 72dp wide, including its own 16dp start padding.
                    Column(
                        Modifier
                            .weight(0.2f),
                        Arrangement.Top, Alignment.Start
                    ) {
                        UserHead(
                            userImageUrl = response.photoUrl ?: "",
                            initials = response.initials,
                            modifier = Modifier
                                .width(72.dp)
                                .padding(start = 16.dp)
                        )
                    }

                    // The 16dp bottom padding lives here because BasicCard's outer Column has no
                    // bottom padding, unlike FeaturedCard's.
                    Column(
                        modifier = Modifier
                            .weight(0.8f)
                            .padding(start=12.dp, bottom = 16.dp)
                        , Arrangement.Top, Alignment.Start
                    ) {
                        // The same hasOverflow instance is passed down so the name's layout result
                        // can change this card's divider position.
                        CardCommonDetails(
                            hasOverflow,
                            response,
                            isProfile,
                            cardActions = { cardActions(it) }
                        )
                    }
                }
            }

            //contact details
            if (isProfile && response.contactNo.isNotEmpty()) {
                // The label shows the number uppercased, but contactCallAction gets the raw
                // contactNo. The button appears only in profile mode with a non-empty number.
                BlueOutlinedButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 24.dp
                        ),
                    response.contactNo.uppercase(),
                    R.drawable.ic_call,
                    clickAction = {
                        contactCallAction(cardActions, response.contactNo)
                    }
                )

                // A Spacer with a top padding of 16dp leaves a 16dp gap below the call button.
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}


/**
 * Same photo/details layout as BasicCard, with extra action buttons below it. Which buttons
 * appear, and in what order, depends on isEnhanced, isProfile and which URLs or numbers are
 * non-empty.
 */
@Composable
fun FeaturedCard(
    response: ProviderDetails,
    isProfile: Boolean = false,
    cardActions: (ActionEvents) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clickable(enabled = !isProfile) {
                // Disabled in profile mode, so on the profile screen only the inner buttons and
                // links react.
                cardActions(ProviderCardActions.OnCardClicked(response))
            },
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White
    ) {

        // Same one-way overflow flag as in BasicCard, shared with CardCommonDetails below.
        val hasOverflow = remember { mutableStateOf(false) }
        // The 16dp bottom padding here replaces the details column's bottom padding used in
        // BasicCard.
        Column(
            Modifier
                .padding(bottom = 16.dp),
            Arrangement.Top,
            Alignment.Start
        ) {

            Box(contentAlignment = Alignment.TopStart) {

                // Outside the profile a divider is drawn. In profile mode a banner image at the
                // same 56dp or 60dp height sits behind the header instead.
                if (!isProfile) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = if (hasOverflow.value) 60.dp else 56.dp)
                    )
                } else {
                    // FillWidth scales the banner to the card width. The name is drawn in white
                    // over it, see CardCommonDetails.
                    Image(
                        painter = painterResource(id = R.drawable.featured_card_top_banner),
                        contentDescription = "banner",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .height(if (hasOverflow.value) 60.dp else 56.dp)
                            .fillMaxWidth(fraction = 1f)
                    )
                }



                // Offset 16dp from the top, so the name line falls inside the 56dp divider or
                // banner area.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 16.dp)
                ) {


                    Column(
                        Modifier
                            .weight(0.2f),
                        Arrangement.Top, Alignment.Start
                    ) {

                        // A null photoUrl becomes "" before it reaches UserHead.
                        UserHead(
                            userImageUrl = response.photoUrl ?: "",
                            initials = response.initials,
                            modifier = Modifier
                                .width(72.dp)
                                .padding(start = 16.dp)
                        )

                    }


                    Column(
                        modifier = Modifier
                            .weight(0.8f)
                            .padding(start = 12.dp), Arrangement.Top, Alignment.Start
                    ) {

                        // The details column has no bottom padding here, unlike BasicCard.
                        CardCommonDetails(
                            hasOverflow, response, isProfile,
                            cardActions = { cardActions(it) }
                        )

                    }
                }

            }

            // Tracking tag passed to every button action below. Profile gives "pd-prohd", enhanced
            // gives "pd-feat-en", and anything else gives "pd-feat-s". Unlike the website link in
            // CardCommonDetails, there is no "pd-srch-list" fallback here.
            Spacer(modifier = Modifier.padding(bottom = 4.dp))
            //Required action buttons
            val profileName =
                if (isProfile) "pd-prohd" else if (response.isEnhanced) "pd-feat-en" else "pd-feat-s"

            // Enhanced providers get a filled booking button above an outlined call button. The
            // sponsored branch reverses the styles: a filled call button above an outlined booking
            // button.
            if (response.isEnhanced) {

                //Enhanced booking url
                val bookAppointmentURL = response.enhancedBookingUrl ?: ""
                // A null enhancedBookingUrl was turned into "", so a missing URL hides the button
                // rather than passing null to enhancedBookingAction.
                if (bookAppointmentURL.isNotEmpty()) {
                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    // The URL is captured when the card is composed, so the click handler uses the
                    // value seen in this composition.
                    BlueButton(
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 24.dp),
                        stringResource(R.string.request_appointment),
                        R.drawable.ic_appointment_care,
                        clickAction = { enhancedBookingAction(profileName, response, cardActions, bookAppointmentURL) }
                    )

                }

                //Contact details
                if (response.contactNo.isNotEmpty()) {

                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    // The label is uppercased here, while the sponsored call button below shows
                    // contactNo as it is.
                    BlueOutlinedButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp
                            ),
                        response.contactNo.uppercase(),
                        R.drawable.ic_call,
                        clickAction = {
                            enhancedContactAction(profileName, response, cardActions, response.contactNo)
                        }


                    )

                }

            } else {

                // Sponsored booking details
                val sponsoredBookUrl = response.sponsoredBookingUrl ?: ""
                // In the sponsored branch the call button comes first, so it sits above the
                // booking button.
                if (response.contactNo.isNotEmpty()) {

                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp
                            ),
                        response.contactNo,
                        R.drawable.ic_call,
                        clickAction = { sponsoredContactAction(profileName, response, cardActions, response.contactNo) }
                    )
                }

                // Shown only when sponsoredBookingUrl is non-null and non-empty.
                if (sponsoredBookUrl.isNotEmpty()) {

                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    BlueOutlinedButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp
                            ),
                        stringResource(R.string.book_appointment),
                        R.drawable.ic_appointment_care,
                        clickAction = {sponsoredBookingAction(profileName, response, cardActions, sponsoredBookUrl) }
                    )

                }
            }

            //Affiliated image
            if (!isProfile && response.campaignImageUrl.isNotEmpty()) {

                // A divider with 16dp of top space separates the buttons from the campaign image.
                // The image appears only on listing cards with a non-empty campaignImageUrl.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 16.dp)
                )

                AffiliatedImage(response.campaignImageUrl)
            }



            // Profile only. A non-empty chatUrl shows Chat now and suppresses Virtual visit
            // entirely. Virtual visit needs an empty chatUrl, isVirtualVisitAvailable true and a
            // non-empty virtualVisitUrl.
            if (isProfile) {
                //Chat now
                if (response.chatUrl.isNotEmpty()) {
                    Spacer(modifier = Modifier.padding(bottom = 4.dp))

                    BlueButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp
                            ),
                        stringResource(R.string.chat_now),
                        R.drawable.ic_chat,
                        iconTint = blue1F4C7E,
                        clickAction = { chatAction(response, cardActions) }
                    )
                } else {

                    //Virtual visit
                    if (response.isVirtualVisitAvailable && response.virtualVisitUrl.isNotEmpty()) {

                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 24.dp
                                ),
                            stringResource(R.string.virtual_visit),
                            R.drawable.ic_virtual,
                            iconTint = blue1F4C7E,
                            clickAction = { virtualVisitAction(response, cardActions) }
                        )
                    }
                }

            }
        }
    }
}

@Composable
fun CardCommonDetails(
    hasOverflow: MutableState<Boolean>,
    response: ProviderDetails,
    isProfile: Boolean = false,
    cardActions: (ActionEvents) -> Unit
) {

    // The 8dp end padding keeps long text off the card's right edge.
    Column(
        Modifier
            .padding(end = 8.dp),
        Arrangement.Top,
        Alignment.Start
    ) {

        // name
        Text(
            text = response.nameWithAbbr,
            modifier = Modifier
                .padding(
                    top = if (hasOverflow.value) 0.dp else 8.dp
                ),
            style = TextStyle(
                color = if (response.isFeatured && isProfile) {
                    // White only for featured providers in profile mode, where FeaturedCard draws
                    // the name over the banner image.
                    Color.White
                } else {
                    color373737
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            ),
            maxLines = if (hasOverflow.value) 2 else 1,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                if (!hasOverflow.value) {
                    // Two-pass layout: the first pass uses maxLines 1. If the text is cut off, the
                    // flag becomes true, and the recomposition allows 2 lines and drops the top
                    // padding and spacer. The guard stops the later two-line layout, which may not
                    // overflow, from resetting the flag to false and bouncing between states.
                    hasOverflow.value = textLayoutResult.hasVisualOverflow
                }
            }
        )
        // Removing this 12dp gap on overflow offsets the extra height of the second name line.
        Spacer(modifier = Modifier.padding(top = if (hasOverflow.value) 0.dp else 12.dp))
        // specialty
        if (response.specialty.isNotEmpty()) {
            // Omitted entirely when specialty is empty, so no 8dp gap is left.
            Text(
                text = response.specialty,
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    ),
                style = TextStyle(
                    color = color262626,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 20.sp
                )
            )
        }

        //stars and ratings details
        ReviewStarsRating(response.reviewCount, response.averageRating)

        // Profile only. The tracking call runs before the LoadWriteReview event is sent.
        if (isProfile) {

            //Write Review follow
            LinkText(
                text = stringResource(R.string.write_review),
                icon = R.drawable.ic_icon_write_review,
                color = blue200,
                clickAction = {
                    OmnitureManager.sendOmnitureAction("pd-prohd", "wr", response.spProgram, pkgType = response.pkgType)
                    cardActions(ProviderCardActions.LoadWriteReview(response)) }
            )


        }

        //Awards
        if (response.awardsCount > 0) {
            // A count of exactly 1 picks the singular string, and any larger count picks the
            // plural. The count is also the format argument, so 3 fills the plural template with
            // 3.
            TextWithStartIcon(
                label = stringResource(
                    if (response.awardsCount == 1) {
                        R.string.award
                    }
                    else {
                        R.string.awards
                    }, response.awardsCount
                ), R.drawable.ic_award
            )
        }

        // Listing cards only, and skipped when yearsofexperience is null. The trimmed text is
        // compared with "1" to choose singular or plural: " 1 " is singular and "10" is plural.
        // The untrimmed value is what gets formatted.
        if (!isProfile) {
            //yearsofexperience
            response.yearsofexperience?.let {
                TextWithStartIcon(
                    label =
                    stringResource(
                        if (it.trim() == "1") R.string.year_of_experience else R.string.years_of_experience,
                        it
                    )
                    ,R.drawable.ic_years_experience
                )
            }
        }

        //customerFeedBack

        if (response.isFeatured && response.customerFeedBack.isNotEmpty()) {

            // Shown only for featured providers with non-empty feedback text.
            TextWithStartIcon(
                    label =  response.customerFeedBack,
                    R.drawable.ic_thumbs_up
            )


        }

        //accepting new patients
        if (response.acceptsNewPatients) {
            TextWithStartIcon(
                    label = stringResource(R.string.accepting_new_patients),
                    R.drawable.ic_tick
            )
        }

        //Is Virtual visit available
        if (!isProfile) {
            if (response.isVirtualVisitAvailable) {
                // Listing cards only. In profile mode FeaturedCard offers a Virtual visit button
                // instead, when there is no chat URL.
                TextWithStartIcon(
                    stringResource(R.string.virtual_visit_available),
                    R.drawable.ic_virtual, cardIconColor
                )
            }
        }


        //address
        AddressSectionWithIcon(response.getNearestAddress(isProfile = isProfile))

        //Visit website
        response.providerUrlS?.let { websiteUrl->
            if (websiteUrl.isNotEmpty()) {

                // Shown when providerUrlS is non-null and non-empty. The tracking tag is worked
                // out at click time, with "pd-srch-list" used when the provider is neither
                // enhanced nor sponsored. Tracking is sent before the LoadWebView event.
                LinkText(
                        text = stringResource(R.string.visit_website),
                        icon = R.drawable.ic_website,
                        color = blue200,
                        clickAction = {

                            val profileName =
                                    if (isProfile) "pd-prohd" else if (response.isEnhanced) "pd-feat-en" else if (response.isSponsored) "pd-feat-s" else "pd-srch-list"
                            OmnitureManager.sendOmnitureAction(profileName, "vs", response.spProgram, pkgType = response.pkgType)
                            cardActions(ProviderCardActions.LoadWebView(websiteUrl))
                        }
                )

            }
        }

    }
}

/**
 * Draws nothing for an empty string. Otherwise it shows a location icon beside the address, with
 * the first line bold.
 */
@Composable
fun AddressSectionWithIcon(address: String) {

    if (address.isNotEmpty()) {

        // Top alignment keeps the icon level with the bold title line when the address spans
        // several lines.
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(top = 8.dp)
        ) {

            Image(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = stringResource(R.string.care_hint_location),
                    modifier = Modifier.weight(icon_withText_start)
            )


            // A newline-separated address. Index 0 is treated as a title and the rest as address
            // lines.
            val lines = address.split("\n")

            val annotatedString = buildAnnotatedString {
                for (i in lines.indices) {
                    val line = lines[i]
                    if (line.trim().isNotEmpty()) {
                        if (i == 0) { // title
                            // try/finally makes sure the bold style is popped even if append
                            // throws, so bold never spills onto later lines.
                            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                            try {
                                append("$line\n")
                            } finally {
                                pop()
                            }
                        } else { //address
                            append(line.trim())
                            if (i < lines.size - 1) {
                                append("\n")
                            }
                        }
                    }
                }
            }

            // Gets weight 0.9, so the text wraps within nine tenths of the row instead of pushing
            // the icon out.
            Text(
                    text = annotatedString,
                    style = TextStyle(
                            color = color5F5F5F,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                    ),
                    modifier = Modifier.weight(icon_withText_end)
            )
        }
    }
}





//Detail processor screen views
@Composable
fun OfficeRatingSection(
    count: Int = 0,
    location: ClosestLocation, reviews: ArrayList<ReviewsMvs>?,
    locationUIState: Boolean,
    cardActions: (ActionEvents) -> Unit
) {

    // A header, an uppercased caption, a location dropdown, one wait-time row and three
    // perspective rows for the given location, then up to three reviews. A null average in the
    // location shows as 0.0. Choosing another location sends a tracking action, then
    // OnLocationChange; this section does not change the location itself.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(
            text = stringResource(R.string.office_rating),
            style = TextStyle(
                color = headerColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            ),
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
        )



        // Uppercased at composition time with the default locale's rules.
        val showingRatingText = stringResource(R.string.showing_rating_for).uppercase()

        Text(
            text = showingRatingText,
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            ),
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 12.dp

                )
        )

        //Locations
        OutlinedDropDownButton(
            Modifier.fillMaxWidth(), location.oneLineAddress,
            locationUIState, count, clickAction = {

                OmnitureManager.sendOmnitureAction("pd-prorv", "loc")
                cardActions(ProfileFeaturedCardActions.OnLocationChange)
            }
        )

        //Average wait time
        AverageWaitTime(location.c1AvgF ?: 0.0, Statements.AVERAGE_OFFICE_WAIT_TIME.value)

        //OFFICE_CLEANLINESS
        PatientPerspective(location.c2AvgF ?: 0.0, Statements.OFFICE_CLEANLINESS.value)

        //COURTEOUS_STAFF
        PatientPerspective(location.c3AvgF ?: 0.0, Statements.COURTEOUS_STAFF.value)

        //SCHEDULING_FLEXIBILITY
        PatientPerspective(location.c4AvgF ?: 0.0, Statements.SCHEDULING_FLEXIBILITY.value)


        //reviews
        reviews?.let { reviewList ->

            if (reviewList.isNotEmpty()) {

                // The divider appears only when the list is non-null and has at least one review.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp)
                )

                //Review items
                val displayBoardReviews = reviewList.take(3)

                // take(3) shows the first three reviews in list order, or fewer if the list is
                // shorter.
                displayBoardReviews.forEach()
                {

                    // A null rating becomes 0.0, and a null text or date becomes "", so missing
                    // fields never reach ReviewInDetail as null.
                    ReviewInDetail(review = it.rating?.toDouble() ?: 0.0, reviewText = it.text ?: "",
                        dated = it.date ?: ""
                    )
                }

                // The link appears only for four or more reviews. With five reviews, three show
                // here and all five go out in the event.
                if (reviewList.size > 3) {

                    // The event carries the full reviewList, not only the reviews left after the
                    // first three.
                    NextPageLinkText(
                        stringResource(id = R.string.view_more_reviews),
                        clickAction = {
                            cardActions(ProfileFeaturedCardActions.OnSeeAllReviewsClicked(reviewList))
                        }

                    )

                }

            }
        }


    }
}
