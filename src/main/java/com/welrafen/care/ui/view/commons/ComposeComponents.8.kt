package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.HeaderColor
import com.welrafen.care.ui.theme.ShadowColor

@Composable
fun ReviewStarsRatingInProfile(count: Int, textReviewCount: Int, rating: Double) {
    Column(
        modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rating is drawn against a fixed five-star scale.
        SimpleRatingBar(maxStars = 5, rating = rating)
        Text(
            text = "$count Ratings with $textReviewCount Reviews",
            modifier = Modifier.padding(4.dp, 4.dp, 0.dp, 0.dp),
            style = TextStyle(
                color = Blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily
            ),
            maxLines = 1
        )
    }
}

@Composable
fun OutlinedDropDownButton(
    modifier: Modifier,
    label: String,
    locationUIState: Boolean,
    count: Int = 0,
    onClicked: () -> Unit
) {
    OutlinedButton(
        // The drop-down only opens when there is more than one option to pick from
        onClick = { if (count > 1) onClicked() },
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, color = ShadowColor)
    ) {
        // Weight 0.85f lets the label share the button's row with the arrow, and a long label
        // ellipsizes on one line instead of pushing the arrow out.
        Text(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .weight(0.85f),
            text = label.trim(), style = TextStyle(
                color = HeaderColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Same threshold as the click guard, so with count left at its default of 0, or set to 1,
        // the button shows no arrow and ignores taps.
        if (count > 1) {
            Image(
                painter = painterResource(id = if (locationUIState) R.drawable.ic_arrow_up_care else R.drawable.ic_arrow_down_care),
                contentDescription = label, modifier = Modifier.padding(start = 8.dp)
            )
        }
    }

}
