/*
 * Shared Compose building blocks for the app's screens: a divider, filled buttons (one with an
 * optional spinner), clickable link and toggle rows, a star rating row, a checkbox, radio lists, a
 * two-thumb range slider, and a filter bottom sheet that combines several of them. Most selectors
 * keep their choice in a MutableState the caller passes in, so the caller reads the result from
 * that state rather than from a return value. FilterBottomSheet owns one such state per sheet,
 * hands it to the selector picked by its type, and reports the final value through onSelected when
 * Apply, Close or dismissal ends the sheet.
 */
package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.ShadowColor
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import com.welrafen.care.ui.theme.appFontFamily
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.welrafen.care.data.models.ClosestLocation
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.blue700
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.lightGrayTextColor
import androidx.compose.runtime.saveable.rememberSaveable
import com.welrafen.care.ui.view.slider.LabeledRangeSlider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import com.welrafen.care.ui.theme.Color4A4A4A
import com.welrafen.care.ui.theme.getAppFontFamily

@Composable
fun HorizontalDivider(modifier: Modifier, color: Color = ShadowColor) {
    // fillMaxWidth is chained after the caller's modifier, so the line spans the full available
    // width whatever modifier is passed in.
    Divider(
        color = color,
        modifier = modifier.fillMaxWidth(1f),
        thickness = 0.5.dp
    )
}

@Composable
fun BlueButton(
    modifier: Modifier,
    label: String,
    iconResId: Int?,
    color: Color = Blue200,
    curve: Int = 50,
    onSubmitClicked: () -> Unit
) {
    // The Int overload of RoundedCornerShape takes a percentage, so the default curve of 50 gives
    // fully rounded, pill-shaped ends and 0 gives square corners.
    Button(
        onClick = onSubmitClicked,
        modifier = modifier,
        shape = RoundedCornerShape(curve),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        // With a null iconResId only the label is drawn; otherwise the icon is tinted white and
        // padded 8dp from the label that follows it.
        if (iconResId != null) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(id = R.string.search),
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun BlueButtonWithProgress(
    modifier: Modifier,
    label: String,
    color: Color = Blue200,
    curve: Int = 50,
    showProgress: Boolean,
    onSubmitClicked: () -> Unit
) {
    Button(
        onClick = onSubmitClicked,
        modifier = modifier,
        shape = RoundedCornerShape(curve),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {

        // The label fills the whole width and centres its own text, and the spinner is placed over
        // it at the end edge, so the label stays centred whether or not the spinner is shown.
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(vertical = 5.dp)
                    .fillMaxWidth(1f),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            // The spinner only appears or disappears; onClick is wired the same way in both
            // states, so the caller decides what a tap does while progress is showing.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd),
                    color = Color.White
                )
            }
        }
    }
}

@Composable
fun LinkText(
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    onClicked: () -> Unit,
) {
    // The whole row, icon and text together, is the tap target.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon id of 0 means the link is shown without an icon
        if (icon != 0) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = label,
                modifier = Modifier.weight(0.1f)
            )
        }
        // Row weights are shared out among the weighted children that are present, so with the
        // icon the text gets 0.9 of the width, and without it (icon 0) the text gets all of it.
        Text(
            text = label,
            modifier = Modifier.weight(0.9f),
            style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )

    }
}

@Composable
fun ViewMoreToggle(
    modifier: Modifier,
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    onClicked: () -> Unit,
) {
    // Unlike LinkText, this row applies the caller's modifier and puts the icon after the label at
    // a fixed 20dp, and it requires a real drawable id because there is no zero check.
    Row(
        modifier = modifier
            .clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
fun ReviewStarsRating(count: Int, rating: Double) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The star count is fixed at 5 here; the count parameter only feeds the bracketed text, so
        // count = 12 shows "(12)" next to the stars.
        AppIconRatingBar(count = 5, rating = rating)
        Text(
            text = "($count)",
            maxLines = 1,
            style = TextStyle(
                color = Blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
            )
        )
    }
}

// ---------------------------------------------------------------------
//  CheckBox item
// ---------------------------------------------------------------------
@Composable
fun CheckBoxItem(label: String, isChecked: Boolean, onChecked: (Boolean) -> Unit) {
    // The caller's isChecked is read only on the first composition; remember has no key, so later
    // changes to isChecked do not reset the box, and the local state is what the icon and the
    // callback use from then on.
    var checkedState by remember { mutableStateOf(isChecked) }

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .wrapContentHeight()
            .clickable {
                // The state is flipped before the callback runs, so onChecked receives the new
                // value: a box showing unchecked reports true on the tap that checks it.
                checkedState = !checkedState
                onChecked(checkedState)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Both the drawable and its tint follow checkedState, so a recomposition after the flip
        // swaps the icon and the colour together.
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

@Composable
fun LocationRadioButtonItem(
    radioOptions: List<ClosestLocation>,
    selectedOption: MutableState<ClosestLocation>,
    onSelected: (ClosestLocation) -> Unit
) {

    // One row per entry of radioOptions; an empty list draws an empty column.
    Column(Modifier.focusable(), Arrangement.Top, Alignment.Start) {
        for (item in radioOptions) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping anywhere on the row does the same as tapping the radio itself:
                        // it stores the item in the shared state, then calls onSelected with it.
                        selectedOption.value = item
                        onSelected(item)
                    },
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // A row shows as selected when its item equals the held value by ==, so the
                // meaning of "same location" comes from ClosestLocation's equality.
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

@Composable
fun RadioBottomSheetItem(radioOptions: List<String>, selectedOption: MutableState<String>) {
    Column(
        modifier = Modifier.focusable(true),
        Arrangement.Top,
        Alignment.Start
    ) {
        // There is no callback here; a tap only writes the chosen string into selectedOption, and
        // the owner of that state reads it later, as FilterBottomSheet does on Apply.
        radioOptions.forEach { text ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { selectedOption.value = text },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Selection is by string equality, so if the list holds the same text twice, both
                // rows show as selected together.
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
        // The value must contain at least one comma, or reading index 1 fails. rememberSaveable
        // uses the parsed bounds only on the first composition and keeps them across configuration
        // changes.
        val lowerBoundState = rememberSaveable { mutableStateOf(sliderValue[0].trim()) }
        val upperBoundState = rememberSaveable { mutableStateOf(sliderValue[1].trim()) }
        // The trim undoes the space that joinToString puts after the comma: "3, 10" splits into
        // "3" and " 10" and is read back as "3" and "10".
        val lowerBound = lowerBoundState.value
        val upperBound = upperBoundState.value

        // Keying remember on the three states keeps the same lambda instance across
        // recompositions, so the slider is not handed a new callback each time.
        val onValueChanged = remember(lowerBoundState, upperBoundState, selectedOption) {
            { lower: String, upper: String ->
                lowerBoundState.value = lower
                upperBoundState.value = upper
                // joinToString uses ", " as its default separator, so moving the thumbs to 5 and
                // 12 writes "5, 12", the format that the split above reads back.
                selectedOption.value = arrayListOf(lower, upper).joinToString()
            }
        }

        LabeledRangeSlider(
            lowerBound, upperBound, steps, onValueChanged,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    type: Int,
    currentSelection: String,
    list: List<String>,
    onSelected: (selection: String?) -> Unit)
{
    // An empty dragHandle lambda replaces the default handle, so the sheet shows no handle at its
    // top.
    val modalBottomSheetState = rememberModalBottomSheetState()

    // Dismissing the sheet by swipe or outside tap reports null, which lets the caller tell a
    // dismissal apart from Apply or Close.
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

                // The working selection starts from currentSelection, and only this copy is
                // changed by the selectors until Apply or Close decides what is reported.
                val selectedOption = remember { mutableStateOf(currentSelection) }

                // Types 1 to 5 each map to a heading resource; any other type gives an empty
                // heading, and the when below draws no selector for it, leaving only the buttons.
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
                    // Types 1, 2 and 5 all use the plain radio list, while type 4 expects
                    // currentSelection to be a "lower, upper" pair for the slider.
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

                    // Apply reports whatever the working selection holds at that moment, even when
                    // it still equals currentSelection.
                    BlueButton(
                        modifier = Modifier.weight(0.5f),
                        label = stringResource(id = R.string.apply),
                        iconResId = null,
                        onSubmitClicked = {
                            onSelected(selectedOption.value)
                        }
                    )

                    // Padding on a Spacer acts on every side, so this adds about 24dp of width
                    // between the two weighted buttons.
                    Spacer(modifier = Modifier.padding(12.dp))
                    
                    // Close discards the pending choice: it resets the working state and reports
                    // the selection the sheet was opened with, so the caller gets a non-null value
                    // unlike on dismissal.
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
