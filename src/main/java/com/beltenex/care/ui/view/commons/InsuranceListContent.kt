/*
 * Builds the insurance lazy list: a leading empty-message item, then one checkbox row per
 * displayed entry, all sharing the display and original list state.
 */
package com.beltenex.care.ui.view.commons

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.beltenex.care.providers.data.InsuranceData
import kotlin.jvm.internal.Ref

internal class InsuranceListContent(
    private val dataList: List<InsuranceData>,
    private val displayList: MutableState<List<InsuranceData>>,
    private val originalList: Ref.ObjectRef<MutableList<InsuranceData>>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            with(EmptyInsuranceItem(dataList = dataList)) { Content() }
        }
        // The count is read when the builder runs, so a new size takes effect only when it runs
        // again.
        lazyColumn.items(
            count = displayList.value.size,
            itemContent = { index ->
                with(InsuranceListItem(displayList, originalList)) { Content(index) }
            }
        )
    }
}
