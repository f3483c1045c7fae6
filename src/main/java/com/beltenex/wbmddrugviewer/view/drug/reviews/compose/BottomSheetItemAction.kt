/*
 * Singleton no-argument function object whose invoke does nothing and returns Unit.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews.compose

object BottomSheetItemAction : () -> Unit {
    override fun invoke() = Unit
}
