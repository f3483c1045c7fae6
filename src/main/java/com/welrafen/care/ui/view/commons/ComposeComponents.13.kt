package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.welrafen.care.R
import com.welrafen.care.profile.data.BeltenexAward
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.color4A4A4A
import java.util.Locale

// Draws an award entry: its title, badge image, description and a methodology link.
@Composable
fun AwardsItem(awardDetail: BeltenexAward, onClicked: (String) -> Unit) {
    // stringResource is composable and cannot be called from the click lambda, so the link is
    // resolved here during composition and captured.
    val wbMDLink = stringResource(R.string.link_methodology)

    Column {
        //Awards Center Title
        awardDetail.title?.let {
            // Locale.ROOT keeps the uppercasing the same on every device locale; Turkish, for
            // example, would otherwise map "i" to a dotted capital.
            Text(
                text = it.uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 12.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
        }

        //Provider image and consumer statement
        val badgeIcon = awardDetail.awardsData?.preferredprovider?.badgeIcon
        // The whole row, description included, is drawn only when the badge URL is non-null and
        // non-empty, so a description without a badge never shows.
        if (badgeIcon != null && badgeIcon.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 16.dp)
            ){
                // Coil needs SvgDecoder to render SVG. Size.ORIGINAL loads it at its intrinsic
                // size before FillWidth scales it to 80dp. The suffix match is case-sensitive, so
                // only a lowercase ".svg" takes this path.
                if (badgeIcon.endsWith(".svg")){
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .decoderFactory(SvgDecoder.Factory())
                                .data(badgeIcon)
                                .size(Size.ORIGINAL)
                                .build()
                        ),
                        modifier = Modifier.width(80.dp),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                }else {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(badgeIcon)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier.width(80.dp),
                        contentDescription = "affiliated image",
                        contentScale = ContentScale.FillWidth
                    )
                }
                awardDetail.description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(
                            color = color4A4A4A,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    )
                }
            }
        }
        //WbMD consumer methodology link
        Spacer(modifier = Modifier.padding(top = 16.dp))
        LinkText(
            stringResource(R.string.click_methodology),
            R.drawable.ic_question_mark_round,
            blue200,
            {
                // The caller receives the methodology URL and decides how to open it.
                onClicked(wbMDLink)
            }
        )
        //End Award Item UC
    }
}
