/*
 * Function object that, when invoked, hands the GoBack navigation effect to the supplied
 * navigation callback.
 */
package com.beltenex.care.profile

/** Requests back navigation. */
internal class BackNavigationAction(
    private val onNavigationRequested: (ProvidersProfileContract.Effect.Navigation) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onNavigationRequested(ProvidersProfileContract.Effect.Navigation.GoBack)
    }
}
