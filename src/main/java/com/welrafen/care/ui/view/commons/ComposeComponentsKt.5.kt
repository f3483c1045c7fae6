package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.theme.getAppFontFamily

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    type: Int,
    currentSelection: String,
    list: List<String>,
    onSelected: (selection: String?) -> Unit)
{
    val modalBottomSheetState = rememberModalBottomSheetState()

    // Dismissing the sheet by swipe or scrim tap reports null, so callers can tell it apart from
    // Close, which reports the unchanged selection.
    ModalBottomSheet(
        onDismissRequest = { onSelected(null) },
        sheetState = modalBottomSheetState,
        dragHandle = {
        },
        content = {

            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Holds the pending choice until Apply. It is seeded from currentSelection only on
                // first composition, because remember has no key.
                val selectedOption = remember { mutableStateOf(currentSelection) }

                // Types outside 1..5 get an empty heading and no selector below, leaving just the
                // two buttons.
                val heading = when (type) {
                    1 -> stringResource(id = R.string.sort_by)
                    2 -> stringResource(id = R.string.distance)
                    3 -> stringResource(id = R.string.ratings)
                    4 -> stringResource(id = R.string.years_experience)
                    5 -> stringResource(id = R.string.provide_gender)
                    else -> ""
                }

                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = heading,
                    style = TextStyle(
                        color = Color4A4A4A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = getAppFontFamily()
                    )
                )

                // The filter type decides which selector the sheet shows
                when (type) {
                    // Each selector edits selectedOption directly. Nothing reaches the caller
                    // until a button is pressed.
                    1, 2 -> RadioBottomSheetItem(radioOptions = list, selectedOption)
                    3 ->  RatingsBottomSheetItem(selectedOption)
                    4 -> SliderBottomSheetItem(list, selectedOption)
                    5 -> RadioBottomSheetItem(radioOptions = list, selectedOption)
                }

                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(1f)
                ) {

                    // The two 0.5 weights split the row width evenly between the buttons.
                    BlueButton(
                        modifier = Modifier.weight(0.5f),
                        text = stringResource(id = R.string.apply),
                        leftIconRes = null,
                        onClick = {
                            onSelected(selectedOption.value)
                        }
                    )

                    // Padding of 12.dp on every side makes the spacer 24.dp wide.
                    Spacer(modifier = Modifier.padding(12.dp))
                    
                    // Close resets the pending choice first, then reports the original
                    // currentSelection rather than null.
                    BlueOutlinedButton(
                        modifier = Modifier.weight(0.5f),
                        textRes = stringResource(id = R.string.close),
                        leftIconRes = null,
                        onClick = {
                            selectedOption.value = currentSelection
                            onSelected(currentSelection)
                        }
                    )
                }
            }
        })

}
