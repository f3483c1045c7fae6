package com.beltenex.care.profile

import androidx.compose.foundation.lazy.LazyListState

/** Supplies the index of the first visible list item. */
internal class FirstVisibleItemIndexProvider(
    private val scrollState: LazyListState,
) : () -> Int {
    /**
     * Reads the scroll state on each call, so the index is current rather than captured.
     */
    override operator fun invoke(): Int = scrollState.firstVisibleItemIndex
}
