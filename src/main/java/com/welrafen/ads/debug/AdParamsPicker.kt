/*
 * Lists the known ad positions sorted by their numeric posValue, and maps a numeric string back to
 * the matching position.
 */
package com.welrafen.ads.debug

import com.welrafen.ads.model.Pos
import com.welrafen.ads.model.PosBuilder

import kotlin.text.toIntOrNull

val PosValues = listOf(
    PosBuilder.inline(),
    PosBuilder.stickyAdhesive(),
    PosBuilder.homeFeed(),
    PosBuilder.nativeUnderDrug(),
    PosBuilder.resourceBox(),
    PosBuilder.podcastSponsoredEpisode(),
    PosBuilder.interScrollerAd()
).sortedBy { it.posValue }

/**
 * Returns null when the string is not an integer or matches no position; otherwise it returns the
 * first position with that posValue.
 */
private fun String.toPos() : Pos? {
    PosValues.forEach {
        if (it.posValue == this.toIntOrNull()) {
            return it
        }
    }

    return null
}
