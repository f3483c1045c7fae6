/*
 * Holds the four texts of the location alert dialog as composable lambdas, so the dialog's title,
 * message and button slots can take them directly. Each one reads its string resource when it is
 * composed, so it follows the current locale.
 */
package com.beltenex.care.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.beltenex.care.R
import com.beltenex.care.ui.theme.blue200

/**
 * Composable lambdas shared by the location alert dialog in NavigationComposeUi.
 */
object LocationAlertDialogTexts {
  /**
   * Settings button label. uppercase() is locale-invariant, so the capitals come out the same
   * under any device locale.
   */
  internal val settingsButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.settings).uppercase(),
        color = blue200
    )
  }

  /**
   * Cancel label comes from the platform's own strings, so Android supplies its translation.
   */
  internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.cancel).uppercase(),
        color = Color.Black
    )
  }

  /**
   * Title slot, in black. Unlike the button labels, it keeps the resource's own casing.
   */
  internal val titleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.alert_title_location_not_enabled),
        color = Color.Black
    )
  }

  /**
   * Message slot, also black and in the string's own casing. It needs no RowScope because it is
   * not placed in the button row.
   */
  internal val messageText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.alert_location_perm_desc),
        color = Color.Black
    )
  }
}
