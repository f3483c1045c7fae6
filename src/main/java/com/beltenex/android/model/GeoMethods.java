package com.beltenex.android.model;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * Interface for geocoding a Location object or a location string into
 * addresses.
 */
public interface GeoMethods {
    /**
     * Method for getting a list of Address objects from a supplied Location
     * object
     *
     * @param context  the instance of the application Context
     * @param location the Location to be reverse geocoded
     * @return a list of Address objects generated from the supplied Location
     */
    List<android.location.Address> getAddressesFromLocationObject(Context context, Location location);

    /**
     * Method for getting list of Address objects from a supplied location
     * string.
     *
     * @param context  the instance of the application Context
     * @param location a String containing location information to be translated
     *                 into a list of Address objects
     * @return a list of Address objects generated from a supplied String
     * containing location information
     */
    List<android.location.Address> getAddressesFromStringLocation(Context context, String location);

}
