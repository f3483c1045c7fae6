/*
 * Orders listings by ascending distance through Float.compareTo, which treats -0.0 as less than
 * 0.0 and sorts NaN after every other value.
 */
package com.beltenex.android.model.comparator;

import com.beltenex.android.model.BaseListing;

import java.util.Comparator;

//used to sort via distance attribute
public class DistanceComparator implements Comparator<BaseListing> {
    @Override
    public int compare(BaseListing listing1, BaseListing listing2) {
        return Float.valueOf(listing1.getDistance()).compareTo(listing2.getDistance());
    }
}
