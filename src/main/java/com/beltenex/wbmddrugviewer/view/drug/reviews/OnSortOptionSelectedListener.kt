/*
 * ReviewSortOptionsBottomSheet gives one to SortOptionsAdapter and forwards each value to the view
 * model.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

interface OnSortOptionSelectedListener {
    fun onItemSelected(sortVal: Int)
}
