package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.hintColor444444

@Composable
fun BlueOutlinedButton(
    modifier: Modifier,
    label: String,
    iconResId: Int?,
    onClicked: () -> Unit
) {
    // The border, icon tint and label all use blue200.
    val stroke = BorderStroke(2.dp, blue200)
    // RoundedCornerShape(50) is a percentage, so the corners round to half the height and the
    // button becomes a pill.
    OutlinedButton(
        onClick = onClicked,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        border = stroke
    ) {

        // With a null iconResId, only the label is shown.
        iconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp
                    ),
                colorFilter = ColorFilter.tint(color = blue200)
            )
        }
        Text(
            text = label, modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
            style = TextStyle(
                color = blue200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
    }
}

@Composable
fun WhiteRoundedCornerField(
    string: String,
    iconResId: Int,
    onClicked: () -> Unit
) {
    // The Spacer has no size of its own, so padding(12.dp) makes it 24.dp in each direction,
    // placed in the caller's layout ahead of the row.
    Spacer(modifier = Modifier.padding(12.dp))
    // Kept across recompositions so the ripple below keeps following the same press state.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(
                onClick = {},
            )
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(50)
            )
            .clickable(
                interactionSource = source,
                indication = rememberRipple(
                    bounded = true
                ),
                onClick = onClicked,
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // padding(start = 12.dp) on an empty Spacer yields a 12.dp horizontal gap; the same
        // applies between the icon and the text.
        Spacer(modifier = Modifier.padding(start = 12.dp))
        // Fixed at 24.dp square and left without a description, because the text beside it carries
        // the meaning.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )
        Spacer(modifier = Modifier.padding(start = 12.dp))
        Text(
            text = string,
            color = hintColor444444,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
