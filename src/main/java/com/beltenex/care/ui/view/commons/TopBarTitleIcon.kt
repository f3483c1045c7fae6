/*
 * Shows the top bar's back icon, choosing an arrow or a close glyph from an integer flag. Both
 * icons carry the same "Back" description.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class TopBarTitleIcon(
    private val backIcon: Int
) {

    @Composable
    fun Content() {
        // Any nonzero value, negatives included, selects the close icon.
        Icon(
            Icons.Filled.let {
                // Arrow icon when backIcon is 0, close icon otherwise.
                if (backIcon == 0) Icons.Filled.ArrowBack else Icons.Filled.Close
            },
            contentDescription = "Back"
        )
    }

}
