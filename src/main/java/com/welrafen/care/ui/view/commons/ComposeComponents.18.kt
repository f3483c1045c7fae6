package com.welrafen.care.ui.view.commons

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
import com.welrafen.care.ui.theme.Blue200

@Composable
fun RatingsBottomSheetItem(selectedOption: MutableState<String>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.focusable()
    ) {
        // Display each rating as a row with a radio button and a star rating bar
        for (i in 5 downTo 1) {
            // The whole row is clickable, so tapping the stars or the label selects it too.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedOption.value = i.toString() }
            ) {
                // The choice is stored as the digit string "1" to "5", so any other value in
                // selectedOption leaves every row unselected.
                RadioButton(
                    selected = selectedOption.value == i.toString(),
                    colors = RadioButtonDefaults.colors(selectedColor = Blue200, unselectedColor = Color.Gray),
                    onClick = {
                        selectedOption.value = i.toString()
                    }
                )

                SimpleRatingBar(rating = i.toDouble())
                // Every row except 5 shows "& up": picking i covers a rating of i stars or more,
                // and 5 has nothing above it.
                if(i < 5)
                    Text(text = "& up")

            }
        }
    }
}
