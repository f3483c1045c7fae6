package com.beltenex.care.review

import androidx.compose.runtime.MutableState

import com.beltenex.care.review.data.LocationForReview

/**
 * The MutableState is read when invoked, so later selection changes are the ones reported.
 */
internal class LocationSelectedHandler(
    private val onSelected: (LocationForReview) -> Unit,
    private val selectedOption: MutableState<LocationForReview>
) : (LocationForReview) -> Unit {
    // Reports the currently selected option rather than the clicked item.
    override fun invoke(location: LocationForReview) {
        onSelected(selectedOption.value)
    }

}
