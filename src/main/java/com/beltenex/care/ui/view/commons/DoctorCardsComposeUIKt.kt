@file:JvmName("DoctorCardsComposeUIKt")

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
import com.beltenex.care.util.ProviderCardActions

// Draws a provider card with its photo, details and, on a profile, a call button.
@Composable
fun BasicCard(
  response: ProviderDetails,
  isProfile: Boolean = false,
  cardActions: (ActionEvents) -> Unit,
) {
  val cardShape = RoundedCornerShape(5.dp)
  val elevation = 2.dp
  val itemPadding = 16.dp
  val horizontalMargin = 24.dp
  Card(
    modifier = Modifier
      .padding(bottom = 8.dp)
      .clickable(enabled = !isProfile) {
        // Only fires outside a profile; on a profile the card is not clickable and only the call
        // button acts.
        cardActions.invoke(ProviderCardActions.OnCardClicked(response))
      },
    shape = cardShape,
    colors = CardDefaults.cardColors(
      containerColor = Color.White,
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = elevation),
  ) {
    // Held as state and passed to CardCommonDetails, which can change it; the divider offset below
    // reads the same value.
    val showShowMore = remember { mutableStateOf(false) }
    Column {
      Box {
        // Drawn in the Box behind the row, 56 dp from the top, or 4 dp lower (60 dp) when
        // showShowMore is true.
        HorizontalDivider(
          modifier = Modifier.padding(
            top = if (showShowMore.value) 60.dp
            else 56.dp
          ),
        )
        Row(
          modifier = Modifier.padding(top = itemPadding),
          verticalAlignment = Alignment.Top,
        ) {
          // Weights split the row width 20/80 between photo and details.
          Column(
            modifier = Modifier.weight(0.2f),
          ) {
            // A null photoUrl becomes an empty string. Width 72 dp minus 16 dp start padding
            // leaves 56 dp for the image.
            UserHead(
              imageUrl = response.photoUrl.orEmpty(),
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
            CardCommonDetails(showShowMore, response, isProfile) { cardActions.invoke(it) }
          }
        }
      }

      if (isProfile) {
        val contactNo = response.contactNo
        // With no number, neither the button nor its trailing spacer is drawn.
        if (contactNo.isNotEmpty()) {
          val label = contactNo.uppercase()
          BlueOutlinedButton(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = horizontalMargin),
            label = label,
            icon = R.drawable.ic_call,
            onClick = {
              cardActions.invoke(ProviderCardActions.OnCallClicked(contactNo))
            },
          )
          Spacer(modifier = Modifier.padding(top = itemPadding))
        }
      }
    }
  }
}
