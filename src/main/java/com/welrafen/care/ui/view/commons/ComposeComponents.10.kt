package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color5F5F5F

/**
 * The label string is reused as the image's content description.
 */
@Composable
fun AffiliatedImage(url: String) {
    Column(
        Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.affiliated_with),
            style = TextStyle(
                color = color5F5F5F,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        )

        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a fixed 120dp width, FillWidth sets the height from the image's aspect ratio.
            GlideImage(
                model = url,
                contentDescription = stringResource(id = R.string.affiliated_with),
                modifier = Modifier
                    .width(120.dp)
                    .align(Alignment.Top),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
@Composable
fun BottomSheetItem(
    title: String,
    isSelected: Boolean,
    onClicked: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indicationRipple = rememberRipple(bounded = true)

    // Background comes before the ripple clickable so the ripple draws over white. Padding comes
    // after it, so the 24dp bottom gap is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {

            }
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = interactionSource,
                indication = indicationRipple,
                onClick = onClicked
            )
            .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // As the only weighted child, the title gets all width left after the icon, whatever the
        // weight value, which keeps the check at the end.
        Text(
            text = title,
            modifier = Modifier
                .weight(.8f),
            fontSize = 14.sp,
            color = colorResource(id = R.color.black),
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )

        // An unselected check is tinted white, the same as the row background, so it is hidden but
        // still takes its space and the title width does not change on selection. Tapping it calls
        // the same onClicked as the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = title,
            modifier = Modifier
                .clickable(
                    onClick = onClicked
                ),
            tint = if (isSelected) colorResource(id = R.color.black) else colorResource(id = R.color.white)
        )
    }
}
