/*
 * Handles search text changes: accepts text up to MAX_CHARACTER_LENGTH, clears the displayed list,
 * then refills it after 50 ms with entries from the unfiltered list whose title contains the text,
 * ignoring case.
 */
package com.beltenex.care.ui.view.commons

import android.os.Handler
import androidx.compose.runtime.MutableState
import com.beltenex.care.providers.data.InsuranceData
import kotlin.jvm.internal.Ref

internal class InsuranceSearchChanged(
    val inputValue: MutableState<String>,
    val displayList: MutableState<List<InsuranceData>>,
    private val originalList: Ref.ObjectRef<MutableList<InsuranceData>>
) : (String) -> Unit {

    override fun invoke(text: String) {
        // Longer input is dropped whole, so the field keeps its previous text.
        if (text.length <= MAX_CHARACTER_LENGTH) {
            displayList.value = mutableListOf()
            inputValue.value = text
            val handler = Handler()
            // Re-filter shortly after the input changes
            handler.postDelayed({
                val tempList = originalList.element.filter { insuranceSearch ->
                    insuranceSearch.title.contains(inputValue.value, ignoreCase = true)
                }
                displayList.value = tempList
            }, 50)
        }
    }
}
