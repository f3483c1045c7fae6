/*
 * Process-wide mutable consent flags, each false until assigned.
 */
package com.beltenex.android.onetrust

object OneTrustEventsHandler {

    var isFunctionalEnabled: Boolean = false
    var isPerformanceEnabled: Boolean = false
    var isTargetingEventsEnabled: Boolean = false
}
