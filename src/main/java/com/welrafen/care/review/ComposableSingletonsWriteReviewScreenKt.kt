/*
 * Holds three fixed composable lambdas: a grey 16sp label with the email string, an uppercase blue
 * OK label, and the Material 3 bottom-sheet drag handle.
 */
package com.welrafen.care.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.welrafen.care.R
import com.welrafen.care.ui.theme.Blue200
import com.welrafen.care.ui.theme.LightGrayTextColor
import java.util.Locale

object `ComposableSingletons$WriteReviewScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.email),
            color = LightGrayTextColor,
            fontSize = 16.sp
        )
    }

    /**
     * Receiver is RowScope, so this lambda can only be used as row content; Locale.ROOT keeps
     * uppercasing the same whatever the device language.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = android.R.string.ok).uppercase(Locale.ROOT), color = Blue200)
    }

    /**
     * The opt-in is required because BottomSheetDefaults is experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val lambda_3: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
