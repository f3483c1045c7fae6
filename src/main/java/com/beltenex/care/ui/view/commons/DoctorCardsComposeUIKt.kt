/*
 * Composes three provider card layouts on Material3 Cards: a basic card, a featured card with
 * booking, phone, chat and virtual-visit buttons, and a saved variant whose behaviour depends on
 * EditOptions. All three share one header skeleton: a Box holding a Row that splits its width
 * 20/80 between a UserHead avatar and a details column, plus a remembered Boolean state handed to
 * the details composable. Tapping the card surface sends ProviderCardActions.OnCardClicked through
 * cardActions, except on a profile or when editOptions is SAVE. Button handlers come from separate
 * click-builder functions, which are given the provider, the callback and, on featured cards, an
 * OmnitureManager module constant chosen from the screen context.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.OmnitureManager
import com.beltenex.care.util.ProviderCardActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.beltenex.care.ui.theme.Blue1F4C7E
import androidx.compose.foundation.layout.Arrangement
import com.beltenex.care.savedproviders.EditOptions

// Draws a provider card with its photo, details and, on a profile, a call button.
@Composable
fun BasicCard(
  response: ProviderDetails,
  isProfile: Boolean = false,
  cardActions: (ActionEvents) -> Unit,
) {
  // Kept as locals so the card and both columns share them; the 16 dp itemPadding is reused for
  // the row top, the avatar's start inset, the details' bottom inset and the spacer under the call
  // button.
  val cardShape = RoundedCornerShape(5.dp)
  val elevation = 2.dp
  val itemPadding = 16.dp
  val horizontalMargin = 24.dp
  // The card is clickable only when isProfile is false, so on a profile a tap sends no
  // OnCardClicked, while in a list every tap forwards this response.
  Card(
    modifier = Modifier
      .padding(bottom = 8.dp)
      .clickable(enabled = !isProfile) {
        cardActions.invoke(ProviderCardActions.OnCardClicked(response))
      },
    shape = cardShape,
    colors = CardDefaults.cardColors(
      containerColor = Color.White,
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = elevation),
  ) {
    // Remembered inside the Card, so the value lives as long as this card stays in composition. It
    // is passed to CardCommonDetails, and because the divider below reads .value, any change to it
    // recomposes the divider's offset.
    val showShowMore = remember { mutableStateOf(false) }
    Column {
      Box {
        // The divider shares the Box with the Row, so it is drawn behind the header at a fixed top
        // offset: 56 dp while the state is false, 60 dp (4 dp lower) while it is true.
        HorizontalDivider(
          modifier = Modifier.padding(
            top = if (showShowMore.value) 60.dp
            else 56.dp
          ),
        )
        // Both columns are weighted, so they split the row's width 0.2 to 0.8; on a 360 dp card
        // that is 72 dp for the avatar column and 288 dp for the details.
        Row(
          modifier = Modifier.padding(top = itemPadding),
          verticalAlignment = Alignment.Top,
        ) {
          Column(
            modifier = Modifier.weight(0.2f),
          ) {
            // width(72.dp) is applied before padding(start), so the 16 dp inset falls inside the
            // 72 dp and leaves 56 dp for the avatar itself; orEmpty turns a null photoUrl into an
            // empty string.
            UserHead(
              photoUrl = response.photoUrl.orEmpty(),
              initials =
              response.initials,
              modifier =
              Modifier
                .width(72.dp)
                .padding(start = itemPadding),
            )
          }
          Column(
            modifier =
            Modifier
              .weight(0.8f)
              .padding(start = 12.dp, bottom = itemPadding),
          ) {
            // The trailing lambda forwards every event from the details section unchanged to
            // cardActions, and it is rebuilt on each recomposition.
            CardCommonDetails(showShowMore, response, isProfile) { cardActions.invoke(it) }
          }
        }
      }

      // The call button appears only on a profile and only when contactNo is non-empty. The label
      // is uppercased for display, but the unmodified contactNo goes to BasicCardDialerClick; for
      // example "555-0100 ext 2" is shown as "555-0100 EXT 2".
      if (isProfile) {
        val contactNo = response.contactNo
        if (contactNo.isNotEmpty()) {
          val label = contactNo.uppercase()
          BlueOutlinedButton(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = horizontalMargin),
            text = label,
            drawableId = R.drawable.ic_call,
            onClick = BasicCardDialerClick(cardActions, contactNo),
          )
          Spacer(modifier = Modifier.padding(top = itemPadding))
        }
      }
    }
  }
}

/**
 * Draws a featured provider card. On a profile, a banner image takes the place of the divider. The
 * button set depends on isEnhanced, list cards can show a campaign image, and profile cards can
 * show a chat or virtual-visit button.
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
                cardActions(ProviderCardActions.OnCardClicked(response))
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        // Set when the location text overflows; the top banner grows to make room
        val hasOverflow = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp),
        ) {
            Box {
                if (isProfile) {
                    // The banner's height follows the same 56/60 dp switch that the list divider
                    // uses as its offset, so the header's lower edge lands at the same place in
                    // both modes.
                    Image(
                        modifier = Modifier
                            .height(if (hasOverflow.value) 60.dp else 56.dp)
                            .fillMaxWidth(),
                        painter = painterResource(id = R.drawable.featured_card_top_banner),
                        contentDescription = "banner",
                        contentScale = ContentScale.FillWidth
                    )
                } else {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(top = if (hasOverflow.value) 60.dp else 56.dp)
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(0.2f)
                    ) {
                        UserHead(
                            photoUrl = response.photoUrl ?: "",
                            initials = response.initials,
                            modifier = Modifier
                                .width(72.dp)
                                .padding(start = 16.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(0.8f)
                            .padding(start = 12.dp)
                    ) {
                        // remember(cardActions) keeps a single forwarder while the same callback
                        // is passed in; a different cardActions instance yields a new forwarder,
                        // so it never holds an outdated callback.
                        CardCommonDetails(hasOverflow, response, isProfile, remember(cardActions) {
                            FeaturedCardActionForwarder(cardActions)
                        })
                    }
                }
            }
            Spacer(modifier = Modifier.padding(bottom = 4.dp))
            // call now and request appt
            val profileModule = OmnitureManager.MMODULE_PROFILE_TOP
            val listModule = OmnitureManager.MMODULE_ENHANCED
            if (response.isEnhanced) {
                // The tracking module depends on context: an enhanced list card uses
                // MMODULE_ENHANCED, a non-enhanced list card uses MMODULE_SPONSORED, and any
                // profile card uses MMODULE_PROFILE_TOP. The chosen value is passed to every click
                // builder in that branch.
                val pd = if (!isProfile) listModule else profileModule
                // isNullOrEmpty covers both null and "", and once it returns false, Kotlin
                // smart-casts it to a non-null String before it reaches the builder.
                response.enhancedBookingUrl.let {
                    if (!it.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        // FeaturedCardBookClick is called while composing, and whatever it returns
                        // becomes the handler; it is not called at tap time.
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(R.string.request_appointment),
                            drawableId = R.drawable.ic_appointment_care,
                            onClick = FeaturedCardBookClick(pd, response, cardActions, it)
                        )
                    }
                }

                // For enhanced providers, booking is the filled button and the phone comes second
                // as an outlined button with uppercased text.
                response.contactNo.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueOutlinedButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = it.uppercase(),
                            drawableId = R.drawable.ic_call,
                            FeaturedCardPhoneClickAlt(pd, response, cardActions, it)
                        )
                    }
                }
            } else {
                // For non-enhanced providers the order flips: the phone is the filled button and
                // is shown as-is, not uppercased, and the booking link follows as an outlined
                // button.
                val pd = if (!isProfile) OmnitureManager.MMODULE_SPONSORED
                    else profileModule

                response.contactNo.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = it,
                            drawableId = R.drawable.ic_call,
                            onClick = FeaturedCardPhoneClick(pd, response, cardActions, it)
                        )
                    }
                }
                response.sponsoredBookingUrl.let {
                    if (!it.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueOutlinedButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(id = R.string.book_appointment),
                            drawableId = R.drawable.ic_appointment_care,
                            onClick = FeaturedCardSponsorClick(pd, response, cardActions, it)
                        )
                    }
                }
            }
            // The campaign image, with a divider above it, is shown only in list mode and only for
            // a non-empty campaignImageUrl.
            if (!isProfile) {
                response.campaignImageUrl.let {
                    if (it.isNotEmpty()) {
                        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
                        AffiliatedImage(
                            imageUrl = it
                        )
                    }
                }
            }
            // Chat takes precedence: the virtual-visit button is considered only when chatUrl is
            // empty, and then it needs both isVirtualVisitAvailable and a non-empty
            // virtualVisitUrl.
            if (isProfile) {
                //Chat/ Virtual
                if (response.chatUrl.isNotEmpty()) {
                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = stringResource(R.string.chat_now),
                        drawableId = R.drawable.ic_chat,
                        containerColor = Blue1F4C7E,
                        onClick = FeaturedCardChatClick(response, cardActions)
                    )
                } else if (response.isVirtualVisitAvailable) {
                    if (response.virtualVisitUrl.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(R.string.virtual_visit),
                            drawableId = R.drawable.ic_virtual,
                            containerColor = Blue1F4C7E,
                            onClick = FeaturedCardVirtualVisitClick(response, cardActions)
                        )
                    }
                }
            }
        }
    }
}

// Draws a saved provider's card with its photo, details and action buttons.
@Composable
fun SavedFeaturedCard(
    response: ProviderDetails,
    editOptions: EditOptions,
    cardActions: (ActionEvents) -> Unit
) {
    val cardShape = RoundedCornerShape(5.dp)
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    val cardColor = CardDefaults.cardColors(containerColor = Color.White)


    // Clicking is disabled only when editOptions equals EditOptions.SAVE; with any other value, a
    // tap sends OnCardClicked.
    Card(
        modifier = Modifier.padding(bottom = 8.dp)
            .clickable(enabled = editOptions != EditOptions.SAVE) { cardActions(ProviderCardActions.OnCardClicked(response)) },
        shape = cardShape,
        elevation = cardElevation,
        colors = cardColor
    ) {
        // Created here and passed to SavedCardCommonDetails; unlike the other cards, this header
        // has no divider or banner whose offset depends on it.
        val hasOverflow = remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This Box holds only the header Row, so the saved card has neither the top divider
            // nor the banner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(0.2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        UserHead(
                            photoUrl = response.photoUrl.orEmpty(),
                            initials = response.initials,
                            modifier = Modifier.width(72.dp).padding(start = 16.dp)
                        )
                    }

                    Column(
                        modifier = Modifier.weight(0.8f).padding(start = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SavedCardCommonDetails(
                            hasOverflow = hasOverflow,
                            response = response,
                            editOptions = editOptions,
                            cardActions = cardActions
                        )
                    }
                }
            }
            Spacer(Modifier.padding(bottom = 4.dp))

            // Read once and shared by both branches below, so the phone button's visibility and
            // its handler use the same value.
            val phoneNumber = response.contactNo
            if (response.isEnhanced) {

                // orEmpty maps a null URL to "", so the single isNotEmpty check below rejects both
                // null and empty values.
                val bookingUrl = response.enhancedBookingUrl.orEmpty()
                if (bookingUrl.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    // The handler is built only when the button is tapped: the lambda calls
                    // SavedFeaturedCardBookClick with the values captured at composition and
                    // immediately invokes the function it returns.
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = stringResource(R.string.request_appointment),
                        drawableId = R.drawable.ic_appointment_care,
                        onClick = {
                            SavedFeaturedCardBookClick(editOptions, response, cardActions, bookingUrl)()
                        }
                    )
                }
                if (phoneNumber.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueOutlinedButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = phoneNumber.uppercase(),
                        drawableId = R.drawable.ic_call,
                        onClick = {
                            SavedFeaturedCardPhoneClick(editOptions, response, cardActions, phoneNumber)()
                        }
                    )
                }
            } else {

                // Non-enhanced saved cards use the same ordering as FeaturedCard: the phone as a
                // filled button with its raw text, then the sponsored booking link as an outlined
                // button.
                val bookingUrl = response.sponsoredBookingUrl.orEmpty()
                if (phoneNumber.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = phoneNumber,
                        drawableId = R.drawable.ic_call,
                        onClick = {
                            SavedFeaturedCardSavedPhoneClick(editOptions, response, cardActions, phoneNumber)()
                        }
                    )
                }

                if (bookingUrl.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueOutlinedButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = stringResource(R.string.book_appointment),
                        drawableId = R.drawable.ic_appointment_care,
                        onClick = {
                            SavedFeaturedCardSponsorClick(editOptions, response, cardActions, bookingUrl)()
                        }
                    )
                }
            }
            // Unlike FeaturedCard, chat and virtual visit are not limited to one screen mode and
            // can appear on any saved card; chat still wins, and virtual visit needs both its flag
            // and a non-empty URL.
            if (response.chatUrl.isNotEmpty()) {
                Spacer(Modifier.padding(bottom = 4.dp))
                BlueButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    text = stringResource(R.string.chat_now),
                    drawableId = R.drawable.ic_chat,
                    onClick = {
                        SavedFeaturedCardChatClick(editOptions, response, cardActions)()
                    },
                    containerColor = Blue1F4C7E
                )
            } else if (response.isVirtualVisitAvailable && response.virtualVisitUrl.isNotEmpty()) {
                Spacer(Modifier.padding(bottom = 4.dp))
                BlueButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    text = stringResource(R.string.virtual_visit),
                    drawableId = R.drawable.ic_virtual,
                    onClick = {
                        SavedFeaturedCardVirtualVisitClick(editOptions, response, cardActions)()
                    },
                    containerColor = Blue1F4C7E
                )
            }
        }
    }
}
