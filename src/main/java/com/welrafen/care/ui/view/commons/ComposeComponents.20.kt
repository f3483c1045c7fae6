package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily

// Clickable label with an optional trailing icon; an icon id of 0 shows no icon.
@Composable
fun DropDownLinkText(
    label: String,
    icon: Int,
    color: Color,
    onClicked: () -> Unit
) {
    // Padding comes before clickable, so the 8dp top gap sits outside the touch and ripple area.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { onClicked.invoke() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
        // Android never assigns 0 as a resource id, and painterResource would throw on it, so 0 is
        // the "no icon" signal.
        if (icon != 0)
            // The icon reuses the label as its accessibility description.
            Image(painter = painterResource(id = icon), contentDescription = label)
    }
}
