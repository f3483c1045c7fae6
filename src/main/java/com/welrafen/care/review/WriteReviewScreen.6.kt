package com.welrafen.care.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.welrafen.care.R
import com.welrafen.care.review.data.LocationForReview
import com.welrafen.care.ui.theme.appFontFamily
import com.welrafen.care.ui.theme.color19A980
import com.welrafen.care.ui.theme.color4A4A4A
import java.util.ArrayList

// To initiate, display and handle the SubmittedFeedBack for the review
@Composable
fun FeedBackSubmittedDialog(openDialog: MutableState<Int>, onDismiss: () -> Unit) {
    // Any positive value shows the dialog: 1 means the review was submitted, and every other
    // positive value shows the error title and failure text. Zero hides it.
    if (openDialog.value > 0) {
        // Back press and outside taps are disabled below, so the OK button is the only way to
        // close the dialog, and the only path that calls onDismiss.
        AlertDialog(onDismissRequest = { openDialog.value = 0 },
            confirmButton = {
                TextButton(onClick = {
                    onDismiss.invoke()
                    openDialog.value = 0
                }){
                    Text(
                        text = stringResource(R.string.button_ok),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        color = color19A980
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(
                        if (openDialog.value == 1) R.string.alert_title_review_submited
                        else R.string.error
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = color4A4A4A,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            },
            text = {
                Text(if (openDialog.value == 1) {
                    stringResource(R.string.alert_body_review_submitted)
                } else {
                    stringResource(R.string.alert_review_submit_failed)
                }, color = Color.Black)
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        )
    }
}

/**
 * ModalBottomSheet and its state are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationsBottomSheetContent(
    currentSelection: LocationForReview,
    list: ArrayList<LocationForReview>,
    onSelected: (LocationForReview) -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    // Seeded once from currentSelection. A later change to that argument is not reflected while
    // this sheet stays composed.
    val selectedOption = remember { mutableStateOf(currentSelection) }
    ModalBottomSheet(
        onDismissRequest = { onSelected(currentSelection) },
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LocationRadioButtonItem(list.toList(), selectedOption) {
                // Updated before the callback so the radio buttons show the new choice even if the
                // caller keeps the sheet open.
                selectedOption.value = it
                onSelected(it)
            }
        }
    }
}
