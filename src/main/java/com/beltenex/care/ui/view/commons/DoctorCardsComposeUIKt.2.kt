package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.ui.theme.Blue1F4C7E
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions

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
                // The banner height and the divider offset both follow hasOverflow (60dp or 56dp),
                // so the row below stays aligned in either mode.
                if (isProfile) {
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
                    // The avatar column takes 20% of the width and the details take 80%.
                    Column(
                        modifier = Modifier.weight(0.2f)
                    ) {
                        UserHead(
                            url = response.photoUrl ?: "",
                            name = response.initials,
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
                        // The state holder itself is passed, not its value, so the details can
                        // change the banner height. The actions wrapper is rebuilt only when
                        // cardActions changes.
                        CardCommonDetails(hasOverflow, response, isProfile, remember(cardActions) {
                            cardActionsFor(cardActions)
                        })
                    }
                }
            }
            // Bottom padding on a Spacer gives it 4dp of height.
            Spacer(modifier = Modifier.padding(bottom = 4.dp))
            // call now and request appt
            val pdB = "pd-prohd"
            val pdA = "pd-feat-en"
            // Enhanced cards show a filled request-appointment button and an outlined call button.
            // Other cards show a filled call button and an outlined booking button.
            if (response.isEnhanced) {
                // Enhanced cards tag their actions "pd-feat-en" in the list and "pd-prohd" on the
                // profile.
                val pd = if (!isProfile) pdA else pdB
                response.enhancedBookingUrl.let {
                    // A null or empty booking URL hides the button and its spacer.
                    if (!it.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(R.string.request_appointment),
                            drawableId = R.drawable.ic_appointment_care,
                            onClick = requestAppointmentAction(pd, response, cardActions, it)
                        )
                    }
                }

                response.contactNo.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        // Only the enhanced layout shows the number uppercased.
                        BlueOutlinedButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = it.uppercase(),
                            drawableId = R.drawable.ic_call,
                            callAction(pd, response, cardActions, it)
                        )
                    }
                }
            } else {
                // The list tag "pd-feat-en" becomes "pd-feat-s" for non-enhanced cards. Profile
                // cards keep "pd-prohd" either way.
                val pd = if (!isProfile) pdA.replace("en", "s")
                    else pdB

                response.contactNo.let {
                    if (it.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = it,
                            drawableId = R.drawable.ic_call,
                            onClick = contactAction(pd, response, cardActions, it)
                        )
                    }
                }
                // Only non-enhanced cards use the sponsored booking URL.
                response.sponsoredBookingUrl.let {
                    if (!it.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueOutlinedButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(id = R.string.book_appointment),
                            drawableId = R.drawable.ic_appointment_care,
                            onClick = sponsoredBookingAction(pd, response, cardActions, it)
                        )
                    }
                }
            }
            // The campaign image and its divider appear only in the list, never on the profile.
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
            // Chat takes precedence over a virtual visit, so at most one of the two buttons is
            // shown.
            if (isProfile) {
                //Chat/ Virtual
                if (response.chatUrl.isNotEmpty()) {
                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = stringResource(R.string.chat_now),
                        drawableId = R.drawable.ic_chat,
                        containerColor = Blue1F4C7E,
                        onClick = chatAction(response, cardActions)
                    )
                } else if (response.isVirtualVisitAvailable) {
                    // A virtual visit needs both the availability flag and a non-empty URL.
                    if (response.virtualVisitUrl.isNotEmpty()) {
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                        BlueButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            text = stringResource(R.string.virtual_visit),
                            drawableId = R.drawable.ic_virtual,
                            containerColor = Blue1F4C7E,
                            onClick = virtualVisitAction(response, cardActions)
                        )
                    }
                }
            }
        }
    }
}
