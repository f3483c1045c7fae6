package com.beltenex.android.model.comparator;

import com.beltenex.android.model.BaseListing;

import java.util.Comparator;

//used to sort via distance attribute
public class DistanceComparator implements Comparator<BaseListing> {
    /**
     * Sorts by distance, nearest first. Float.compareTo places NaN after every number.
     */
    @Override
    public int compare(BaseListing method1, BaseListing method2) {
        return Float.valueOf(method1.getDistance()).compareTo(method2.getDistance());
    }
}
