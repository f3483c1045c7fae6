/*
 * Renders the search hint as one line of 14sp text. Text longer than the available width is cut
 * off with an ellipsis instead of wrapping.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal class SearchTopBarHintText(
    private val hintText: String
) {

    @Composable
    fun Content() {
        Text(
            text = hintText,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}
