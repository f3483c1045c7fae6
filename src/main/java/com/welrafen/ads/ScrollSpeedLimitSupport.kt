/*
 * Lets an implementer turn on a scroll-speed limit for ad injection, with a speed cap that
 * defaults to 10.
 */
package com.welrafen.ads

interface ScrollSpeedLimitSupport {

    fun shouldLimitAdInjectionOnScrollSpeed() : Boolean

    fun maxAllowedScrollSpeedForAdInjection() : Int {
        return 10
    }

}
