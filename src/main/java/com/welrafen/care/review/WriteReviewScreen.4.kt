package com.welrafen.care.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.cardIconColor
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.lightGrayTextColor

@Composable
fun SubTitle(title: String) {
    Spacer(modifier = Modifier.padding(top = 16.dp))
    Text(
        text = title,
        style = TextStyle(
            color = color4A4A4A,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            fontFamily = appFontFamily,
        ),
    )
    // This draws a bar 5dp tall and 15% of the available width under the title, 8dp below it.
    Spacer(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(0.15f)
            .height(5.dp)
            .background(brush = SolidColor(cardIconColor)),
    )
}

@Composable
fun WaitingTimeSection(onWaitTimeSelected: (Int) -> Unit) {
    val waitTimeValues = stringArrayResource(R.array.wait_time_values)
    Spacer(modifier = Modifier.padding(top = 12.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // -1 means nothing is selected yet, so no button is highlighted at first. Plain remember
        // keeps the choice across recompositions but not across activity recreation.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        waitTimeValues.forEachIndexed { index, title ->
            // Each button is shifted left by its index so neighbouring borders overlap;
            // the selected one is drawn on top.
            val zValue = if (index == 0) {
                Modifier
                    .offset(x = 0.dp, y = 0.dp)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
            } else {
                // Each button moves one more dp to the left than the one before it. Index 3, for
                // example, sits 3dp left, which lines its 1dp border up with its neighbour's.
                Modifier
                    .offset(x = (-1 * index).dp, y = 0.dp)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
            }
            OutlinedButton(
                onClick =
                    remember(index, onWaitTimeSelected) {
                        {
                            selectedIndex = index
                            // The callback gets a 1-based position, so the first entry in
                            // wait_time_values reports 1 and the third reports 3. It never reports
                            // 0. Reordering that array changes the numbers sent.
                            onWaitTimeSelected(selectedIndex + 1)
                        }
                    },
                modifier = zValue,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
                colors =
                    if (selectedIndex == index) {
                        // The selected button gets a 10%-alpha blue200 fill to match its blue200
                        // border.
                        ButtonDefaults.outlinedButtonColors(
                            contentColor = lightGrayTextColor,
                            containerColor = blue200.copy(alpha = 0.1f),
                        )
                    } else {
                        ButtonDefaults.outlinedButtonColors(
                            contentColor = lightGrayTextColor,
                            containerColor = MaterialTheme.colorScheme.surface,
                        )
                    },
                border =
                    BorderStroke(
                        width = 1.dp,
                        if (selectedIndex == index) blue200 else lightGrayTextColor.copy(alpha = 0.75f),
                    ),
                content = {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                        ),
                    )
                },
            )
        }
    }
}
