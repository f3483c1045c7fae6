/*
 * Suspending effect handler that forwards the doctor-profile, providers-screen and go-back
 * navigation effects to onNavigationRequested and silently drops every other effect.
 */
package com.beltenex.care.specialtysearch

import com.beltenex.care.specialtysearch.SpecialtySearchContract.Effect

internal class NavigationEffectCollector(
    private val onNavigationRequested: (Effect.Navigation) -> Unit
) : suspend (Effect) -> Unit {
    override suspend fun invoke(effect: Effect) {
        when (effect) {
            is Effect.Navigation.LoadDoctorProfileScreen -> {
                onNavigationRequested(effect)
            }

            is Effect.Navigation.LoadProvidersScreen -> {
                onNavigationRequested(effect)
            }

            // GoBack is matched with equals rather than an is check, so any effect equal to it is
            // forwarded as the GoBack value itself.
            Effect.Navigation.GoBack -> {
                onNavigationRequested(Effect.Navigation.GoBack)
            }

            else -> {}
        }
    }
}
