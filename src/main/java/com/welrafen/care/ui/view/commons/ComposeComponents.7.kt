package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.colorE0E0E0
import com.welrafen.care.ui.theme.colorFFD553

@Composable
fun PatientPerspective(rating: Double, label: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A rating of zero or below, or NaN, shows "n/a". Otherwise the raw Double is printed, so
        // 4.0 shows "4.0".
        Text(
            text = if (rating > 0) rating.toString() else "n/a",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )

        // Uses the same rating > 0 test as the text, so a grey star always appears with "n/a".
        Icon(
            modifier = Modifier.padding(horizontal = 8.dp),
            imageVector = Icons.Outlined.Star,
            contentDescription = "Reviews",
            tint = if (rating > 0) colorFFD553 else colorE0E0E0
        )
        Text(
            text = label,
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
fun AverageWaitTime(waitTime: Double, label: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = when {
                // A higher score means a shorter wait. Values between two ranges, such as 1.95 or
                // 4.95, match no branch and show "n/a", as do zero, negatives, NaN and anything
                // above 5.0.
                1.0 <= waitTime && 1.9 >= waitTime -> "> 45 mins"
                2.0 <= waitTime && 2.9 >= waitTime -> "31-45 mins"
                3.0 <= waitTime && 3.9 >= waitTime -> "16-30 mins"
                4.0 <= waitTime && 4.9 >= waitTime -> "10-15 mins"
                // Only exactly 5.0 reaches this bucket, so 4.95 shows "n/a".
                5.0 == waitTime -> "< 10 mins"
                else -> "n/a"
            },
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
        Text(
            text = label,
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )
    }
}
