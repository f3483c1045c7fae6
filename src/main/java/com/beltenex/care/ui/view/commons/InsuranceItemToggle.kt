/*
 * Flips the selected flag of one displayed row and applies the same flip to the unfiltered list,
 * so both stay in step while the display is filtered.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.runtime.MutableState
import com.beltenex.care.providers.data.InsuranceData
import kotlin.jvm.internal.Ref

internal class InsuranceItemToggle(
    private val originalList: Ref.ObjectRef<MutableList<InsuranceData>>,
    private val displayList: MutableState<List<InsuranceData>>,
    private val index: Int
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        val tempList = displayList.value.mapIndexed { i, item ->
            if (i == index) item.copy(selected = !item.selected) else item
        }
        displayList.value = tempList
        // Matched by id, since a row's index in the filtered list can differ from its index in the
        // full list.
        originalList.element =
            originalList.element.map { item ->
                if (item.id == displayList.value[index].id) {
                    item.copy(selected = !item.selected)
                } else {
                    item
                }
            }.toMutableList()
    }
}
