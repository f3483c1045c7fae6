/*
 * Builds navigation route strings. Each nested object fixes a base route, and the shared helpers
 * append path segments as "/x" and query pairs as "?k=v&k2=v2" to that base. ProviderProfile and
 * AllProviders also carry placeholder templates and argument key names, so the pattern registered
 * for a screen and the concrete string passed to navigate can use the same keys.
 */
package com.beltenex.care.base

sealed class Destination(val route: String) {

    /**
     * Each arg becomes one path segment, in the given order and appended as given, and with no
     * args the bare route comes back; e.g. ProviderProfile.withArgs("7", "home", "0") gives
     * "provider_profile/7/home/0".
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }

    fun withOptionalArgs(args: Map<String, String>): String {
        return buildString {
            append(route)
            args.entries
                .forEachIndexed { index, entry ->
                    val key = entry.key
                    val value = entry.value
                    // The first entry opens the query with '?' and later ones join with '&', so an
                    // empty map leaves the route unchanged and the pairs follow the map's
                    // iteration order; e.g. {a=1, b=2} on AllProviders gives
                    // "all_providers?a=1&b=2".
                    if (index == 0) {
                        append("?$key=$value")
                    } else {
                        append("&$key=$value")
                    }
                }
        }
    }

    fun withArgsAndOptionalParams(
        mandatoryParams: List<String>,
        optionalArgs: Map<String, String>
    ): String {
        return buildString {
            append(route)
            mandatoryParams.forEach { param ->
                append("/$param")
            }
            optionalArgs.entries
                .forEachIndexed { index, entry ->
                    val key = entry.key
                    val value = entry.value
                    if (index == 0) {
                        append("?$key=$value")
                    } else {
                        append("&$key=$value")
                    }
                }
        }
    }

    data object Home : Destination("home")
    data object SavedProviders : Destination("saved_providers")
    data object LocationSearch : Destination("location_search")
    data object SpecialitySearchList : Destination("speciality_search")
    data object ProviderProfile : Destination("provider_profile") {
        const val requiredParams = "/{providerId}/{isFrom}/{index}"
        const val index = "index"
        const val providerId = "providerId"
        const val isFrom = "isFrom"

        val fullRoute: String
            get() = "provider_profile$requiredParams"
    }
    data object AllProviders : Destination("all_providers") {
        const val optionalParams = "?specialtyId={specialtyId}&specialty={specialty}"
        const val specialty = "specialty"
        const val specialtyId = "specialtyId"
    }

    data object WriteReview : Destination("write_a_review") {
        const val providerDetails = "provider_details"
    }
    data object AllReviews : Destination("all_reviews")
}
