/*
 * Renders one checkbox row for the entry at a given index of the displayed list, wiring its clicks
 * to InsuranceItemToggle.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beltenex.care.providers.data.InsuranceData
import kotlin.jvm.internal.Ref

internal class InsuranceListItem(
    private val displayList: MutableState<List<InsuranceData>>,
    private val originalList: Ref.ObjectRef<MutableList<InsuranceData>>
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val title = displayList.value[index].name
        // Entries with a null or empty name, or an empty id, produce no row; the id matters
        // because toggling finds entries by it.
        if (!title.isNullOrEmpty() && displayList.value[index].id.isNotEmpty()) {
            CheckBoxItem(
                title,
                displayList.value[index].selected,
                InsuranceItemToggle(
                    originalList,
                    displayList,
                    index
                )
            )
        }
    }
}
