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
import androidx.compose.ui.unit.dp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.ProviderCardActions

// Saved provider card with a clickable frame, a photo block, a details area and an
// optional call button.
@Composable
fun SavedBasicCard(
    response: ProviderDetails,
    editOptions: EditOptions,
    cardActions: (ActionEvents) -> Unit
) {
    // The frame is clickable only when editOptions is not SAVE, so in SAVE mode a tap on the card
    // sends no OnCardClicked.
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

            // Starts false and is remembered per card; the details block gets the MutableState
            // itself, so it can both read and set it.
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

                        // Weights 0.20 and 0.8 add up to 1, giving the photo column a fifth of the
                        // row width and the details the other four fifths.
                        Column (
                            modifier = Modifier
                                .weight(0.20f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ){
                            // A null photoUrl is passed on as an empty string. The width of 72dp
                            // includes the 16dp start padding, leaving 56dp for the image.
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
                // With an empty number, neither the call button nor its spacer below is drawn.
                if(contactNo.isNotEmpty()){
                    BlueOutlinedButton(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        contactNo.uppercase(), // Button must have upper case text
                        R.drawable.ic_call
                    ){
                        // The raw number is passed on, not the uppercased button label.
                        contactNumberAction(
                            editOptions = editOptions,
                            cardActions = cardActions,
                            number = contactNo
                        )
                    }
                    // Adds 16dp below the button, and only when the button is shown.
                    Spacer(modifier = Modifier.padding(top=16.dp))
                }
            }
        }
}
