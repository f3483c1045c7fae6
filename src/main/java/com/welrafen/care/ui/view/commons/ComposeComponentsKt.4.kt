package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.view.slider.LabeledRangeSlider

@Composable
fun RadioBottomSheetItem(radioOptions: List<String>, selectedOption: MutableState<String>) {
    Column(
        modifier = Modifier.focusable(true),
        Arrangement.Top,
        Alignment.Start
    ) {
        radioOptions.forEach { text ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { selectedOption.value = text },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Selection compares by text, so duplicate options would show as selected
                // together.
                RadioButton(
                    selected = (selectedOption.value == text),
                    onClick = { selectedOption.value = text },
                    colors = RadioButtonDefaults.colors(selectedColor = blue200, unselectedColor = Color.Gray)
                )
                Text(text = text, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun SliderBottomSheetItem(steps: List<String>, selectedOption: MutableState<String>) {
    // The selected option holds the lower and upper bound separated by a comma
    val sliderValue = selectedOption.value.split(",")
    Column(
        modifier = Modifier
            .focusable(enabled = true)
            .padding(24.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        val lowerBoundState = rememberSaveable { mutableStateOf(sliderValue[0].trim()) }
        // The stored value must contain a comma, or index 1 is out of bounds. Both bounds are read
        // only on first composition and restored after recreation, so later outside changes to
        // selectedOption do not reset them.
        val upperBoundState = rememberSaveable { mutableStateOf(sliderValue[1].trim()) }
        val lowerBound = lowerBoundState.value
        val upperBound = upperBoundState.value

        // Keyed on the three states, so the same callback is reused across recompositions.
        val onValueChanged = remember(lowerBoundState, upperBoundState, selectedOption) {
            { lower: String, upper: String ->
                lowerBoundState.value = lower
                upperBoundState.value = upper
                // joinToString uses ", " as its default separator, so lower "10" and upper "50"
                // are stored as "10, 50"; the trim calls above strip that space when the value is
                // read back.
                selectedOption.value = arrayListOf(lower, upper).joinToString()
            }
        }

        LabeledRangeSlider(
            lowerBound, upperBound, steps, onValueChanged,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
