/* Stand-in for Maps API v1's Overlay (library not served here): something drawn over a MapView that may take taps. */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** A tap at pixel (x, y) of the map; true when this overlay handled it. */
    boolean onTap(float x, float y, MapView mapView) {
        return false;
    }
}
