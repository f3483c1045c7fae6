package com.beltenex.care.profile

import androidx.compose.runtime.MutableState
import com.beltenex.care.data.models.ClosestLocation

/** Named lambda that forwards the current option from [selectedOption] when the bottom sheet invokes the handler. */
internal class LocationsBottomSheetSelection(
    private val onSelected: (ClosestLocation) -> Unit,
    private val selectedOption: MutableState<ClosestLocation>
) : (ClosestLocation) -> Unit {
    override fun invoke(location: ClosestLocation) {
        // Forwards the state's value read at call time, not the argument passed in.
        onSelected(selectedOption.value)
    }
}
