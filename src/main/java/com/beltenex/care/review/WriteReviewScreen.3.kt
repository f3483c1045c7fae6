package com.beltenex.care.review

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
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.cardIconColor
import com.beltenex.care.ui.theme.color4A4A4A

@Composable
fun ProviderTitle(modifier: Modifier, name: String?, specialty: String?) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null name or specialty renders as empty text rather than dropping the row.
        Text(
            name ?: "",
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        )
        Text(
            specialty ?: "",
            modifier = Modifier.padding(top = 5.dp),
            style = TextStyle(
                color = color4A4A4A,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        )

        // Padding comes before background, so the 8dp gap above stays uncolored and only the 5dp
        // bar is filled. The bar's width is 15% of the column width left after the 36dp side
        // padding.
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.15f)
                .height(5.dp)
                .background(SolidColor(cardIconColor))
        )
        // This Spacer has no size of its own, so the bottom padding alone gives it 16dp of height.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
