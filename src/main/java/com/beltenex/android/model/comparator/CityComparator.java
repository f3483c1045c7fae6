package com.beltenex.android.model.comparator;

import com.beltenex.android.model.BaseListing;

import java.util.Comparator;

//this comparator sorts using city names
public class CityComparator implements Comparator<BaseListing> {

    /**
     * Orders listings by city with case-sensitive String order. A listing with no address or no
     * city throws a NullPointerException.
     */
    @Override
    public int compare(BaseListing method1, BaseListing method2) {
        return method1.getAddress().getCity().compareTo(method2.getAddress().getCity());
    }
}
