/*
 * Holds one Location in a final public field, set once when the object is built.
 */
package com.welrafen.wbmddirectory.util;

import com.welrafen.wbmddirectory.model.Location;

public class CurrentLocationEvent {
    public final Location location;
    public CurrentLocationEvent(Location location) {
        this.location = location;
    }
}
