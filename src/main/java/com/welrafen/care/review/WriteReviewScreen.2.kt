package com.welrafen.care.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.cardIconColor
import com.welrafen.care.ui.theme.color4A4A4A

// Centered provider name and specialty, followed by a short accent bar.
@Composable
fun ProviderTitle(modifier: Modifier, name: String?, specialty: String?) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 36.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null name or specialty renders as empty text rather than skipping the Text.
        Text(
            text = name ?: "",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            ),
        )
        Text(
            text = specialty ?: "",
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            ),
        )
        // Padding comes before background, so only the 5dp bar is painted and the 8dp gap above it
        // stays clear. Its width is 15% of the padded column: on a 360dp-wide screen, (360 − 2×36)
        // × 0.15 ≈ 43dp, centered by the column alignment.
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.15f)
                .height(5.dp)
                .background(SolidColor(cardIconColor))
        )
        // Has no size of its own; the bottom padding alone leaves 16dp below the bar.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
