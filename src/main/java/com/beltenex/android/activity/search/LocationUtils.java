/*
 * Static helpers that read a Location's coordinates as Float and check location permission through
 * Permissions.
 */
package com.beltenex.android.activity.search;

import android.content.Context;
import android.location.Location;

import com.welrafen.wbmdcommons.utils.Permissions;

public class LocationUtils {

    /**
     * Returns 0.0f for a null location, which looks the same as a real zero coordinate. The double
     * is narrowed to float, which keeps about seven significant digits.
     */
    public static Float getLatitude(Location location) {
        Float latitude = 0.0f;
        if (location != null) {
            latitude = Double.valueOf(location.getLatitude()).floatValue();
        }
        return latitude;
    }

    public static Float getLongitude(Location location) {
        Float longitude = 0.0f;
        if (location != null) {
            longitude = Double.valueOf(location.getLongitude()).floatValue();
        }
        return longitude;
    }

    public static boolean checkLocationPermission(Context context) {
        return Permissions.INSTANCE.isLocationPermissionAvailable(context);
    }


}
