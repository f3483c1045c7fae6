package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.backgroundGray
import com.beltenex.care.ui.theme.color373737

/**
 * Together with icon_withText_end this makes 0.1 + 0.90 = 1.0.
 */
const val icon_withText_start = 0.1f

const val icon_withText_end = 0.90f

/**
 * An empty header still takes space, because the gray band and the 12dp bottom padding are drawn
 * either way.
 */
@Composable
fun ProviderHeader(header: String) {

    // The gray background fills the full parent width, whatever the length of the header text.
    Column(
        modifier = Modifier
            .background(backgroundGray)
            .fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the bottom gets padding, which leaves 12dp below the text.
        Text(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
            color = color373737,
            text = header,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
