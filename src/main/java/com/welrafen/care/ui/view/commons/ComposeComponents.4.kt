package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.welrafen.care.R
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.borderColor
import com.welrafen.care.ui.theme.color373737
import com.welrafen.care.ui.theme.disabledColor
import com.welrafen.care.ui.theme.initialBackGround

@Composable
fun NoSearchResultFound(errorMsg: String, showError: State<Boolean>) {
    // Reading the state here recomposes this when it changes; when it is false nothing is emitted.
    if (showError.value) {
        // Padding comes after the background, so the white still fills the top 200dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(top =200.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {



            // Search icon
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.width(64.dp).height(64.dp),
                colorFilter = ColorFilter.tint(disabledColor)
            )


            // A padding-only spacer takes up its padding, giving a 24dp gap under the icon.
            Spacer(modifier = Modifier.padding(bottom = 24.dp))

            // At 0.7 of the column width, long messages wrap into a centred block instead of
            // running edge to edge.
            Text(
                text = errorMsg,
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .background(Color.White),
                color = disabledColor,
                fontSize = 18.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserHead(
    profileUrl: String,
    initials: String,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp
) {
    // Clipping before the border and background keeps both to the circle, so the square corners
    // stay transparent.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(.5.dp, borderColor, CircleShape)
            .background(SolidColor(initialBackGround)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initials,
            style = MaterialTheme.typography.h5,
            color = color373737
        )
        // Drawn after the initials, so a loaded photo covers them; until an image draws, or if
        // none ever does, the initials show through.
        GlideImage(
            model = profileUrl,
            contentDescription = stringResource(id = R.string.doctor),
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
