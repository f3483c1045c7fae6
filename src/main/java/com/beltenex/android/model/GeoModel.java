package com.beltenex.android.model;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.beltenex.android.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * This class geocodes String locations and Location objects into addresses.
 */
public class GeoModel implements GeoMethods {
    /**
     * Tag used for logging the current class.
     */

    public static final String TAG = "GeoModel";

    /**
     * GeoMethods implementation that talks to the geocoder
     */
    private GeoMethods mImplementation;

    /**
     * Class constructor.  Use this constructor to instantiate the
     * GeoModel
     */
    public GeoModel() {
        // By default, lookups go through the Geocoder-backed inner implementation.
        mImplementation = new Production();
    }

    /**
     * Creates the model with the given implementation.
     *
     * @param methodImpl implementation to delegate to
     */
    public GeoModel(GeoMethods methodImpl) {
        mImplementation = new Production();
        // The given implementation replaces the default. Passing null makes both lookups return
        // null.
        mImplementation = methodImpl;
    }


    /**
     * Inner class that geocodes with the Android Geocoder in the device's default locale and asks
     * for at most one result.
     */
    private class Production implements GeoMethods {

        /**
         * Method for getting a list of Address objects from a supplied Location
         * object
         *
         * @param context  the instance of the application Context
         * @param location the Location to be reverse geocoded
         * @return a list of Address objects generated from the supplied Location
         */
        @Override
        public List<android.location.Address> getAddressesFromLocationObject(Context context,
                                                            Location location) {
            List<android.location.Address> addresses = null;

            // First, check our context to see if its valid (not null).
            if (context != null) {
                // Perform reverse geocoding from our Location into a list of Address(es).
                Geocoder coder = new Geocoder(context, Locale.getDefault());

                try {
                    // maxResults of 1 requests only the single best match.
                    addresses = coder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
                } catch (IOException e) {
                    // Geocoder throws IOException when the network or the backend service is
                    // unavailable. The result then stays null.
                    Log.e(TAG, context.getString(R.string.IO_Exception_getFromLocation));
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, context.getString(
                            R.string.illegal_argument_exception,
                            location.getLatitude(), location.getLongitude()));
                    e.printStackTrace();
                    // Invalid coordinates return null straight away. An IOException instead falls
                    // through to the final return, which also gives null.
                    return null;
                }
            }

            // Null when the context is null or the lookup failed. Geocoder may also return null or
            // an empty list when nothing matches.
            return addresses;
        }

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
        @Override
        public List<android.location.Address> getAddressesFromStringLocation(Context context,
                                                            String location) {
            // Perform Geocoding from our location string into a list of Address(es).
            Geocoder coder = new Geocoder(context, Locale.getDefault());
            List<android.location.Address> addresses = null;

            try {
                // A null location name makes Geocoder throw IllegalArgumentException, which is
                // logged below and leaves the result null.
                addresses = coder.getFromLocationName(location, 1);
            } catch (IOException e) {
                Log.e(TAG, context.getString(R.string.IO_Exception_getFromLocation));
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                Log.e(TAG, context.getString(
                        R.string.illegal_argument_exception, location));
                e.printStackTrace();
            }

            return addresses;
        }
    }

    /**
     * Method for getting a list of Address objects from a supplied Location
     * object.
     *
     * @param context  the instance of the application Context
     * @param location the Location to be reverse geocoded
     * @return a list of Address objects, or null if there is no implementation
     */

    @Override
    public List<android.location.Address> getAddressesFromLocationObject(Context context,
                                                        Location location) {
        List<android.location.Address> addresses = null;

        // The implementation can only be null when null was passed to the one-argument
        // constructor.
        if (mImplementation != null) {
            addresses = mImplementation.getAddressesFromLocationObject(context,
                    location);
        }

        return addresses;
    }

    /**
     * Method for getting list of Address objects from a supplied location
     * string.
     *
     * @param context  the instance of the application Context
     * @param location a String containing location information (representing an address)
     * @return a list of Address objects generated from a supplied String
     * containing location information
     */
    @Override
    public List<android.location.Address> getAddressesFromStringLocation(Context context,
                                                        String location) {
        List<android.location.Address> addresses = null;

        if (mImplementation != null) {
            addresses = mImplementation.getAddressesFromStringLocation(context,
                    location);
        }

        return addresses;
    }

}
