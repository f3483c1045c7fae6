/*
 * A single mutable flag on a Kotlin object, shared across the process.
 */
package com.welrafen.omniture.pulsepoint.manager

/**
 * Whether the user is in the EU, which sends PulsePoint calls to the EU host; false until set.
 */
object PulsePointState {
    var isEU: Boolean = false
}
