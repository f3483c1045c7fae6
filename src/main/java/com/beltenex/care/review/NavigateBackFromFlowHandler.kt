/*
 * Turns a no-argument call into a GoBack navigation request for the wrapped callback.
 */
package com.beltenex.care.review

internal class NavigateBackFromFlowHandler(private val onNavigationRequested: (WriteReviewContract.Effect.Navigation) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onNavigationRequested(WriteReviewContract.Effect.Navigation.GoBack)
    }
}
