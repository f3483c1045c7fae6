package com.welrafen.care.ui.view.commons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.AppFontFamily
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.ShadowColor

@Composable
fun HorizontalDivider(modifier: Modifier, color: Color = ShadowColor) {
    Divider(
        color = color,
        modifier = modifier.fillMaxWidth(1f),
        thickness = 0.5.dp
    )
}

@Composable
fun BlueButton(
    modifier: Modifier,
    label: String,
    iconResId: Int?,
    color: Color = Blue200,
    curve: Int = 50,
    onSubmitClicked: () -> Unit
) {
    Button(
        onClick = onSubmitClicked,
        modifier = modifier,
        shape = RoundedCornerShape(curve),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        // With a null iconResId only the label is drawn, without the 8dp gap.
        if (iconResId != null) {
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(id = R.string.search),
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // The text is always white, so color must be dark enough to contrast.
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 5.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun BlueButtonWithProgress(
    modifier: Modifier,
    label: String,
    color: Color = Blue200,
    curve: Int = 50,
    showProgress: Boolean,
    onSubmitClicked: () -> Unit
) {
    Button(
        onClick = onSubmitClicked,
        modifier = modifier,
        shape = RoundedCornerShape(curve),
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {

        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The label fills the whole Box so it stays centred in the button, and the spinner is
            // drawn over it instead of pushing it aside.
            Text(
                text = label,
                modifier = Modifier.padding(vertical = 5.dp)
                    .fillMaxWidth(1f),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            // The button stays enabled while the spinner shows, so onSubmitClicked can still fire
            // on repeated taps.
            if (showProgress) {
                // At CenterEnd, 24dp wide, the spinner can overlap the end of a long label.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd),
                    color = Color.White
                )
            }
        }
    }
}
