/*
 * Each call sends a GoBack navigation effect to the supplied navigation callback.
 */
package com.beltenex.care.review

internal class NavigateBackHandler(
    private val onNavigationRequested: (WriteReviewContract.Effect.Navigation) -> Unit
) :
    () -> Unit {

    override fun invoke() {
        onNavigationRequested(WriteReviewContract.Effect.Navigation.GoBack)
    }

}
