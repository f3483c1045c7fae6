/*
 * Callback contract that delivers either a resolved location or the error that prevented getting
 * one.
 */
package com.welrafen.adlibrary.callbacks;

import android.location.Location;

public interface IGetLocationCallback {
    void onGetLocation(Location location);

    void onGetLocationError(Exception e);
}
