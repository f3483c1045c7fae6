package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.blue700
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.lightGrayTextColor

// ---------------------------------------------------------------------
//  CheckBox item
// ---------------------------------------------------------------------
@Composable
fun CheckBoxItem(label: String, isChecked: Boolean, onChecked: (Boolean) -> Unit) {
    // Seeded from isChecked only on first composition; a later isChecked from the caller does not
    // reset it, so after that taps alone drive the state.
    var checkedState by remember { mutableStateOf(isChecked) }

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentHeight()
            .clickable {
                // Flip first so onChecked receives the new value, not the old one.
                checkedState = !checkedState
                onChecked(checkedState)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = if (checkedState) R.drawable.ic_checked_box else R.drawable.ic_uncheck_box),
            contentDescription = null,
            modifier = Modifier.width(30.dp).height(30.dp),
            colorFilter = ColorFilter.tint(if (checkedState) blue700 else lightGrayTextColor)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp, end = 2.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

/**
 * Draws one row per option; the caller owns selectedOption and must seed it, since it holds a
 * non-null ClosestLocation.
 */
@Composable
fun LocationRadioButtonItem(
    radioOptions: List<ClosestLocation>,
    selectedOption: MutableState<ClosestLocation>,
    onSelected: (ClosestLocation) -> Unit
) {

    Column(Modifier.focusable(), Arrangement.Top, Alignment.Start) {
        // An empty list leaves the column empty.
        for (item in radioOptions) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Writing the caller-owned state recomposes every row, moving the mark
                        // before onSelected runs.
                        selectedOption.value = item
                        onSelected(item)
                    },
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // Selection uses ==, so any options equal to the held value all show as selected.
                // onClick repeats the row's action so tapping the button itself also selects.
                RadioButton(
                    selected = (selectedOption.value == item),
                    onClick = {
                        selectedOption.value = item
                        onSelected(item)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = blue200,
                        unselectedColor = Color.Gray
                    )
                )
                Text(
                    text = item.oneLineAddress,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
