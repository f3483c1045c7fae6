package com.welrafen.care.ui.view.commons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.appFontFamily

@Composable
fun LinkText(
    label: String,
    @DrawableRes icon: Int,
    color: Color,
    onClicked: () -> Unit,
) {
    // Padding comes before clickable, so the 8 dp top gap is not part of the tap area.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { onClicked() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon id of 0 means the link is shown without an icon
        if (icon != 0) {
            // The icon gets a tenth of the row width and the label nine tenths; with icon 0 the
            // label's weight is the only one, so it fills the row.
            Image(
                painter = painterResource(id = icon),
                contentDescription = label,
                modifier = Modifier.weight(0.1f)
            )
        }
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
    // The caller's modifier comes first, so any padding it carries stays outside the tap area.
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
        // With no icon id check here, the icon is always drawn after the label.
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
        // The bar always draws five stars from rating; count is only the number shown beside it,
        // so 12 reads "(12)".
        SimpleRatingBar(count = 5, rating = rating)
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
