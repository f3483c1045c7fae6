package com.beltenex.care.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.beltenex.care.R
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color4A4A4A
import com.beltenex.care.ui.theme.darkBlue
import com.beltenex.care.ui.theme.lightGrayTextColor

/**
 * Emits its three children straight into the caller's layout, which decides how they stack.
 */
@Composable
fun SubTitle(title: String) {
    Spacer(
        modifier = Modifier.padding(top = 16.dp)
    )
    Text(
        text  = title,
        style = TextStyle(
            color      = color4A4A4A,
            fontSize   = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    )

    // Accent bar under the title: 15% of the width, 5dp tall, 8dp below the text.
    Spacer(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(.15f)
            .height(5.dp)
            .background(SolidColor(cardIconColor))
    )
}

/**
 * Single-choice row of wait-time options with no selection at first. It reports a 1-based
 * position, not the label text.
 */
@Composable
fun WaitingTimeSection(onWaitTimeSelected: (Int) -> Unit) {
    // The order of this array sets which number each option reports.
    val waitTimes = stringArrayResource(R.array.wait_time_values)

    Spacer(
        modifier = Modifier.padding(top = 12.dp)
    )

    // Scrolls sideways so every option can be reached when they are wider than the screen.
    Row(
        modifier                = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // -1 means nothing is selected yet. Clicking item i reports i + 1 to the callback, so the
        // first option gives 1.
        var selectedIndex by remember { mutableIntStateOf(-1) }
        waitTimes.forEachIndexed { index, item ->

            // Shift each button left by its index so neighbouring borders overlap;
            // the selected one is drawn on top.
            val xOffset = if (index == 0) 0 else index * -1

            // Each button moves 1dp further left than the one before it (index 2 sits at -2dp),
            // matching the 1dp border width, so neighbours share one line. The raised zIndex keeps
            // the selected dark blue border from being hidden under a grey neighbour.
            OutlinedButton(
                onClick = {
                    selectedIndex = index
                    onWaitTimeSelected(selectedIndex + 1)
                },
                modifier = Modifier.offset(x = xOffset.dp, y = 0.dp).zIndex(if (selectedIndex == index) 1f else 0f),
                shape = RoundedCornerShape(
                    topStart    = 0.dp,
                    topEnd      = 0.dp,
                    bottomStart = 0.dp,
                    bottomEnd   = 0.dp
                ),
                border = BorderStroke(
                    1.dp,
                    color = if (selectedIndex == index) darkBlue else lightGrayTextColor.copy(alpha = 0.75f)
                ),
                colors = if (selectedIndex == index) ButtonDefaults.outlinedButtonColors(
                    darkBlue,
                    darkBlue
                ) else ButtonDefaults.outlinedButtonColors(
                    MaterialTheme.colorScheme.surface,
                    contentColor = lightGrayTextColor
                )
            ) {
                // White text stays readable on the dark blue fill of the selected button.
                Text(
                    text  = item,
                    style = TextStyle(
                        color      = if (selectedIndex == index) Color.White else color4A4A4A,
                        fontSize   = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        textAlign  = TextAlign.Center
                    )
                )
            }
        }
    }
}
