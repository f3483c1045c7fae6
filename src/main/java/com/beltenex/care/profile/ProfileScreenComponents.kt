/*
 * Provides two composable lambdas: a default Material 3 bottom-sheet drag handle and a ColumnScope
 * content block. The block shows a localized header with an icon, then three fixed statements,
 * each with a tick icon.
 */
package com.beltenex.care.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.beltenex.care.R
import com.beltenex.care.providers.data.Statements
import com.beltenex.care.ui.view.commons.HeaderWithIcon
import com.beltenex.care.ui.view.commons.TextWithStartIcon

/**
 * The opt-in is required because the Material 3 bottom-sheet defaults are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val bottomSheetDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * As a ColumnScope extension, it fits column-scoped content slots and nests its own padded Column.
 */
internal val patientPerspectiveContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        HeaderWithIcon(
            stringResource(R.string.patients_perspective_header),
            R.drawable.ic_perspectives
        )
        // A Spacer with only top padding leaves an 8dp vertical gap between rows.
        Spacer(Modifier.padding(top = 8.dp))
        // The statements render in the order written here.
        TextWithStartIcon(Statements.EXPLAINS_CONDITION.value, R.drawable.ic_round_tick)
        Spacer(Modifier.padding(top = 8.dp))
        TextWithStartIcon(Statements.ANSWERS_QUESTION.value, R.drawable.ic_round_tick)
        Spacer(Modifier.padding(top = 8.dp))
        TextWithStartIcon(Statements.FOLLOW_UP.value, R.drawable.ic_round_tick)
    }
}
