/*
 * Carries one Location in a final public field, shaped like CurrentLocationEvent.
 */
package com.welrafen.wbmddirectory.util;

import com.welrafen.wbmddirectory.model.Location;

public class LocationEvent {
    public final Location location;
    public LocationEvent(Location location) {
        this.location = location;
    }
}
