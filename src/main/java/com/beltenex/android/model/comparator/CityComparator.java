/*
 * Orders listings by address city using case-sensitive String.compareTo, so "Zion" sorts before
 * "austin"; a missing address or city throws NullPointerException.
 */
package com.beltenex.android.model.comparator;

import com.beltenex.android.model.BaseListing;

import java.util.Comparator;

//this comparator sorts using city names
public class CityComparator implements Comparator<BaseListing> {

    @Override
    public int compare(BaseListing listing1, BaseListing listing2) {
        return listing1.getAddress().getCity().compareTo(listing2.getAddress().getCity());
    }
}
