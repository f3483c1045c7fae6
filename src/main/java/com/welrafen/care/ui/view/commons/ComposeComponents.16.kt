package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import com.welrafen.care.R
import com.welrafen.care.ui.theme.color4A4A4A
import com.welrafen.care.ui.theme.appFontFamily

/**
 * Card button showing an optional label followed by an up or down arrow, all centred in one row.
 */
@Composable
fun FilterArrowButton(
    modifier: Modifier,
    label: String,
    arrowState: Boolean,
    isDefault: Boolean,
    onClick: () -> Unit
) {
    // Only a non-default button gets a 0.5dp outline; a default one has none.
    val border = if (isDefault) null else BorderStroke(0.5.dp, color4A4A4A)
    // Clickable is chained after the caller's modifier, so the whole card is the tap target.
    Card(modifier = modifier
        .clickable(onClick = onClick),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        border = border
    ) {
        Row(
            Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // An empty label shows only the arrow, with no leftover text padding.
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 16.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
            // True shows the up arrow, false the down arrow. The null description means
            // accessibility services skip the icon.
            Image(
                painterResource(if (arrowState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                contentDescription = null
            )
        }
    }
}
