/*
 * Emits a centred placeholder row inside a lazy list when the insurance data it was given is
 * empty, and emits nothing otherwise. The check uses only the list passed in at construction, so
 * it does not react to later filtering.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltenex.care.R
import com.beltenex.care.providers.data.InsuranceData
import com.beltenex.care.ui.theme.appFontFamily
import com.beltenex.care.ui.theme.color373737

internal class EmptyInsuranceItem(
    val dataList: List<InsuranceData>
) {

    /**
     * Declared on LazyItemScope so that fillParentMaxWidth can stretch the row to the width of the
     * enclosing lazy list.
     */
    @Composable
    fun LazyItemScope.Content() {

        if (dataList.isEmpty()) {
            // Display the "No insurance to display" message
            Row(
                modifier = Modifier.fillParentMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Text styling comes from the shared theme colour and the app font family.
                Text(
                    text = stringResource(R.string.no_insurance_to_display),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = color373737,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}
