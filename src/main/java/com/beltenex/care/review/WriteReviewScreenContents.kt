package com.beltenex.care.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.ui.theme.blue200
import com.beltenex.care.ui.theme.lightGrayTextColor
import java.util.Locale

/**
 * Static composable lambdas used by the write-review screen.
 */
internal object WriteReviewScreenContents {
    // Label for the e-mail field
    val emailLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.email),
            color = lightGrayTextColor,
            fontSize = 16.sp
        )
    }

    // Content of the dialog's OK button
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(android.R.string.ok).uppercase(Locale.ROOT),
            color = blue200
        )
    }

    // Drag handle of the bottom sheet
    @OptIn(ExperimentalMaterial3Api::class)
    val bottomSheetDragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
