/*
 * Draws a clickable search bar icon whose click navigates back only when the shared input is
 * empty. The input is read inside the click handler, so the check sees the text as it is at click
 * time, not as it was when the icon was composed.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class SearchTopBarIcon(
    private val inputValue: MutableState<String>,
    private val goBack: () -> Unit,
    private val imageVector: ImageVector,
    private val desc: String
) {

    @Composable
    fun Content() {
        Icon(
            imageVector = imageVector,
            contentDescription = desc,
            modifier = Modifier.clickable {
                if (inputValue.value.isEmpty()) {
                    goBack()
                }
            }
        )
    }

}
