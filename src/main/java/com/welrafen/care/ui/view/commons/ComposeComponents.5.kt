package com.welrafen.care.ui.view.commons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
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
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.color5F5F5F

@Composable
fun TextWithStartIcon(label: String, @DrawableRes icon: Int, tintColor: Color? = null) {
    Row (modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon takes a tenth of the row width and the label nine tenths, so the icon's size
        // follows the row width. A null tint maps to Color.Unspecified, which draws the drawable
        // in its own colors.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.weight(0.1f),
            tint = tintColor ?: Color.Unspecified
        )
        Text(
            text = label,
            modifier = Modifier.weight(0.9f),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}

@Composable
fun BigTextWithStartIcon(label: String, @DrawableRes icon: Int, isClickable: Boolean = false, onClicked: () -> Unit) {
    // Padding comes before clickable, so the 8dp top gap is outside the touch area. With
    // isClickable false the row ignores taps and onClicked is never called.
    Row (modifier = Modifier
        .padding(top = 8.dp)
        .clickable(enabled = isClickable, onClick = onClicked), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
    }
}
