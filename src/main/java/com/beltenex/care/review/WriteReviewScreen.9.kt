package com.beltenex.care.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.ui.theme.blue200

// One selectable row per location in the write-review form; clicking the row or its
// radio button stores the location in the caller's state and reports it to onSelected.
@Composable
fun LocationRadioButtonItem(
    radioOptions: List<LocationForReview>,
    selectedOption: MutableState<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    Column(
        modifier = Modifier.focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws no rows. If the stored value matches no entry, every button shows as
        // unselected.
        radioOptions.forEach { review ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            selectedOption.value = review
                            onSelected(review)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is decided by equals(), so if two entries in the list are equal, both
                // rows show as selected. The button repeats the row's click handler so that
                // tapping the button itself also reports the choice.
                RadioButton(
                    selected = (selectedOption.value == review),
                    onClick = {
                        selectedOption.value = review
                        onSelected(review)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue200,
                        unselectedColor = Color.Gray
                    )
                )
                // Full width makes the address fill the rest of the row.
                Text(
                    text = review.addressInOneLine,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
