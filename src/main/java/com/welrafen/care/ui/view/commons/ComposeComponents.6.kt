package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NavigateNext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.blue200
import com.welrafen.care.ui.theme.cardIconColor
import com.welrafen.care.ui.theme.color4A4A4A

@Composable
fun NextPageLinkText(label: String, onClicked: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // The divider sits above the link, with 12.dp of space on each side.
        HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        // clickable comes before padding, so the 8.dp padding lies inside the touch area, and
        // fillMaxWidth makes the full row width tappable rather than just the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClicked() }
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            Text(
                text = label,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    color = blue200,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )


            Image(
                modifier = Modifier.size(24.dp),
                imageVector = Icons.Outlined.NavigateNext,
                colorFilter = ColorFilter.tint(blue200),
                contentDescription = label
            )
        }
    }
}

@Composable
fun HeaderWithIcon(label: String, icon: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint recolours the drawable to blue200 whatever colours the resource itself has.
        androidx.compose.material.Icon(painter = painterResource(id = icon), contentDescription = label, tint = blue200)

        // Only the displayed text is uppercased. The icon's content description keeps the label as
        // passed.
        Text(
            text = label.uppercase(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = color4A4A4A,
                fontFamily = appFontFamily
            )
        )
        // The padding comes before height, so the bar is drawn 5.dp tall below an 8.dp gap. It is
        // 15% of the column's width and centred by the column's alignment.
        Spacer(modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(fraction = 0.15f)
            .height(5.dp)
            .background(
                brush = SolidColor(cardIconColor)
            )
        )
    }

}
