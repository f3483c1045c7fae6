package com.welrafen.care.ui.view.commons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.welrafen.care.R
import com.welrafen.care.ui.theme.AppColors
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.lightGrayTextColor
import com.welrafen.care.util.getFormattedDate
import kotlin.math.roundToInt

@Composable
fun TextWithStartIcon(
    text: String,
    @DrawableRes iconResId: Int,
    iconTint: Color? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppIcon(
            painterResource(id = iconResId),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            tint = iconTint ?: Color(ContextCompat.getColor(LocalContext.current, R.color.black))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = FontStyle.Normal,
                fontFamily = appFontFamily,
                lineHeight = 20.sp
            )
        )
    }
}

@Composable
fun SimpleRatingBar(
    modifier: Modifier = Modifier,
    count: Int = 5,
    rating: Double,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val isSelected = index < rating.roundToInt()
            AppIcon(
                modifier = Modifier.padding(end = 4.dp),
                painter = painterResource(id = R.drawable.ic_star_filled_care),
                tint = if (isSelected) AppColors.ratingGoldColor else AppColors.grayUnselectColor,
                contentDescription = null
            )
        }
    }
}

@Composable
fun ReviewInDetail(
    rating: Double,
    review: String = "",
    feedBackText: String = "",
    dateString: String,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SimpleRatingBar(
            rating = rating
        )
        if (review.isNotEmpty()) {
            // These states are remembered inside the non-empty branch, so they reset if review
            // becomes empty and then non-empty again.
            val isExpand = remember {
                mutableStateOf(false)
            }
            val isViewMoreVisible = remember {
                mutableStateOf(false)
            }
            val content = review.asHTML(16.sp, 0)
            Text(
                text = content,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 20.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpand.value) Int.MAX_VALUE else 10,
                onTextLayout = remember(content) {
                    { textLayoutResult: TextLayoutResult ->
                        isViewMoreVisible.value =
                            textLayoutResult.hasVisualOverflow || content.length > 500
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                )
            if (isViewMoreVisible.value) {
                ViewMoreToggle(
                    Modifier.padding(top = 8.dp),
                    stringResource(id = if (!isExpand.value)  R.string.read_more else R.string.read_less),
                    if (!isExpand.value) R.drawable.ic_arrow_down_care else R.drawable.ic_arrow_up_care,
                    blue200,
                    remember {
                        {
                            isExpand.value = !isExpand.value
                        }
                    }
                )
            }
        }
        if (feedBackText.isNotEmpty()) {
            // Padding on an empty Spacer gives it 8dp of height above the feedback row.
            Spacer(modifier = Modifier.padding(top = 8.dp))
            TextWithStartIcon(text = feedBackText, iconResId = R.drawable.ic_thumbs_up)
        }
        Text(
            text = getFormattedDate(dateString),
            style = TextStyle(
                color = lightGrayTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier, contentDescription: String?, tint: Color? = null,
) {
    Icon(
        painter = painter,
        modifier = modifier,
        contentDescription = contentDescription,
        tint = tint ?: Color(ContextCompat.getColor(LocalContext.current, R.color.primary))
    )
}

@Composable
fun ViewMoreToggle(
    modifier: Modifier,
    text: String,
    icon: Int,
    color: Color,
    onClick:() -> Unit,
    ) {
    Row(
        modifier = modifier
            .noRippleClickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color,
        )
        // Horizontal padding of 4dp on each side leaves an 8dp gap between the icon and the label.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        Text(text,
            style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            ))
    }
}
