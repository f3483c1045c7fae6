package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.ui.theme.Blue1F4C7E
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions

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


    // Tapping the card does nothing while editOptions is SAVE. The buttons below stay active and
    // receive editOptions themselves.
    Card(
        modifier = Modifier.padding(bottom = 8.dp)
            .clickable(enabled = editOptions != EditOptions.SAVE) { cardActions(ProviderCardActions.OnCardClicked(response)) },
        shape = cardShape,
        elevation = cardElevation,
        colors = cardColor
    ) {
        // Remembered per card and handed to SavedCardCommonDetails, which reads and updates it. It
        // starts false on first composition.
        val hasOverflow = remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights 0.2 and 0.8 split the row's width, so the photo column gets one
                    // fifth and the details column the rest.
                    Column(
                        modifier = Modifier.weight(0.2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        UserHead(
                            userHead = response.photoUrl.orEmpty(),
                            initial = response.initials,
                            size = Modifier.width(72.dp).padding(start = 16.dp)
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
            // A Spacer with only bottom padding adds 4dp of height. With each button's own 4dp
            // spacer, the first button sits 8dp below the details.
            Spacer(Modifier.padding(bottom = 4.dp))

            val phoneNumber = response.contactNo
            // Enhanced and non-enhanced providers show the same two actions in opposite order and
            // style. Enhanced puts the filled request-appointment button first and the outlined
            // call button second. Otherwise the filled call button comes first and the outlined
            // booking button second.
            if (response.isEnhanced) {

                // A null URL becomes empty, so the button is skipped rather than opened with no
                // target.
                val bookingUrl = response.enhancedBookingUrl.orEmpty()
                if (bookingUrl.isNotEmpty()) {
                    // Each button carries its own spacer, so no gap is left when that button is
                    // hidden.
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        buttonText = stringResource(R.string.request_appointment),
                        icon = R.drawable.ic_appointment_care,
                        onClick = {
                            requestAppointmentClick(editOptions, response, cardActions, bookingUrl)
                        }
                    )
                }
                if (phoneNumber.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    // The enhanced variant shows the number uppercased; the non-enhanced call
                    // button shows it unchanged.
                    BlueOutlinedButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        buttonText = phoneNumber.uppercase(),
                        icon = R.drawable.ic_call,
                        onClick = {
                            enhancedCallClick(editOptions, response, cardActions, phoneNumber)
                        }
                    )
                }
            } else {

                // Non-enhanced cards take their booking link from sponsoredBookingUrl, not
                // enhancedBookingUrl.
                val bookingUrl = response.sponsoredBookingUrl.orEmpty()
                if (phoneNumber.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        buttonText = phoneNumber,
                        icon = R.drawable.ic_call,
                        onClick = {
                            sponsoredCallClick(editOptions, response, cardActions, phoneNumber)
                        }
                    )
                }

                if (bookingUrl.isNotEmpty()) {
                    Spacer(Modifier.padding(bottom = 4.dp))
                    BlueOutlinedButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        buttonText = stringResource(R.string.book_appointment),
                        icon = R.drawable.ic_appointment_care,
                        onClick = {
                            sponsoredBookClick(editOptions, response, cardActions, bookingUrl)
                        }
                    )
                }
            }
            // Chat takes precedence, so at most one of chat and virtual visit is shown. Virtual
            // visit needs both the flag and a non-empty URL.
            if (response.chatUrl.isNotEmpty()) {
                Spacer(Modifier.padding(bottom = 4.dp))
                BlueButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    buttonText = stringResource(R.string.chat_now),
                    icon = R.drawable.ic_chat,
                    onClick = {
                        chatClick(editOptions, response, cardActions)
                    },
                    buttonColor = Blue1F4C7E
                )
            } else if (response.isVirtualVisitAvailable && response.virtualVisitUrl.isNotEmpty()) {
                Spacer(Modifier.padding(bottom = 4.dp))
                BlueButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    buttonText = stringResource(R.string.virtual_visit),
                    icon = R.drawable.ic_virtual,
                    onClick = {
                        virtualVisitClick(editOptions, response, cardActions)
                    },
                    buttonColor = Blue1F4C7E
                )
            }
        }
    }
}
