package com.beltenex.care.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.beltenex.care.R
import com.beltenex.care.review.data.LocationForReview
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.color4A4A4A

@Composable
fun LocationsBottomSheetContent(
    currentSelection: LocationForReview,
    list: ArrayList<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    val bottomSheetState = rememberModalBottomSheetState()

    // remember has no key, so a new currentSelection passed in later does not reset the
    // highlighted option while this sheet stays composed.
    val selectedOption = remember { mutableStateOf(currentSelection) }
    // Dismissing the sheet always reports back currentSelection, the value passed in, so the
    // caller gets a callback even when nothing was picked. The empty dragHandle hides the handle.
    ModalBottomSheet(
        onDismissRequest = { onSelected(currentSelection) },
        sheetState = bottomSheetState,
        dragHandle = {},
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) {
            // Every pick updates the local highlight first, then notifies the caller straight
            // away.
            LocationRadioButtonItem(
                list.toList(),
                selectedOption,
                onSelected = {
                    selectedOption.value = it
                    onSelected(it)
                }
            )
        }
    }
}

// openDialog: 0 hides the dialog, 1 shows the success message, any other positive value shows the failure message.
@Composable
fun FeedBackSubmittedDialog(openDialog: MutableState<Int>, onDismiss: () -> Unit) {
    // Zero and negative values both keep the dialog hidden.
    if (openDialog.value > 0) {
        // Back press and outside taps are disabled, so in practice the confirm button closes the
        // dialog. Only that path calls onDismiss; onDismissRequest just resets the state to 0.
        AlertDialog(
            onDismissRequest = {
                openDialog.value = 0
            },
            confirmButton = {
                TextButton(onClick = {
                    openDialog.value = 0
                    onDismiss()
                }) {
                }
            },
            title = {
                Text(
                    text = stringResource(
                        when (openDialog.value) {
                            // Only 1 selects the success texts; every other shown value falls to
                            // the error texts.
                            1 -> R.string.alert_title_review_submited
                            else -> R.string.error
                        }
                    ), modifier = Modifier.fillMaxWidth(), style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            text = {
                Text(
                    stringResource(
                        when (openDialog.value) {
                            1 -> R.string.alert_body_review_submitted
                            else -> R.string.alert_review_submit_failed
                        }
                    ), color = Color.Black
                )
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}
