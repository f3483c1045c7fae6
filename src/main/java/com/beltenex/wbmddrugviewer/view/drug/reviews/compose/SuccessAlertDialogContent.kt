/*
 * Draws a confirmation body: a logo image, a thank-you heading, a message line and an OK text
 * button, stacked and centered in a white, padded, full-width column. The class holds two things
 * from its host: a shared MutableState flag and a dismiss callback. This class only ever writes
 * false to the flag, and only when OK is tapped. That tap first clears the flag and then calls
 * onDismiss, so the host can react to both the state change and the explicit callback.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.wbmddrugviewer.util.appFontFamily

class SuccessAlertDialogContent(
    private val openDialog: MutableState<Boolean>,
    private val onDismiss: () -> Unit
) {

    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With contentDescription set to null, accessibility services treat the logo as
            // decorative and do not announce it.
            Image(
                painter = painterResource(id = com.welrafen.wbmdcommons.R.drawable.ic_dialog_confirm_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp),
                alignment = Alignment.TopCenter
            )

            // The heading and the message below it share color, font and centering, and differ
            // only in weight (Medium versus Normal) and size (18sp versus 16sp).
            Text(
                text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.thank_you),
                modifier = Modifier
                    .background(colorResource(id = android.R.color.white)),
                textAlign = TextAlign.Center,
                color = colorResource(id = android.R.color.black),
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                fontFamily = appFontFamily,
            )

            Text(
                text = stringResource(id = com.beltenex.wbmddrugviewer.R.string.drug_review_submitted),
                modifier = Modifier
                    .background(colorResource(id = android.R.color.white)),
                textAlign = TextAlign.Center,
                color = colorResource(id = android.R.color.black),
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                fontFamily = appFontFamily,
            )

            // Arrangement.End pushes the single OK button to the right edge, even though the
            // surrounding column centers its other children.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Because clickable comes before padding in the modifier chain, the 12dp padding
                // falls inside the tap area, so the touch target is larger than the text itself.
                Text(
                    text = stringResource(id = com.welrafen.wbmdcommons.R.string.ok_button_dialog),
                    modifier = Modifier
                        .background(colorResource(id = android.R.color.white))
                        .clickable {
                            // The flag is cleared before onDismiss runs, so the callback already
                            // sees the dialog state as closed.
                            openDialog.value = false
                            onDismiss()
                        }
                        .padding(12.dp),
                    textAlign = TextAlign.End,
                    color = colorResource(id = com.welrafen.wbmdcommons.R.color.webmdblue),
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    fontFamily = appFontFamily,
                )
            }
        }
    }
}
