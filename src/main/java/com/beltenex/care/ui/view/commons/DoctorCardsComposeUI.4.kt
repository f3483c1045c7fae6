package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.providers.data.ProviderDetails
import com.beltenex.care.savedproviders.EditOptions
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.color262626
import com.beltenex.care.ui.theme.color373737
import com.beltenex.care.ui.theme.red
import com.beltenex.care.util.ActionEvents
import com.beltenex.care.util.SavedProvidersActions

// Saved-provider card's common details: name, specialty, rating, address and
// the delete control with its confirmation prompt.
@Composable
fun SavedCardCommonDetails(
    hasOverflow: MutableState<Boolean>,
    response: ProviderDetails, editOptions: EditOptions,
    cardActions: (ActionEvents) -> Unit
) {

    // Remembered per card, so a recomposition keeps an open prompt open.
    var showConfirmationPrompt by remember { mutableStateOf(false) }

    if (showConfirmationPrompt)
        DeleteConfirmationPrompt { confirmed ->
            if (confirmed) {
                // The delete event is sent only after the user confirms, never straight from the
                // icon tap.
                cardActions(SavedProvidersActions.OnDelete(response))
            }
            // Close the prompt on either answer so a cancel also dismisses it.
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
                        // Latch only while false, so once overflow is seen it stays true. At two
                        // lines the text may no longer overflow, and resetting would drop back to
                        // one line and overflow again, repeating forever.
                        hasOverflow.value = textLayoutResult.hasVisualOverflow
                    }
                }
            )
            // The delete control appears only in SAVE mode.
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

        // Skipped when empty so no blank line or 8dp gap appears.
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
        AddressSectionWithIcon(
            response.getNearestAddress(false)
        )
    }
}
