/*
 * Answers location requests from one shared entry that stays valid for ten minutes. When the entry
 * has expired, it is refilled from the newest last known fix among the enabled providers. Every
 * path that returns normally calls the callback before fetchLocation returns. Only a successful
 * lookup replaces the entry and its timestamp.
 */
package com.welrafen.adlibrary.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.welrafen.adlibrary.callbacks.IGetLocationCallback;

/**
 * Keeps the device's last known location in memory for ten minutes, for ad targeting.
 */
public class LocationMemCache {

    /**
     * 600,000 ms. An entry fetched at time t is served at t+9 min (540,000 < 600,000) and fetched
     * again from t+10 min on.
     */
    private static final long MAX_AGE_MILLIS = 10 * 60 * 1000;

    private static LocationMemCache instance;

    private Location location;
    private long fetchedAt;

    public static synchronized LocationMemCache getInstance() {
        if (instance == null) {
            instance = new LocationMemCache();
        }
        return instance;
    }

    /**
     * Answers at once: the cached location, else the newest last known one of the providers. Without
     * location permission or any known location, the callback gets the error.
     */
    public void fetchLocation(Context context, IGetLocationCallback callback) {
        // An expired entry is kept, not cleared, but it is never served. Only a later successful
        // lookup replaces it.
        if (location != null && System.currentTimeMillis() - fetchedAt < MAX_AGE_MILLIS) {
            callback.onGetLocation(location);
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onGetLocationError(new SecurityException("No location permission"));
            return;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            if (manager != null) {
                // Only enabled providers are asked. getLastKnownLocation returns a stored fix and
                // starts no new location request.
                for (String provider : manager.getProviders(true)) {
                    Location known = manager.getLastKnownLocation(provider);
                    // Only a strictly newer fix wins, so when two fixes have the same time, the
                    // provider listed first is kept.
                    if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                        newest = known;
                    }
                }
            }
            if (newest == null) {
                callback.onGetLocationError(new IllegalStateException("No known location"));
                return;
            }
            location = newest;
            fetchedAt = System.currentTimeMillis();
            callback.onGetLocation(newest);
        } catch (SecurityException e) {
            callback.onGetLocationError(e);
        }
    }
}
