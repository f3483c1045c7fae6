package com.welrafen.care.ui.view.commons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarHalf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.colorE0E0E0
import com.welrafen.care.ui.theme.colorFFD553
import com.welrafen.care.ui.theme.lightDisabledStar
import kotlin.math.ceil
import kotlin.math.floor

// Star rating bars: one draws clickable icon stars, the other draws full, half and empty stars.
@Composable
fun SimpleRatingBar(
    modifier: Modifier,
    numStars: Int,
    stepSize: Dp,
    rating: Int = 0,
    @DrawableRes icon: Int,
    iconSize: Dp,
    onRatingChanged: (rating: Int) -> Unit
) {
    // Without a key, remember reads rating only on first composition, so a later rating argument
    // does not reset the stars.
    var ratingState by remember {
        mutableStateOf(rating)
    }

    Row(modifier) {
        // The loop is 1-based, so the index of a clicked star is the rating it reports.
        for (i in 1..numStars) {
            Icon(
                modifier = Modifier
                    .width(iconSize)
                    .height(iconSize)
                    .padding(end = stepSize)
                    .clickable {
                        ratingState = i
                        onRatingChanged(ratingState)
                    },
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.ratings),
                tint = if (i <= ratingState) colorFFD553 else lightDisabledStar,
            )
        }
    }
}

@Composable
fun SimpleRatingBar(
    modifier: Modifier = Modifier,
    numStars: Int = 5,
    rating: Double = 0.0
) {
    // Worked example: rating 3.5 with 5 stars gives 3 full stars, one half star and 5 − 4 = 1
    // empty star. Rating 3.0 gives 3 full stars, no half star and 2 empty stars.
    val fullStars = floor(rating).toInt()
    val emptyStars = (numStars - ceil(rating)).toInt()
    // Any fractional part shows as one half star, so 3.2 and 3.8 both draw a half star.
    val hasHalfStar = rating % 1 != 0.0

    Row(modifier = modifier) {
        for (i in 0 until fullStars) {
            Icon(
                imageVector = Icons.Outlined.Star,
                contentDescription = "Reviews",
                tint = colorFFD553
            )
        }

        if (hasHalfStar) {
            Icon(
                imageVector = Icons.Outlined.StarHalf,
                contentDescription = "Reviews",
                tint = colorFFD553
            )
        }

        for (i in 0 until emptyStars) {
            Icon(
                imageVector = Icons.Outlined.Star,
                contentDescription = "Reviews",
                tint = colorE0E0E0
            )
        }
    }
}
