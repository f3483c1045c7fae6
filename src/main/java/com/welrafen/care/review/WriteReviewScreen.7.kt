package com.welrafen.care.review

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
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.ui.theme.blue200

// One radio-button row per location; tapping the row or its button selects that location.
@Composable
fun LocationRadioButtonItem(
    radioOptions: List<LocationForReview>,
    selectedOption: MutableState<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    // The Column is made focusable as one unit, not each row.
    Column(
        modifier = Modifier.focusable(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws no rows. Options that compare equal all show as selected together.
        radioOptions.forEach { option ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        selectedOption.value = option
                        onSelected(option)
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected when equal to selectedOption.value; if no option equals it, no button
                // shows selected. The button repeats the row's handler so a tap on the button
                // itself also updates the state and calls onSelected.
                RadioButton(
                    selected = (selectedOption.value == option),
                    onClick = {
                        selectedOption.value = option
                        onSelected(option)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue200,
                        unselectedColor = Color.Gray
                    ),
                )
                Text(
                    text = option.addressInOneLine,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
