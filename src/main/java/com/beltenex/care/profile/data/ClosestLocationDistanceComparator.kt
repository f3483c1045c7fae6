/*
 * Orders ClosestLocation values by ascending distance; each generic argument is cast, so any other
 * element type throws ClassCastException.
 */
package com.beltenex.care.profile.data

import com.beltenex.care.data.models.ClosestLocation

class ClosestLocationDistanceComparator<T> : java.util.Comparator<T> {
    override fun compare(firstLocation: T, secondLocation: T): Int {
        return compareValues(
            (firstLocation as ClosestLocation).distance,
            (secondLocation as ClosestLocation).distance
        )
    }
}
